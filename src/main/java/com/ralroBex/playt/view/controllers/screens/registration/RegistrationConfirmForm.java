package com.ralroBex.playt.view.controllers.screens.registration;

import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.TextArea;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.table.TableLayout;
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
	private Button backButton;

	private ColorBackgroundContainer content;
	private Button termsButton;
	private Button acceptButton;
	private TextArea infoLabel;

	/**
	 * Each create method builds its widget once and then returns the same instance, so setValue
	 * and the layout code can call them in any order.
	 */
	private TitleContainer createHeader() {
		if (header == null) {
			header = new TitleContainer("Confirmation");
			header.a((Object) "West", (Component) createBackButton());
		}
		return header;
	}

	private Button createBackButton() {
		if (backButton == null) {
			backButton = new BackButton(ActionKeys.BACK);
		}
		return backButton;
	}

	private Component createContent() {
		if (content == null) {
			content = new ColorBackgroundContainer();
			// Three rows and one column, one row per component added below. Adding a component
			// needs a larger row count.
			content.a(new TableLayout(3, 1));
			TableLayout.Constraint buttonConstraint = new TableLayout.Constraint();
			TableLayout.Constraint infoConstraint = new TableLayout.Constraint();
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

	private TextArea createInfoLabel() {
		if (infoLabel == null) {
			infoLabel = new PlaytTextArea();
			infoLabel.h(8);
		}
		return infoLabel;
	}

	private Button createTermsButton() {
		if (termsButton == null) {
			termsButton = new FillButton();
			termsButton.a(ActionKeys.REGISTRATION_CONFIRM_TERM_OF_USE);
			termsButton.b("Term of Use");
		}
		return termsButton;
	}

	private Button createAcceptButton() {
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
		q().a((Object) "North", (Component) createHeader());
		q().a((Object) "Center", createContent());
		y(false);
		d(ActionKeys.BACK);
	}

	@Override
	public Object getValue(String key) {
		return null;
	}

	@Override
	public void bindView(ActionListener l) {
		k(l);
	}
}
