package com.ralroBex.playt.cart;

import com.codename1.m.c_2;
import com.codename1.m.e_2;
import com.codename1.m.f.g;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.codename1.m.u;
import com.ralroBex.playt.core.OrderBuilder;
import com.ralroBex.playt.menu.model.OrderLine;
import com.ralroBex.playt.ui.ListPressContainer;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.widgets.icons.MinusButton;
import com.ralroBex.playt.widgets.icons.PlusButton;
import com.ralroBex.playt.widgets.toggles.SelectToggle;

public class ItemQuantityRenderer implements g<OrderLine> {

	private c_2 removeButton;
	private c_2 incrementButton;
	private t decrementButton;
	private boolean removable;
	private int quantity;
	private i_2 container = new i_2();
	private i_2 removeRow = new i_2();
	private t nameLabel = new PlaytLabel();
	private t priceLabel = new PlaytLabel();
	private e_2 selectToggle = new SelectToggle();
	private boolean selectable = false;
	private boolean enabled=false;
	private t pressContainer = new ListPressContainer();

	public ItemQuantityRenderer(boolean removable){
		this(removable, false);
	}
	
	public ItemQuantityRenderer(boolean removable, boolean selectable){
		setRemovable(removable);
		setSelectable(selectable);

		i_2 center = new i_2();
		center.a(new com.codename1.m.e.b_2(1));
		center.l(nameLabel);
		center.l(priceLabel);
		// line only along the bottom edge
		container.aH().a(com.codename1.m.g.a_2.a(com.codename1.m.g.a_2.f(),
			    com.codename1.m.g.a_2.h(2, 0x999492), com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.f()));
		
		container.aK().a(com.codename1.m.g.a_2.a(com.codename1.m.g.a_2.f(),
			    com.codename1.m.g.a_2.h(2, 0x999492), com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.f()));

		container.a(new com.codename1.m.e.a_2());
		container.a((Object) "Center", center);
		container.aH().a(0xffffff);
		container.aH().h(0);
		if (isRemovable()){
			container.a((Object)"East", selectToggle);
			selectToggle.a(new com.codename1.m.b.b_2() {
				@Override
				public void a(com.codename1.m.b.a_2 evt) {
					setEnabled(true);
					if (getQuantity() > 0){
						setQuantity(0);
					} else {
						setQuantity(1);
					}
				}
			});
			
		} else if (isSelectable()){
			container.a((Object)"East", selectToggle);
			selectToggle.a(new com.codename1.m.b.b_2() {
				@Override
				public void a(com.codename1.m.b.a_2 evt) {
					if (!selectToggle.B()){
						setQuantity(getQuantity()-1);
					} else {
						setQuantity(getQuantity()+1);
					}
					selectToggle.d(selectToggle.B());
				}
			});
		} else 
			container.a((Object)"East", buildRemoveRow());
	}

	private i_2 buildRemoveRow() {
		removeRow.a(new com.codename1.m.e.b_2(1));
		removeRow.l(createDecrementButton());
		removeRow.l(getDetailsContainer());
		removeRow.l(createIncrementButton());
		return removeRow;
	}

	private t getDetailsContainer() {
		if (decrementButton == null){
			decrementButton = new PlaytLabel();
		}
		return decrementButton;
	}

	private c_2 createDecrementButton() {
		if (incrementButton == null){
			incrementButton = new MinusButton(null);
			incrementButton.a(new com.codename1.m.b.b_2() {
				@Override
				public void a(com.codename1.m.b.a_2 evt) {
					if (quantity > 0)
						quantity--;
				}
			});
		}
		return incrementButton;
	}

	private c_2 createIncrementButton() {
		if (removeButton == null){
			removeButton = new PlusButton(null);
			removeButton.a(new com.codename1.m.b.b_2() {
				
				@Override
				public void a(com.codename1.m.b.a_2 evt) {
					quantity++;
				}
			});
		}
		return removeButton;
	}

	@Override
	public h_2 a(u arg0) {
		return pressContainer;
	}

	@Override
	public h_2 a(u list, OrderLine value, int idx, boolean isSelected) {
		nameLabel.b(value.getName());
		if (value.getPrice() > 0){
			priceLabel.b("($" + OrderBuilder.formatDecimal(value.getPrice(), 2) + ")");
		} else {
			priceLabel.b("");
		}
		setQuantity(value.getQuantity());
		if (isRemovable()){
			selectToggle.d(value.getQuantity() > 0 ? true: false);
			setEnabled(false);
		} else 
			if (isSelectable()){
				selectToggle.d(value.getQuantity() > 0 ? true: false);
				setEnabled(false);
			} else {
				decrementButton.b(String.valueOf(value.getQuantity()));
			}
		return container;
	}

	
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setRemovable(boolean removable) {
		this.removable = removable;
	}

	public boolean isRemovable() {
		return removable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setEnabled(boolean b) {
		enabled = b;
	}

}
