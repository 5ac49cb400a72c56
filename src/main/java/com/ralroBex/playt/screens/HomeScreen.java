package com.ralroBex.playt.screens;

import com.codename1.m.c_2;
import com.codename1.m.e.a_2;
import com.codename1.m.i.b_2;
import com.codename1.m.i_2;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.TransButton;

/**
 * the home screen of the application.
 * 
 */
public class HomeScreen extends BaseController {
	/** the login button */
	private c_2 logoIcon;

	/** the sign up button */
	private c_2 titleIcon;

	/** the label between the two buttons */
	private PlaytLabel titleLabel;
	/** use to show the buttons in a single column */
	private i_2 menuPanel;

	/**
	 * Constructor
	 * 
	 */
	public HomeScreen() {
		super();

	}

	@Override
	protected void initComponents() {
	}

	@Override
	protected void buildLayout() {
		// apply the background
		aH().a(ThemeManager.getInstance().getStyle("Playt_Homescreen.jpg"));

		// disable the scroll on y-axis
		y(false);
				
		// add the menu list at the center
		a(new a_2());
		a("Center",
				createMenuPanel());
	}

	private c_2 createLogo() {
		if (logoIcon == null) {
			logoIcon = TransButton
					.createLoginButton();
		}
		return logoIcon;
	}

	private c_2 createTitleIcon() {
		if (titleIcon == null) {
			titleIcon = TransButton
					.createSignUpButton();
		}
		return titleIcon;
	}

	private PlaytLabel createTitleLabel() {
		if (titleLabel == null) {
			titleLabel = new PlaytLabel();
		}
		return titleLabel;
	}

	private i_2 createMenuPanel() {
		if (menuPanel == null) {
			menuPanel = new i_2();
			// create the menu buttons
			menuPanel.a(new b_2(3,1));
			menuPanel.aH().b(50, 30, 22, 22);
			menuPanel.aH().b(new byte[]{1,1,1,1});
			menuPanel.a(TransButton
					.createTransButtonStyle(), createLogo());
			menuPanel.a(PlaytLabel
					.createPaddingStyle(), createTitleLabel());
			menuPanel.a(TransButton
					.createTransButtonStyle(), createTitleIcon());
		}
		return menuPanel;
	}

	@Override
	public void setValue(String key, Object value) {
		// do nothing
	}

	@Override
	public Object getValue(String key) {
		// do nothing
		return null;
	}

	@Override
	public void bindView(com.codename1.m.b.b_2 listener) {
		k(listener);
	}
}
