/*
 * Renders cart entries with a cancel toggle on the left and the entry's text in the centre. A menu
 * item shows its name, with the toggle checked when the item is enabled. An option shows its name
 * indented by two spaces, with the toggle hidden. The renderer's selected, enabled and removable
 * flags record either the last menu item rendered or a toggle tap. The Remove button's visibility
 * follows the enabled state of that item.
 */
package com.ralroBex.playt.cart;

import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.menu.model.OrderedOption;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.widgets.toggles.CancelToggle;
import com.codename1.ui.Button;
import com.codename1.ui.CheckBox;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.List;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.list.ListCellRenderer;

public class SelectableCellRenderer implements ListCellRenderer<Object> {

	private Label nameLabel = new Label();
	private Container container = new Container();
	private CheckBox checkBox = new CancelToggle();
	private Label detailLabel = new PlaytLabel();
	private Button removeButton;
	private boolean selected;
	private boolean enabled;
	private boolean removable;
	
	public SelectableCellRenderer(){
		// The button starts hidden; rendering an enabled menu item makes it visible.
		removeButton = new FillButton("Remove");
		removeButton.setVisible(false);
		
		container.setLayout(new BorderLayout());
		container.addComponent("West", checkBox);
		container.addComponent("Center", detailLabel);
		
		checkBox.addActionListener(new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent evt) {
				// A tap changes only the renderer's flags; the rendered item's enabled state stays
				// as it was.
				setEnabled(true);
				setRemovable(true);
			}
		});

	}
	
	@Override
	public Component getListFocusComponent(List list) {
		return null;
	}

	@Override
	public Component getListCellRendererComponent(List list, Object value, int idx, boolean isSelected) {
		if(value instanceof OrderedMenuItem) {
			OrderedMenuItem item = (OrderedMenuItem)value;
            detailLabel.setText(item.getName());
            // The toggle has to be shown again here because an option row rendered earlier may
            // have hidden the shared checkbox.
            checkBox.setVisible(true);
            // The item's enabled state drives the checkbox, the Remove button and the selected
            // flag together, so the three always agree after a menu item is rendered.
            if (item.isEnabled()){
            	checkBox.setSelected(true);
            	removeButton.setVisible(true);
            	setSelected(true);
            } else {
            	checkBox.setSelected(false);
            	removeButton.setVisible(false);
            	setSelected(false);
            }
            
		} else
			if( value instanceof OrderedOption){
				OrderedOption option = (OrderedOption)value;
	            detailLabel.setText("  " + option.getName());
	            // Option rows leave the checkbox checked state and the flags as the last menu item
	            // set them, and they only hide the toggle.
	            checkBox.setVisible(false);
			}
		return container;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isRemovable(){
		return this.removable;
	}
	
	public void setRemovable(boolean removable){
		this.removable = removable;
	}
	
	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}
}
