/*
 * Renders a StoreDeal as a rounded card: the name sits above a smaller description, and a select
 * toggle on the right shows the deal's featured flag. One container and its labels are reused for
 * every row, so each render sets all three values again.
 */
package com.ralroBex.playt.cart;

import com.ralroBex.playt.menu.model.StoreDeal;
import com.ralroBex.playt.ui.ListPressContainer;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.widgets.toggles.SelectToggle;
import com.codename1.ui.CheckBox;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Font;
import com.codename1.ui.Label;
import com.codename1.ui.List;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.list.ListCellRenderer;
import com.codename1.ui.plaf.Border;

public class PriceCellRenderer implements ListCellRenderer<StoreDeal> {

	private Container container = new Container();
	private Label nameLabel;
	private Label descriptionLabel;
	private CheckBox selectToggle;
	private Label pressContainer;

	public PriceCellRenderer() {
		nameLabel = new PlaytLabel();
		descriptionLabel = new PlaytLabel();
		descriptionLabel.getStyle().setFgColor(0x333333);
		// The small plain system font marks the description as secondary to the name label above
		// it.
		descriptionLabel.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		selectToggle = new SelectToggle();
		Container infoCont = new Container();
		infoCont.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		infoCont.addComponent(nameLabel);
		infoCont.addComponent(descriptionLabel);
		// The rounded border takes two arcs of 30 and a colour that matches the background set
		// below.
		container.getStyle().setBorder(Border.createRoundBorder(30, 30, 0xffffff));
		container.setLayout(new BorderLayout());
		container.addComponent("Center", infoCont);
		container.getStyle().setBgColor(0xffffff);
		// A transparency of 0xff makes the card background fully opaque.
		container.getStyle().setBgTransparency(0xff);
		container.addComponent("East", selectToggle);
		
		selectToggle.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
			}
		});
		
		pressContainer = new ListPressContainer();
	}

	@Override
	public Component getListFocusComponent(List list) {
		// The list draws this press container for the focused card.
		return pressContainer;
	}

	@Override
	public Component getListCellRendererComponent(List list, StoreDeal sd, int idx, boolean isSelected) {
		nameLabel.setText(sd.getName());
		descriptionLabel.setText(sd.getDescription());
		// The state comes from the deal on each render; otherwise the shared toggle would keep the
		// previous row's state.
		selectToggle.setSelected(sd.isFeatured());
		return container;
	}
}
