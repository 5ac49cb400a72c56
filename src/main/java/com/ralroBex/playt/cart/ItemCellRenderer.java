package com.ralroBex.playt.cart;

import com.codename1.m.f.g;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.codename1.m.u;
import com.ralroBex.playt.core.OrderBuilder;
import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.menu.model.OrderedOption;
import com.ralroBex.playt.ui.PlaytLabel;

public class ItemCellRenderer implements g<Object> {

	private i_2 container = new i_2();
	private t nameLabel;
	private t priceLabel;
	
	
	
	public ItemCellRenderer() {
		priceLabel = new PlaytLabel();
		nameLabel = new PlaytLabel();
		container.aH().h(0);
		// align right
		priceLabel.aH().b(3);
		container.a(new com.codename1.m.i.b_2(1,2));
		
		com.codename1.m.i.b_2.a_2 c1 = new com.codename1.m.i.b_2.a_2();
		c1.c(75);
		com.codename1.m.i.b_2.a_2 c2 = new com.codename1.m.i.b_2.a_2();
		c2.c(25);
		container.a(c1, nameLabel);
		container.a(c2, priceLabel);
		
	}

	@Override
	public h_2 a(u arg0) {
		return null;
	}

	@Override
	public h_2 a(u list, Object value, int idx, boolean isSelected) {
		if(value instanceof OrderedMenuItem) {
			OrderedMenuItem item = (OrderedMenuItem)value;
            nameLabel.b(item.getName());
            priceLabel.b("$" + OrderBuilder.formatDecimal(item.getTotalPrice(), 2));
		} else
			if( value instanceof OrderedOption){
				OrderedOption oo = (OrderedOption)value;
	            nameLabel.b("  " + oo.getName());
	            priceLabel.b("");				
			}
		return container;
	}

}
