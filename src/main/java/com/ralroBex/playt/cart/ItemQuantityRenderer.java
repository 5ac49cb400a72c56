/*
 * Renders order lines as a name with an optional price in brackets, plus one trailing control
 * chosen once in the constructor. If removable, the control is a toggle that switches quantity
 * between 0 and 1. If only selectable, it is a toggle that steps quantity down or up. Otherwise it
 * is a minus button, a label and a plus button. The renderer holds a single quantity field; each
 * render overwrites it from the row's OrderLine, and the control listeners then change it. Because
 * removable is checked first, passing both flags as true gives the 0/1 toggle.
 */
package com.ralroBex.playt.cart;

import com.ralroBex.playt.core.OrderBuilder;
import com.ralroBex.playt.menu.model.OrderLine;
import com.ralroBex.playt.ui.ListPressContainer;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.widgets.icons.MinusButton;
import com.ralroBex.playt.widgets.icons.PlusButton;
import com.ralroBex.playt.widgets.toggles.SelectToggle;
import com.codename1.ui.Button;
import com.codename1.ui.CheckBox;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.List;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.list.ListCellRenderer;
import com.codename1.ui.plaf.Border;

public class ItemQuantityRenderer implements ListCellRenderer<OrderLine> {

	private Button incrementButton;
	private Button decrementButton;
	private Label quantityLabel;
	private boolean removable;
	private int quantity;
	private Container container = new Container();
	private Container quantityRow = new Container();
	private Label nameLabel = new PlaytLabel();
	private Label priceLabel = new PlaytLabel();
	private CheckBox selectToggle = new SelectToggle();
	private boolean selectable = false;
	private boolean enabled=false;
	private Label pressContainer = new ListPressContainer();

	public ItemQuantityRenderer(boolean removable){
		// Selectable is false here, so the control is either the 0/1 toggle or the quantity row.
		this(removable, false);
	}
	
	public ItemQuantityRenderer(boolean removable, boolean selectable){
		// The flags must be set before the layout is built, because the branches below read them
		// to pick the control.
		setRemovable(removable);
		setSelectable(selectable);

		Container center = new Container();
		center.setLayout(new BoxLayout(BoxLayout.X_AXIS));
		center.addComponent(nameLabel);
		center.addComponent(priceLabel);
		// line only along the bottom edge
		container.getStyle().setBorder(Border.createCompoundBorder(Border.createEmpty(),
			    Border.createLineBorder(2, 0x999492), Border.createEmpty(), Border.createEmpty()));
		
		// The selected style gets the same bottom line so that a focused row keeps its separator.
		container.getSelectedStyle().setBorder(Border.createCompoundBorder(Border.createEmpty(),
			    Border.createLineBorder(2, 0x999492), Border.createEmpty(), Border.createEmpty()));

		container.setLayout(new BorderLayout());
		container.addComponent("Center", center);
		container.getStyle().setBgColor(0xffffff);
		container.getStyle().setBgTransparency(0);
		if (isRemovable()){
			container.addComponent("East", selectToggle);
			selectToggle.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					// Any positive quantity becomes 0, and 0 or less becomes 1. For example, 3
					// becomes 0 and 0 becomes 1.
					setEnabled(true);
					if (getQuantity() > 0){
						setQuantity(0);
					} else {
						setQuantity(1);
					}
				}
			});
			
		} else if (isSelectable()){
			container.addComponent("East", selectToggle);
			selectToggle.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					// The toggle's state after the tap decides the step. Unchecking a row at 2
					// gives 1, and checking it gives 3.
					if (!selectToggle.isSelected()){
						setQuantity(getQuantity()-1);
					} else {
						setQuantity(getQuantity()+1);
					}
					selectToggle.setSelected(selectToggle.isSelected());
				}
			});
		} else 
			container.addComponent("East", buildQuantityRow());
	}

	/**
	 * Called only from the last constructor branch, so quantityRow, quantityLabel and both buttons
	 * exist only when the renderer is neither removable nor selectable.
	 */
	private Container buildQuantityRow() {
		quantityRow.setLayout(new BoxLayout(BoxLayout.X_AXIS));
		quantityRow.addComponent(createDecrementButton());
		quantityRow.addComponent(getQuantityLabel());
		quantityRow.addComponent(createIncrementButton());
		return quantityRow;
	}

	private Label getQuantityLabel() {
		// Created lazily on first use; every later call returns the same label.
		if (quantityLabel == null){
			quantityLabel = new PlaytLabel();
		}
		return quantityLabel;
	}

	private Button createDecrementButton() {
		if (decrementButton == null){
			decrementButton = new MinusButton(null);
			decrementButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					// The count stops at zero: 1 becomes 0, and 0 stays 0.
					if (quantity > 0)
						quantity--;
				}
			});
		}
		return decrementButton;
	}

	private Button createIncrementButton() {
		if (incrementButton == null){
			incrementButton = new PlusButton(null);
			incrementButton.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent evt) {
					// There is no upper limit; each tap adds one.
					quantity++;
				}
			});
		}
		return incrementButton;
	}

	@Override
	public Component getListFocusComponent(List list) {
		// The list draws this press container for the focused row instead of drawing the row
		// itself.
		return pressContainer;
	}

	@Override
	public Component getListCellRendererComponent(List list, OrderLine value, int idx, boolean isSelected) {
		nameLabel.setText(value.getName());
		// Only a positive price is shown, for example "($" + formatDecimal(4.5, 2) + ")". Zero or
		// a negative price clears the label so the shared label does not keep the previous row's
		// price.
		if (value.getPrice() > 0){
			priceLabel.setText("($" + OrderBuilder.formatDecimal(value.getPrice(), 2) + ")");
		} else {
			priceLabel.setText("");
		}
		// The quantity field is reset to each row's value as it is drawn, so after a render it
		// reflects the last row painted.
		setQuantity(value.getQuantity());
		if (isRemovable()){
			// The checked state follows the row: checked when its quantity is above 0.
			selectToggle.setSelected(value.getQuantity() > 0);
			setEnabled(false);
		} else 
			if (isSelectable()){
				selectToggle.setSelected(value.getQuantity() > 0);
				setEnabled(false);
			} else {
				// quantityLabel is non-null here only because this branch matches the constructor
				// branch that built the quantity row.
				quantityLabel.setText(String.valueOf(value.getQuantity()));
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

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
