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

public class ItemCellRenderer implements ListCellRenderer<Object> {

	private Container container = new Container();
	private Label nameLabel;
	private Label priceLabel;
	
	
	
	public ItemCellRenderer() {
		priceLabel = new PlaytLabel();
		nameLabel = new PlaytLabel();
		container.getStyle().setBgTransparency(0);
		// align right
		priceLabel.getStyle().setAlignment(Component.RIGHT);
		container.setLayout(new TableLayout(1,2));
		
		TableLayout.Constraint c1 = new TableLayout.Constraint();
		c1.setWidthPercentage(75);
		TableLayout.Constraint c2 = new TableLayout.Constraint();
		c2.setWidthPercentage(25);
		container.addComponent(c1, nameLabel);
		container.addComponent(c2, priceLabel);
		
	}

	@Override
	public Component getListFocusComponent(List arg0) {
		return null;
	}

	@Override
	public Component getListCellRendererComponent(List list, Object value, int idx, boolean isSelected) {
		if(value instanceof OrderedMenuItem) {
			OrderedMenuItem item = (OrderedMenuItem)value;
            nameLabel.setText(item.getName());
            priceLabel.setText("$" + OrderBuilder.formatDecimal(item.getTotalPrice(), 2));
		} else
			if( value instanceof OrderedOption){
				OrderedOption oo = (OrderedOption)value;
	            nameLabel.setText("  " + oo.getName());
	            priceLabel.setText("");				
			}
		return container;
	}

}
