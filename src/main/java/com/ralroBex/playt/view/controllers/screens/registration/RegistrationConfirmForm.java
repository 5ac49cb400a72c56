package com.ralroBex.playt.view.controllers.screens.registration;

import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.m.ae;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.m.i.b_2;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytTextArea;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;

/**
 * Screen with an information text and two buttons. It exposes no values, so getValue always
 * returns null.
 */
public class RegistrationConfirmForm extends BaseController {
	private TitleContainer header;
	private c_2 backButton;

	private ColorBackgroundContainer content;
	private c_2 termsButton;
	private c_2 acceptButton;
	private ae infoLabel;

	/**
	 * Each create method builds its widget once and then returns the same instance, so setValue
	 * and the layout code can call them in any order.
	 */
	private TitleContainer createHeader() {
		if (header == null) {
			header = new TitleContainer("Confirmation");
			header.a((Object) "West", (h_2) createBackButton());
		}
		return header;
	}

	private c_2 createBackButton() {
		if (backButton == null) {
			backButton = new BackButton(ActionKeys.BACK);
		}
		return backButton;
	}

	private h_2 createContent() {
		if (content == null) {
			content = new ColorBackgroundContainer();
			// Three rows and one column, one row per component added below. Adding a component
			// needs a larger row count.
			content.a(new b_2(3, 1));
			b_2.a_2 buttonConstraint = new b_2.a_2();
			b_2.a_2 infoConstraint = new b_2.a_2();
			// The same constraint object is passed for both buttons.
			buttonConstraint.d(10);
			infoConstraint.c(100);
			infoConstraint.d(80);
			content.a(infoConstraint, createInfoLabel());
			content.a(buttonConstraint, createTermsButton());
			content.a(buttonConstraint, createAcceptButton());
		}
		return content;
	}

	private ae createInfoLabel() {
		if (infoLabel == null) {
			infoLabel = new PlaytTextArea();
			infoLabel.h(8);
		}
		return infoLabel;
	}

	private c_2 createTermsButton() {
		if (termsButton == null) {
			termsButton = new FillButton();
			termsButton.a(ActionKeys.REGISTRATION_CONFIRM_TERM_OF_USE);
			termsButton.b("Term of Use");
		}
		return termsButton;
	}

	private c_2 createAcceptButton() {
		if (acceptButton == null) {
			acceptButton = new FillButton();
			acceptButton.a(ActionKeys.REGISTRATION_CONFIRM_ACCEPT);
			acceptButton.b("Accept");
		}
		return acceptButton;
	}

	@Override
	public void setValue(String key, Object value) {
		// Only this key is handled and any other key is ignored. A null value is passed on; a
		// value that is not a String throws ClassCastException.
		if ("REGISTRATION_CONFIRM_INFO".equalsIgnoreCase(key)) {
			createInfoLabel().b((String) value);
		}
	}

	@Override
	protected void buildLayout() {
		q().a(new BorderLayout());
		q().a((Object) "North", (h_2) createHeader());
		q().a((Object) "Center", createContent());
		y(false);
		d(ActionKeys.BACK);
	}

	@Override
	public Object getValue(String key) {
		return null;
	}

	@Override
	public void bindView(com.codename1.m.b.b_2 l) {
		k(l);
	}
}
