package com.ralroBex.playt.screens;

import com.codename1.m.af;
import com.codename1.m.c.a_2;
import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.r;
import com.codename1.m.t;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.actions.DeviceConstants;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.BoldLabel;
import com.ralroBex.playt.ui.PaddedContainer;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.ui.TransButton;
import com.ralroBex.playt.ui.TransparentTextField;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.ralroBex.playt.widgets.icons.IconButton;
import com.ralroBex.playt.widgets.icons.InfoButton;

/**
 * The activities screen to log in Playt
 * 
 */
public class LoginScreen extends BaseController {
	/** header */
	private TitleContainer header;

	/** icon show on the left of header container */
	private c_2 leftIcon;

	/** input field for the email */
	private af emailField;

	/** input field for the password */
	private af passwordField;

	/** the link to login the user as an email */
	private c_2 emailLabel;

	/** the link on the login screen */
	private c_2 passwordLabel;

	/** the auto login check box. */
	private BoldLabel autoLoginCheckBox;

	/** the panel to contain the center components */
	private i_2 centerPanel;

	/** the panel to contain the email components */
	private i_2 emailRow;

	/** the panel to contain the password components */
	private i_2 passwordRow;

	/** the error remind label */
	private t remindLabel;

	/** show the option to log in with facebook */
	private c_2 facebookButton;

	/** icon show on the right of header container */
	private c_2 rightIcon;

	/**
	 * Constructor
	 * 
	 */
	public LoginScreen() {
		super();

	}

	@Override
	protected void buildLayout() {
		// apply the background
		aH().a(ThemeManager.getInstance().getStyle(
				"Playt_Homescreen_Login.jpg"));

		// create the layout
		q().a(new com.codename1.m.e.a_2());
		q().a("North", createHeader());
		q().a("Center", createCenterPanel());

		// disable the scroll on y-axis
		y(false);

		d(ActionKeys.BACK);
	}

	private TitleContainer createHeader() {
		if (header == null) {
			header = new TitleContainer();
			// no title is set for this header which only shows two icons
			header.aH().a((r) null);
			header.aH().h(0);
			header.a("West", createLeftIcon());
			header.a("East", createRightIcon());
		}
		return header;
	}

	private h_2 createRightIcon() {
		if (rightIcon == null) {
			rightIcon = new InfoButton(ActionKeys.SPLASH_SETTING);
		}
		return rightIcon;
	}

	private BoldLabel createAutoLoginCheckBox() {
		if (autoLoginCheckBox == null) {
			autoLoginCheckBox = new BoldLabel("Enable Auto Login.") {
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}
			};
		}
		return autoLoginCheckBox;
	}

	private c_2 createLeftIcon() {
		if (leftIcon == null) {
			leftIcon = new BackButton(ActionKeys.BACK);
		}
		return leftIcon;
	}

	private i_2 createCenterPanel() {
		if (centerPanel == null) {
			centerPanel = new PaddedContainer() {

				/**
				 * @see com.codename1.m.i_2#e()
				 */
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (10) * (8));
				}
			};
			centerPanel.x(true);
			// add the padding and styles
			centerPanel.aH().a(10, 0, 15, 15);
			centerPanel.aH().a(new byte[] { 1, 1, 1, 1 });

			centerPanel.a(new com.codename1.m.e.b_2(2));

			// add the email field
			centerPanel.l(createEmailField());
			PlaytLabel spacer = new PlaytLabel() {
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (30));
				}
			};
			centerPanel.l(spacer);
			// add the password field
			centerPanel.l(createPasswordField());
			// add the auto login check box
			centerPanel.l(createAutoLoginCheckBox());
			centerPanel.l(createEmailRow());
			centerPanel.l(createPasswordRow());

			// create the error remind label
			centerPanel.l(createRemindLabel());

			// add the login button
			centerPanel.l(createFacebookButton());

			// disable the scroll on y-axis
			centerPanel.m(false);
		}
		return centerPanel;
	}

	private i_2 createEmailRow() {
		if (emailRow == null) {
			emailRow = new PaddedContainer() {

				/**
				 * @see com.codename1.m.i_2#e()
				 */
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}
			};
			emailRow.aH().b(2, 2, 5, 5);
			emailRow.aH().b(new byte[] {});

			emailRow.a(new com.codename1.m.e.a_2());
			emailRow.a("Center", createEmailLabel());
		}
		return emailRow;
	}

	private i_2 createPasswordRow() {
		if (passwordRow == null) {
			passwordRow = new PaddedContainer() {

				/**
				 * @see com.codename1.m.i_2#e()
				 */
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}
			};
			passwordRow.aH().b(0, 0, 5, 5);
			passwordRow.aH().b(new byte[] {});
			passwordRow.a(new com.codename1.m.e.a_2());
			passwordRow.a("Center", createPasswordLabel());
		}
		return passwordRow;
	}

	private t createRemindLabel() {
		if (remindLabel == null) {
			remindLabel = new PlaytLabel(" ") {
				@Override
				protected a_2 e() {
					return new a_2(
							DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH
									/ (12));
				}
			};
			remindLabel.aH().a(ThemeManager.getInstance().getStyle("remindLabel.png"));
		}
		return remindLabel;
	}

	private c_2 createFacebookButton() {
		if (facebookButton == null) {
			facebookButton = new IconButton(ThemeManager.getInstance()
					.getStyle("FacebookButton.png"),
					ActionKeys.SPLASH_FACEBOOK_LOGIN);
		}
		return facebookButton;
	}

	private c_2 createEmailLabel() {
		if (emailLabel == null) {
			emailLabel = TransButton.createLogInButton();
		}
		return emailLabel;
	}

	private c_2 createPasswordLabel() {
		if (passwordLabel == null) {
			passwordLabel = TransButton.createForgotPasswordButton();
		}
		return passwordLabel;
	}

	private h_2 createPasswordField() {
		if (passwordField == null) {
			passwordField = TransparentTextField
					.createPasswordField();
		}
		return passwordField;
	}

	private h_2 createEmailField() {
		if (emailField == null) {
			emailField = TransparentTextField.createEmailField();
		}
		return emailField;
	}

	@Override
	public void setValue(String key, Object value) {
		if ("EMAILLOGIN_EMAIL".equalsIgnoreCase(key)) {
			// set the email value
			emailField.b((String) value);
		} else if ("EMAILLOGIN_PASSWORD"
				.equalsIgnoreCase(key)) {
			// set the password value
			passwordField.b((String) value);
		} else if ("SETTING_ENABLE_AUTO_LOGIN".equals(key)) {
			boolean booleanValue = (Boolean) value;
			createAutoLoginCheckBox().d(booleanValue);
		}
	}

	@Override
	public Object getValue(String key) {
		if ("EMAILLOGIN_EMAIL".equalsIgnoreCase(key)) {
			return this.emailField.s();
		} else if ("EMAILLOGIN_PASSWORD"
				.equalsIgnoreCase(key)) {
			return passwordField.s();
		} else if ("SETTING_ENABLE_AUTO_LOGIN".equals(key)) {
			return createAutoLoginCheckBox().B();
		}
		return null;
	}

	@Override
	public void bindView(com.codename1.m.b.b_2 listener) {
		k(listener);
	}
}
