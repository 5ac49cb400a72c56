package com.ralroBex.playt.cart;

import com.codename1.m.e_2;
import com.codename1.m.f.g;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.n;
import com.codename1.m.t;
import com.codename1.m.u;
import com.ralroBex.playt.menu.model.StoreDeal;
import com.ralroBex.playt.ui.ListPressContainer;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.widgets.toggles.SelectToggle;

public class PriceCellRenderer implements g<StoreDeal> {

	private i_2 container = new i_2();
	private t nameLabel;
	private t priceLabel;
	private e_2 quantityLabel;
	private t separator;

	public PriceCellRenderer() {
		nameLabel = new PlaytLabel();
		priceLabel = new PlaytLabel();
		priceLabel.aH().e(0x333333);
		priceLabel.aH().a(n.a(0, 0, 8));
		quantityLabel = new SelectToggle();
		i_2 infoCont = new i_2();
		infoCont.a(new com.codename1.m.e.b_2(2));
		infoCont.l(nameLabel);
		infoCont.l(priceLabel);
		container.aH().a(com.codename1.m.g.a_2.a(30, 30, 0xffffff));
		container.a(new com.codename1.m.e.a_2());
		container.a((Object) "Center", infoCont);
		container.aH().a(0xffffff);
		container.aH().h(0xff);
		container.a((Object) "East", quantityLabel);
		
		quantityLabel.a(new com.codename1.m.b.b_2() {
			@Override
			public void a(com.codename1.m.b.a_2 evt) {
			}
		});
		
		separator = new ListPressContainer();
	}

	@Override
	public h_2 a(u arg0) {
		return separator;
	}

	@Override
	public h_2 a(u list, StoreDeal sd, int idx, boolean p3) {
		nameLabel.b(sd.getName());
		priceLabel.b(sd.getDescription());
		quantityLabel.d(sd.isFeatured());
		return container;
	}
}
