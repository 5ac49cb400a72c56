package com.ralroBex.playt.view.controllers.screens.account.forms;

import com.codename1.b.g;
import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.FlowLayout;
import com.codename1.ui.layouts.GridLayout;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.widgets.icons.BackButton;

/**
 * Static instructions page. It exposes no values: getValue returns null and setValue ignores every
 * key.
 */
public class ClaimInstructionsForm extends BaseContainerController {
	private ColorBackgroundContainer content;
	private c_2 backButton;
	private g browser;

	public ClaimInstructionsForm() {
		a(new BorderLayout());
		// the back arrow at the left, as on the other screens
		addComponent(BorderLayout.NORTH, FlowLayout.encloseIn(createBackButton()));
		a((Object) "Center", (h_2) createContent());
		y(false);
		I();
	}

	private c_2 createBackButton() {
		if (backButton == null) {
			backButton = new BackButton(ActionKeys.GOTO_USER_HOME_SCREEN);
		}
		return backButton;
	}

	private ColorBackgroundContainer createContent() {
		if (content == null) {
			content = new ColorBackgroundContainer();
			// A single cell, so the browser fills the whole content area.
			content.a(new GridLayout(1, 1));
			content.l(createInstructionsBrowser());
		}
		return content;
	}

	private g createInstructionsBrowser() {
		if (browser == null) {
			browser = new g();
			// The page is packaged with the app and must exist at the root of its resources.
			browser.c("jar:///claimInstructions.html");
			browser.y(false);
			browser.aH().a(0, 0, 0, 0);
			browser.aH().b(0, 0, 0, 0);
		}
		return browser;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void attachView(com.codename1.m.b.b_2 l) {
		createBackButton().a(l);
	}

	@Override
	public Object getValue(String key) {
		return null;
	}

	@Override
	public void setValue(String key, Object value) {
	}
}
