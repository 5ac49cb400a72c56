/*
 * Shows a full-screen page of claim instructions, loaded from an HTML file packaged with the app,
 * below a top bar holding a back button. Of the controller hooks, only attachView does anything:
 * it wires the back button, while refresh and setValue are empty and getValue always returns null.
 */
package com.ralroBex.playt.view.controllers.screens.account.forms;

import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.FlowLayout;
import com.codename1.ui.layouts.GridLayout;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.codename1.components.WebBrowser;
import com.codename1.ui.Button;

public class ClaimInstructionsForm extends BaseContainerController {
	private ColorBackgroundContainer content;
	private Button backButton;
	private WebBrowser browser;

	public ClaimInstructionsForm() {
		setLayout(new BorderLayout());
		// the back arrow at the left, as on the other screens
		addComponent(BorderLayout.NORTH, FlowLayout.encloseIn(createBackButton()));
		addComponent("Center", createContent());
		// Scrolling is off here and on the browser as well, so the back bar stays in place above
		// the page.
		setScrollable(false);
		revalidate();
	}

	private Button createBackButton() {
		if (backButton == null) {
			backButton = new BackButton(ActionKeys.GOTO_USER_HOME_SCREEN);
		}
		return backButton;
	}

	private ColorBackgroundContainer createContent() {
		if (content == null) {
			content = new ColorBackgroundContainer();
			// A 1x1 grid stretches its single cell, so the browser fills all the space below the
			// back bar.
			content.setLayout(new GridLayout(1, 1));
			content.addComponent(createInstructionsBrowser());
		}
		return content;
	}

	private WebBrowser createInstructionsBrowser() {
		if (browser == null) {
			browser = new WebBrowser();
			browser.setURL("jar:///claimInstructions.html");
			browser.setScrollable(false);
			browser.getStyle().setPadding(0, 0, 0, 0);
			browser.getStyle().setMargin(0, 0, 0, 0);
		}
		return browser;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void attachView(ActionListener l) {
		createBackButton().addActionListener(l);
	}

	@Override
	public Object getValue(String key) {
		return null;
	}

	@Override
	public void setValue(String key, Object value) {
	}
}
