package com.ralroBex.playt.cart;

import com.codename1.m.c_2;
import com.codename1.m.e_2;
import com.codename1.m.f.g;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.codename1.m.u;
import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.menu.model.OrderedOption;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.widgets.toggles.CancelToggle;

public class SelectableCellRenderer implements g<Object> {

	private t nameLabel = new t();
	private i_2 container = new i_2();
	private e_2 checkBox = new CancelToggle();
	private t detailLabel = new PlaytLabel();
	private c_2 removeButton;
	private boolean selected;
	private boolean enabled;
	private boolean removable;
	
	public SelectableCellRenderer(){
		removeButton = new FillButton("Remove");
		removeButton.b(false);
		
		container.a(new com.codename1.m.e.a_2());
		container.a((Object)"West", checkBox);
		container.a((Object)"Center", detailLabel);
		
		checkBox.a(new com.codename1.m.b.b_2() {			
			@Override
			public void a(com.codename1.m.b.a_2 evt) {
				setEnabled(true);
				setRemovable(true);
			}
		});

	}
	
	@Override
	public h_2 a(u arg0) {
		return null;
	}

	@Override
	public h_2 a(u list, Object value, int idx, boolean isSelected) {
		if(value instanceof OrderedMenuItem) {
			OrderedMenuItem item = (OrderedMenuItem)value;
            detailLabel.b(item.getName());
            checkBox.b(true);
            if (item.isEnabled()){
            	checkBox.d(true);
            	removeButton.b(true);
            	setSelected(true);
            } else {
            	checkBox.d(false);
            	removeButton.b(false);
            	setSelected(false);
            }
            
		} else
			if( value instanceof OrderedOption){
				OrderedOption oo = (OrderedOption)value;
	            detailLabel.b("  " + oo.getName());
	            checkBox.b(false);
			}
		return container;
	}

	public void setSelected(boolean b) {
		this.selected = b;
	}

	public boolean isRemovable(){
		return this.removable;
	}
	
	public void setRemovable(boolean r){
		this.removable = r;
	}
	
	public void setEnabled(boolean r){
		this.enabled = r;
	}
}
