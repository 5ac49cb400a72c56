/*
 * Renders cart list rows for two kinds of values: an ordered menu item shows its name and price in
 * one table row, and an ordered option shows an indented name, a quantity tag and a price in a
 * second table row. Both rows are built once in the constructor, and the same two containers are
 * handed back for every cell, with only their label texts rewritten per call. Any other value gets
 * the item row as it was last filled.
 */
package com.ralroBex.playt.cart;

import com.ralroBex.playt.core.OrderBuilder;
import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.menu.model.OrderedOption;
import com.ralroBex.playt.ui.PlaytLabel;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.List;
import com.codename1.ui.list.ListCellRenderer;
import com.codename1.ui.table.TableLayout;

public class OrderItemRenderer implements ListCellRenderer {
        
        /**
         * Item row, reused for every OrderedMenuItem cell and for values of any other type.
         */
        private Container container = new Container();
        
        private Label nameLabel = new PlaytLabel(true);
        private Label quantityLabel = new PlaytLabel();
        private Label priceLabel = new PlaytLabel(); 
        
        /**
         * Option row and its labels, reused for every OrderedOption cell.
         */
        private Container optionContainer;
        private Label optionNameLabel;
        private Label optionQuantityLabel;
        private Label optionPriceLabel;
      
        public OrderItemRenderer(){
            container.setLayout(new TableLayout(1, 3));
            container.setTactileTouch(true);
           
            //This implementation assumes we have an overall width of 100% for the container.
            TableLayout.Constraint nameConstraint = new TableLayout.Constraint();
            nameConstraint.setWidthPercentage(60);
            TableLayout.Constraint quantityConstraint = new TableLayout.Constraint();
            quantityConstraint.setWidthPercentage(20);
            //Spacer between the name and price columns.
            TableLayout.Constraint spacerConstraint = new TableLayout.Constraint();
            spacerConstraint.setWidthPercentage(10);
            
            TableLayout.Constraint optionNameConstraint = new TableLayout.Constraint();
            optionNameConstraint.setWidthPercentage(50);
            TableLayout.Constraint priceConstraint = new TableLayout.Constraint();
            priceConstraint.setWidthPercentage(30);
            TableLayout.Constraint optionIndentConstraint = new TableLayout.Constraint();
            optionIndentConstraint.setWidthPercentage(5);
            TableLayout.Constraint optionQuantityConstraint = new TableLayout.Constraint();
            optionQuantityConstraint.setWidthPercentage(15);
            
            nameLabel.getStyle().setAlignment(Component.LEFT);
            // Only three cells go into the one-row, three-column table: name 60, spacer 10 and
            // price 30, which add up to 100 percent.
            container.addComponent(nameConstraint, nameLabel);
            quantityLabel.getStyle().setAlignment(Component.LEFT);
            container.addComponent(spacerConstraint, new PlaytLabel());
            priceLabel.getStyle().setAlignment(Component.RIGHT);
            container.addComponent(priceConstraint, priceLabel);
  
            optionContainer = new Container();
            optionNameLabel = new PlaytLabel();
            optionQuantityLabel = new PlaytLabel();
            optionPriceLabel = new PlaytLabel(); 
            optionContainer.setLayout(new TableLayout(1, 4));
            
            optionNameLabel.getStyle().setAlignment(Component.LEFT);
            optionQuantityLabel.getStyle().setAlignment(Component.LEFT);
            
            optionPriceLabel.getStyle().setAlignment(Component.RIGHT);
            
            // Option row cells are a blank 5 percent indent, name 50, quantity 15 and price 30,
            // again 100 percent.
            optionContainer.addComponent(optionIndentConstraint, new PlaytLabel());
            optionContainer.addComponent(optionNameConstraint, optionNameLabel);
            optionContainer.addComponent(optionQuantityConstraint, optionQuantityLabel);
            optionContainer.addComponent(priceConstraint, optionPriceLabel);
        }
        
        @Override
        public Component getListFocusComponent(List list) {
            // Returning null supplies no separate component for drawing focus.
            return null;
        }

        @Override
        public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected) {
            Component retval;
            if(value instanceof OrderedMenuItem){           
                final OrderedMenuItem orderedItem = (OrderedMenuItem)value;
               
                nameLabel.setText(orderedItem.getName());
   
                float price = orderedItem.getPrice();
                // The price gets a dollar sign and is formatted to two decimals by
                // OrderBuilder.formatDecimal.
                priceLabel.setText("$" + OrderBuilder.formatDecimal(price, 2));
                
                retval = container;
            }else if(value instanceof OrderedOption){
                final OrderedOption opt = (OrderedOption)value;
                optionNameLabel.setText(opt.getName());
                int optionQuantity = opt.getQuantity();
                // The quantity tag appears only above one: 3 gives "(3)", while 1 or 0 leaves it
                // blank.
                if(optionQuantity > 1){
                    optionQuantityLabel.setText("(" + optionQuantity + ")");
                }else{
                    optionQuantityLabel.setText("");
                }
                float optionPrice = opt.getTotal();
                // The option's total is shown only when positive; a total of 0 or below leaves the
                // cell blank.
                if(optionPrice > 0){
                    
                    optionPriceLabel.setText("$" + OrderBuilder.formatDecimal(optionPrice, 2));
                }else{
                    optionPriceLabel.setText("");
                }
                
                retval = optionContainer;
            }else{
                // Unknown values fall back to the item row with whatever text it last held.
                retval = container;
            }
            return retval;
        }
    }
