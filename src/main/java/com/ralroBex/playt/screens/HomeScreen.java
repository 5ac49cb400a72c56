package com.ralroBex.playt.screens;

import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.TransButton;
import com.codename1.ui.Button;
import com.codename1.ui.Container;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.table.TableLayout;
import com.codename1.ui.plaf.Style;

/**
 * the home screen of the application.
 * 
 */
public class HomeScreen extends BaseController {
	/** the login button */
	private Button loginButton;

	/** the sign up button */
	private Button signUpButton;

	/** the label between the two buttons */
	private PlaytLabel titleLabel;
	/** use to show the buttons in a single column */
	private Container menuPanel;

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
		getStyle().setBgImage(ThemeManager.getInstance().getImage("Playt_Homescreen.jpg"));

		// disable the scroll on y-axis
		setScrollable(false);
				
		// add the menu list at the center
		setLayout(new BorderLayout());
		addComponent("Center",
				createMenuPanel());
	}

	private Button createLoginButton() {
		if (loginButton == null) {
			loginButton = TransButton
					.createLoginButton();
		}
		return loginButton;
	}

	private Button createSignUpButton() {
		if (signUpButton == null) {
			signUpButton = TransButton
					.createSignUpButton();
		}
		return signUpButton;
	}

	private PlaytLabel createTitleLabel() {
		if (titleLabel == null) {
			titleLabel = new PlaytLabel();
		}
		return titleLabel;
	}

	private Container createMenuPanel() {
		if (menuPanel == null) {
			menuPanel = new Container();
			// create the menu buttons
			menuPanel.setLayout(new TableLayout(3,1));
			menuPanel.getStyle().setMargin(50, 30, 22, 22);
			menuPanel.getStyle().setMarginUnit(new byte[] {Style.UNIT_TYPE_SCREEN_PERCENTAGE, Style.UNIT_TYPE_SCREEN_PERCENTAGE,
					Style.UNIT_TYPE_SCREEN_PERCENTAGE, Style.UNIT_TYPE_SCREEN_PERCENTAGE});
			menuPanel.addComponent(TransButton
					.createTransButtonStyle(), createLoginButton());
			menuPanel.addComponent(PlaytLabel
					.createPaddingStyle(), createTitleLabel());
			menuPanel.addComponent(TransButton
					.createTransButtonStyle(), createSignUpButton());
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
	public void bindView(ActionListener listener) {
		addCommandListener(listener);
	}
}
