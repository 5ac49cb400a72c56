/*
 * Container controller that fills its center with a PointsBrowser and exposes it through the
 * key-based getValue, setValue and refresh calls. The title bar is created lazily and added to the
 * north slot only when POINTS_TITLE is first set.
 */
package com.ralroBex.playt.points.ui;

import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.browser.PointsBrowser;
import com.codename1.components.WebBrowser;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;

public class PointsForm extends BaseContainerController {
	private TitleContainer						titleLabel;
	private WebBrowser							pointsBrowser;

	public PointsForm() {

		this.setLayout(new BorderLayout());
		
		// Keeps the container itself from scrolling, so the browser occupies the center area.
		this.setScrollable(false);
		this.addComponent("Center", getPointsBrowser());

		revalidate();
	}

	private TitleContainer getTitleLabel() {
		if (titleLabel == null) {
			titleLabel = new TitleContainer(" ");
			this.addComponent("North", titleLabel);
		}
		return titleLabel;
	}

	private WebBrowser getPointsBrowser() {
		if (pointsBrowser == null) {
			pointsBrowser = new PointsBrowser();
		}
		return pointsBrowser;
	}

	@Override
	public void attachView(ActionListener listener) {
		
	}

	@Override
	public Object getValue(String keyValue) {

		Object value = null;
		// Matched case-insensitively, unlike POINTS_TITLE in setValue. Any other key returns null.
		if ("POINTS_NAME".equalsIgnoreCase(keyValue)) {
			value = getPointsBrowser().getInternal();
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
		getPointsBrowser().reload();
		this.revalidate();
	}
}
