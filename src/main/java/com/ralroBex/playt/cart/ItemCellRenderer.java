/*
 * Renders each cart row as a one-row, two-column table: the name takes 75% of the width and the
 * right-aligned price takes 25%. A menu item shows its name and its total price, formatted to two
 * decimals after a dollar sign. An option shows its name indented by two spaces and an empty
 * price.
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
		
		// The percentages split the single row created by TableLayout(1,2), so together they must
		// add up to the full width.
		TableLayout.Constraint nameConstraint = new TableLayout.Constraint();
		nameConstraint.setWidthPercentage(75);
		TableLayout.Constraint priceConstraint = new TableLayout.Constraint();
		priceConstraint.setWidthPercentage(25);
		container.addComponent(nameConstraint, nameLabel);
		container.addComponent(priceConstraint, priceLabel);
		
	}

	@Override
	public Component getListFocusComponent(List list) {
		// Returning null means the list has no separate component to paint for the focused row.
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
				OrderedOption option = (OrderedOption)value;
	            nameLabel.setText("  " + option.getName());
	            // The price is cleared on purpose because the labels are shared with the previous
	            // row, which may have been a priced menu item.
	            priceLabel.setText("");				
			}
		// The same container is returned for every row, and the list paints it once per cell. A
		// value that is neither type leaves both labels showing the previous row's text.
		return container;
	}

}
