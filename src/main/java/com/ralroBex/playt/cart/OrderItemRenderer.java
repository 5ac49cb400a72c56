package com.ralroBex.playt.cart;

import com.codename1.m.f.g;
import com.codename1.m.h_2;
import com.codename1.m.i.b_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.codename1.m.u;
import com.ralroBex.playt.core.OrderBuilder;
import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.menu.model.OrderedOption;
import com.ralroBex.playt.ui.PlaytLabel;

/**
 * Renders both item and option rows by reusing one container per row type. Each call rewrites that
 * container's labels and returns the same object, so an earlier return shows the latest values.
 */
public class OrderItemRenderer implements g {
        
        private i_2 container = new i_2();
        
        private t nameStyles = new PlaytLabel(true);
        private t quantityStyles = new PlaytLabel();
        private t priceStyles = new PlaytLabel(); 
        
        private i_2 optionContainer;
        private t optionNameStyles;
        private t optionQuantityStyles;
        private t optionPriceStyles;
      
        public OrderItemRenderer(){
            container.a(new b_2(1, 3));
            container.v(true);
           
            //This implementation assumes we have an overall width of 100% for the container.
            b_2.a_2 nameConstraint = new b_2.a_2();
            nameConstraint.c(60);
            b_2.a_2 quantityConstraint = new b_2.a_2();
            quantityConstraint.c(20);
            //Spacer between the name and price columns.
            b_2.a_2 spacerConstraint = new b_2.a_2();
            spacerConstraint.c(10);
            
            // Option row values: indent 5, name 50, quantity 15, price 30, which also sum to 100.
            // priceConstraint is shared with the item row.
            b_2.a_2 optionNameConstraint = new b_2.a_2();
            optionNameConstraint.c(50);
            b_2.a_2 priceConstraint = new b_2.a_2();
            priceConstraint.c(30);
            b_2.a_2 optionIndentConstraint = new b_2.a_2();
            optionIndentConstraint.c(5);
            b_2.a_2 optionQuantityConstraint = new b_2.a_2();
            optionQuantityConstraint.c(15);
            
            nameStyles.aH().b(1);
            container.a(nameConstraint, nameStyles);
            quantityStyles.aH().b(1);
            // Empty label filling the middle slot between name and price.
            container.a(spacerConstraint, new PlaytLabel());
            priceStyles.aH().b(3);
            container.a(priceConstraint, priceStyles);
  
            optionContainer = new i_2();
            optionNameStyles = new PlaytLabel();
            optionQuantityStyles = new PlaytLabel();
            optionPriceStyles = new PlaytLabel(); 
            optionContainer.a(new b_2(1, 4));
            
            optionNameStyles.aH().b(1);
            optionQuantityStyles.aH().b(1);
            
            optionPriceStyles.aH().b(3);
            
            // Order matters: indent, name, quantity, price are added left to right.
            optionContainer.a(optionIndentConstraint, new PlaytLabel());
            optionContainer.a(optionNameConstraint, optionNameStyles);
            optionContainer.a(optionQuantityConstraint, optionQuantityStyles);
            optionContainer.a(priceConstraint, optionPriceStyles);
        }
        
        @Override
        public h_2 a(u list) {
            return null;
        }

        @Override
        public h_2 a(u list, Object value, int index, boolean isSelected) {
            h_2 retval;
            if(value instanceof OrderedMenuItem){           
                final OrderedMenuItem orderedItem = (OrderedMenuItem)value;
               
                nameStyles.b(orderedItem.getName());
   
                float price = orderedItem.getPrice();
                // Price is always shown for items, including zero.
                priceStyles.b("$" + OrderBuilder.formatDecimal(price, 2));
                
                retval = container;
            }else if(value instanceof OrderedOption){
                final OrderedOption opt = (OrderedOption)value;
                optionNameStyles.b(opt.getName());
                int optionQuantity = opt.getQuantity();
                // Quantity shows only above 1, e.g. 3 gives "(3)". A quantity of 1 or less clears
                // the label so a reused row keeps no stale value.
                if(optionQuantity > 1){
                    optionQuantityStyles.b("(" + optionQuantity + ")");
                }else{
                    optionQuantityStyles.b("");
                }
                float optionPrice = opt.getTotal();
                // Zero or negative totals show an empty label instead of "$0.00"-style text.
                if(optionPrice > 0){
                    
                    optionPriceStyles.b("$" + OrderBuilder.formatDecimal(optionPrice, 2));
                }else{
                    optionPriceStyles.b("");
                }
                
                retval = optionContainer;
            }else{
                // Any other value type returns the item container with whatever the last item left
                // in it.
                retval = container;
            }
            return retval;
        }
    }
