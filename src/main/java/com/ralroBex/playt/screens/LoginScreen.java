package com.ralroBex.playt.screens;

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
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.TextField;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.plaf.Style;

/**
 * The activities screen to log in Playt
 * 
 */
public class LoginScreen extends BaseController {
	/** header */
	private TitleContainer header;

	/** icon show on the left of header container */
	private Button leftIcon;

	/** input field for the email */
	private TextField emailField;

	/** input field for the password */
	private TextField passwordField;

	/** the link to login the user as an email */
	private Button loginButton;

	/** the forgot password link on the login screen */
	private Button forgotPasswordButton;

	/** the auto login check box. */
	private BoldLabel autoLoginCheckBox;

	/** the panel to contain the center components */
	private Container centerPanel;

	/** the panel to contain the login button */
	private Container loginRow;

	/** the panel to contain the forgot password button */
	private Container forgotPasswordRow;

	/** the error remind label */
	private Label remindLabel;

	/** show the option to log in with facebook */
	private Button facebookButton;

	/** icon show on the right of header container */
	private Button rightIcon;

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
		getStyle().setBgImage(ThemeManager.getInstance().getImage(
				"Playt_Homescreen_Login.jpg"));

		// create the layout
		getContentPane().setLayout(new BorderLayout());
		getContentPane().addComponent("North", createHeader());
		getContentPane().addComponent("Center", createCenterPanel());

		// disable the scroll on y-axis
		setScrollable(false);

		setBackCommand(ActionKeys.BACK);
	}

	private TitleContainer createHeader() {
		if (header == null) {
			header = new TitleContainer();
			// no title is set for this header which only shows two icons
			header.getStyle().setBgImage(null);
			header.getStyle().setBgTransparency(0);
			header.addComponent("West", createLeftIcon());
			header.addComponent("East", createRightIcon());
		}
		return header;
	}

	private Component createRightIcon() {
		if (rightIcon == null) {
			rightIcon = new InfoButton(ActionKeys.SPLASH_SETTING);
		}
		return rightIcon;
	}

	private BoldLabel createAutoLoginCheckBox() {
		if (autoLoginCheckBox == null) {
			autoLoginCheckBox = new BoldLabel("Enable Auto Login.") {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}
			};
		}
		return autoLoginCheckBox;
	}

	private Button createLeftIcon() {
		if (leftIcon == null) {
			leftIcon = new BackButton(ActionKeys.BACK);
		}
		return leftIcon;
	}

	private Container createCenterPanel() {
		if (centerPanel == null) {
			centerPanel = new PaddedContainer() {

				/**
				 * @see com.codename1.ui.Container#calcPreferredSize()
				 */
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 10 * 8);
				}
			};
			centerPanel.setScrollableY(true);
			// add the padding and styles
			centerPanel.getStyle().setPadding(10, 0, 15, 15);
			centerPanel.getStyle().setPaddingUnit(new byte[] {Style.UNIT_TYPE_SCREEN_PERCENTAGE, Style.UNIT_TYPE_SCREEN_PERCENTAGE,
					Style.UNIT_TYPE_SCREEN_PERCENTAGE, Style.UNIT_TYPE_SCREEN_PERCENTAGE});

			centerPanel.setLayout(new BoxLayout(BoxLayout.Y_AXIS));

			// add the email field
			centerPanel.addComponent(createEmailField());
			PlaytLabel spacer = new PlaytLabel() {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 30);
				}
			};
			centerPanel.addComponent(spacer);
			// add the password field
			centerPanel.addComponent(createPasswordField());
			// add the auto login check box
			centerPanel.addComponent(createAutoLoginCheckBox());
			centerPanel.addComponent(createLoginRow());
			centerPanel.addComponent(createForgotPasswordRow());

			// create the error remind label
			centerPanel.addComponent(createRemindLabel());

			// add the login button
			centerPanel.addComponent(createFacebookButton());

			// disable the scroll on x-axis
			centerPanel.setScrollableX(false);
		}
		return centerPanel;
	}

	private Container createLoginRow() {
		if (loginRow == null) {
			loginRow = new PaddedContainer() {

				/**
				 * @see com.codename1.ui.Container#calcPreferredSize()
				 */
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}
			};
			loginRow.getStyle().setMargin(2, 2, 5, 5);

			loginRow.setLayout(new BorderLayout());
			loginRow.addComponent("Center", createLoginButton());
		}
		return loginRow;
	}

	private Container createForgotPasswordRow() {
		if (forgotPasswordRow == null) {
			forgotPasswordRow = new PaddedContainer() {

				/**
				 * @see com.codename1.ui.Container#calcPreferredSize()
				 */
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}
			};
			forgotPasswordRow.getStyle().setMargin(0, 0, 5, 5);
			forgotPasswordRow.setLayout(new BorderLayout());
			forgotPasswordRow.addComponent("Center", createForgotPasswordButton());
		}
		return forgotPasswordRow;
	}

	private Label createRemindLabel() {
		if (remindLabel == null) {
			remindLabel = new PlaytLabel(" ") {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(
							DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT
									/ 12);
				}
			};
			remindLabel.getStyle().setBgImage(ThemeManager.getInstance().getImage("remindLabel.png"));
		}
		return remindLabel;
	}

	private Button createFacebookButton() {
		if (facebookButton == null) {
			facebookButton = new IconButton(ThemeManager.getInstance()
					.getImage("FacebookButton.png"),
					ActionKeys.SPLASH_FACEBOOK_LOGIN);
		}
		return facebookButton;
	}

	private Button createLoginButton() {
		if (loginButton == null) {
			loginButton = TransButton.createLogInButton();
		}
		return loginButton;
	}

	private Button createForgotPasswordButton() {
		if (forgotPasswordButton == null) {
			forgotPasswordButton = TransButton.createForgotPasswordButton();
		}
		return forgotPasswordButton;
	}

	private Component createPasswordField() {
		if (passwordField == null) {
			passwordField = TransparentTextField
					.createPasswordField();
		}
		return passwordField;
	}

	private Component createEmailField() {
		if (emailField == null) {
			emailField = TransparentTextField.createEmailField();
		}
		return emailField;
	}

	@Override
	public void setValue(String key, Object value) {
		if ("EMAILLOGIN_EMAIL".equalsIgnoreCase(key)) {
			// set the email value
			emailField.setText((String) value);
		} else if ("EMAILLOGIN_PASSWORD"
				.equalsIgnoreCase(key)) {
			// set the password value
			passwordField.setText((String) value);
		} else if ("SETTING_ENABLE_AUTO_LOGIN".equals(key)) {
			boolean booleanValue = (Boolean) value;
			createAutoLoginCheckBox().setSelected(booleanValue);
		}
	}

	@Override
	public Object getValue(String key) {
		if ("EMAILLOGIN_EMAIL".equalsIgnoreCase(key)) {
			return this.emailField.getText();
		} else if ("EMAILLOGIN_PASSWORD"
				.equalsIgnoreCase(key)) {
			return passwordField.getText();
		} else if ("SETTING_ENABLE_AUTO_LOGIN".equals(key)) {
			return createAutoLoginCheckBox().isSelected();
		}
		return null;
	}

	@Override
	public void bindView(ActionListener listener) {
		addCommandListener(listener);
	}
}
