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
	private Label priceLabel;
	private CheckBox quantityLabel;
	private Label separator;

	public PriceCellRenderer() {
		nameLabel = new PlaytLabel();
		priceLabel = new PlaytLabel();
		priceLabel.getStyle().setFgColor(0x333333);
		priceLabel.getStyle().setFont(Font.createSystemFont(0, 0, 8));
		quantityLabel = new SelectToggle();
		Container infoCont = new Container();
		infoCont.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		infoCont.addComponent(nameLabel);
		infoCont.addComponent(priceLabel);
		container.getStyle().setBorder(Border.createRoundBorder(30, 30, 0xffffff));
		container.setLayout(new BorderLayout());
		container.addComponent("Center", infoCont);
		container.getStyle().setBgColor(0xffffff);
		container.getStyle().setBgTransparency(0xff);
		container.addComponent("East", quantityLabel);
		
		quantityLabel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
			}
		});
		
		separator = new ListPressContainer();
	}

	@Override
	public Component getListFocusComponent(List arg0) {
		return separator;
	}

	@Override
	public Component getListCellRendererComponent(List list, StoreDeal sd, int idx, boolean p3) {
		nameLabel.setText(sd.getName());
		priceLabel.setText(sd.getDescription());
		quantityLabel.setSelected(sd.isFeatured());
		return container;
	}
}
