/*
 * Registration confirmation screen: a header with a back button, a text area the caller fills
 * through setValue, and Terms of Use and Accept buttons. The layout is built in buildLayout. Each
 * button carries a command instead of a listener of its own, so the single form-level command
 * listener registered by bindView is what receives back, terms and accept presses. The device back
 * key maps to the same BACK command, and getValue always returns null.
 */
package com.ralroBex.playt.view.controllers.screens.registration;

import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytTextArea;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.TextArea;
import com.codename1.ui.table.TableLayout;

public class RegistrationConfirmForm extends BaseController {
	private TitleContainer header;
	private Button backButton;

	private ColorBackgroundContainer content;
	private Button termsButton;
	private Button acceptButton;
	private TextArea infoLabel;

	private TitleContainer createHeader() {
		if (header == null) {
			header = new TitleContainer("Confirmation");
			header.addComponent("West", createBackButton());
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
			// There are three rows: the text takes the full width and 80% of the height, and each
			// button row takes 10%, so the rows add up to 100%.
			content.setLayout(new TableLayout(3, 1));
			TableLayout.Constraint buttonConstraint = new TableLayout.Constraint();
			TableLayout.Constraint infoConstraint = new TableLayout.Constraint();
			buttonConstraint.setHeightPercentage(10);
			infoConstraint.setWidthPercentage(100);
			infoConstraint.setHeightPercentage(80);
			content.addComponent(infoConstraint, createInfoLabel());
			content.addComponent(buttonConstraint, createTermsButton());
			content.addComponent(buttonConstraint, createAcceptButton());
		}
		return content;
	}

	private TextArea createInfoLabel() {
		if (infoLabel == null) {
			infoLabel = new PlaytTextArea();
			infoLabel.setRows(8);
		}
		return infoLabel;
	}

	private Button createTermsButton() {
		if (termsButton == null) {
			termsButton = new FillButton();
			termsButton.setCommand(ActionKeys.REGISTRATION_CONFIRM_TERM_OF_USE);
			termsButton.setText("Term of Use");
		}
		return termsButton;
	}

	private Button createAcceptButton() {
		if (acceptButton == null) {
			acceptButton = new FillButton();
			acceptButton.setCommand(ActionKeys.REGISTRATION_CONFIRM_ACCEPT);
			acceptButton.setText("Accept");
		}
		return acceptButton;
	}

	@Override
	public void setValue(String key, Object value) {
		// Only this key is handled, ignoring case, and other keys are ignored. The value must be a
		// String or null; any other type throws ClassCastException.
		if ("REGISTRATION_CONFIRM_INFO".equalsIgnoreCase(key)) {
			createInfoLabel().setText((String) value);
		}
	}

	@Override
	protected void buildLayout() {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().addComponent("North", createHeader());
		getContentPane().addComponent("Center", createContent());
		// Form scrolling is off so the header stays in place, and the table rows are sized from
		// the height left below it.
		setScrollable(false);
		setBackCommand(ActionKeys.BACK);
	}

	@Override
	public Object getValue(String key) {
		return null;
	}

	@Override
	public void bindView(ActionListener l) {
		addCommandListener(l);
	}
}
