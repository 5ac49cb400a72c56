package com.ralroBex.playt.points.ui;

import com.codename1.b.g;
import com.codename1.m.b.b_2;
import com.codename1.m.h_2;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.browser.PointsBrowser;

public class PointsForm extends BaseContainerController {
	private TitleContainer						titleLabel;
	private g							pointsModel;

	public PointsForm() {

		this.a(new com.codename1.m.e.a_2());
		
		this.y(false);
		this.a((Object) "Center", (h_2) getPointsModel());

		I();
	}

	private TitleContainer getTitleLabel() {
		if (titleLabel == null) {
			titleLabel = new TitleContainer(" ");
			this.a((Object) "North", (h_2) titleLabel);
		}
		return titleLabel;
	}

	private g getPointsModel() {
		if (pointsModel == null) {
			pointsModel = new PointsBrowser();
		}
		return pointsModel;
	}

	@Override
	public void attachView(b_2 evt) {
		
	}

	@Override
	public Object getValue(String keyValue) {

		Object value = null;
		if ("POINTS_NAME".equalsIgnoreCase(keyValue)) {
			value = getPointsModel().a();
		}

		return value;

	}

	@Override
	public void setValue(String keyValue, Object value) {
		if ("POINTS_TITLE".equals(keyValue)) {
			getTitleLabel().setTitle(String.valueOf(value));
		}
	}

	@Override
	public void refresh() {
		getPointsModel().f();
		this.l_();
	}
}
