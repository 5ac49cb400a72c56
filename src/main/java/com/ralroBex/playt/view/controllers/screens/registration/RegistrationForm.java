package com.ralroBex.playt.view.controllers.screens.registration;

import com.codename1.ui.Dialog;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.actions.DeviceConstants;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.ui.UnderlineTextField;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.codename1.ui.Button;
import com.codename1.ui.CheckBox;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.TextField;
import com.codename1.ui.TextArea;

/**
 * Registration input screen. Values move through setValue and getValue by case-insensitive key.
 * Both use the same spellings, including "REGISTRATION_CONGFIRM", so callers must match them apart
 * from case.
 */
public class RegistrationForm extends BaseController {
	private TitleContainer header;
	private Button backButton;
	private ColorBackgroundContainer content;
	private Label emailField;
	private Label passwordField;
	private Label confirmField;
	private Label nicknameField;
	private Label cardNumberField;
	private Label pinField;
	private TextField emailError;
	private TextField passwordError;
	private TextField confirmError;
	private TextField nicknameError;
	private TextField cardNumberError;
	private TextField pinError;
	private Button continueButton;
	private CheckBox noLinkCheckbox;

	private TitleContainer createHeader() {
		if (header == null) {
			header = new TitleContainer("Registration");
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

	private Label createEmailField() {
		if (emailField == null) {
			emailField = new PlaytLabel(true) {

				@Override
				protected Dimension calcPreferredSize() {
					// Width is the DISPLAY_HEIGHT constant and height is a twelfth of
					// DISPLAY_WIDTH, truncated: a 500-wide display gives 41. Every field row here
					// uses the same size.
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			emailField.setText("Email*");
		}
		return emailField;
	}

	private Label createPasswordField() {
		if (passwordField == null) {
			passwordField = new PlaytLabel(true) {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			passwordField.setText("Password*");
		}
		return passwordField;
	}

	private Label createConfirmField() {
		if (confirmField == null) {
			confirmField = new PlaytLabel(true) {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			confirmField.setText("Confirm*");
		}
		return confirmField;
	}

	private Label createNicknameField() {
		if (nicknameField == null) {
			nicknameField = new PlaytLabel(true) {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			nicknameField.setText("Nickname:");
		}
		return nicknameField;
	}

	private TextField createEmailError() {
		if (emailError == null) {
			emailError = new UnderlineTextField() {

				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			emailError.setHint("Your email will be your account name.");
		}
		return emailError;
	}

	private TextField createPasswordError() {
		if (passwordError == null) {
			passwordError = new UnderlineTextField() {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			passwordError.setHint("Please type in your password (4-12 digits).");
			// password input constraint
			passwordError.setConstraint(TextArea.PASSWORD);
		}
		return passwordError;
	}

	private TextField createConfirmError() {
		if (confirmError == null) {
			confirmError = new UnderlineTextField() {

				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			confirmError.setHint("Please type in your password again.");
			// password input constraint
			confirmError.setConstraint(TextArea.PASSWORD);
		}
		return confirmError;
	}

	private TextField createNicknameError() {
		if (nicknameError == null) {
			nicknameError = new UnderlineTextField() {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			nicknameError.setHint("Optional.");
		}
		return nicknameError;
	}

	private Button createContinueButton() {
		if (continueButton == null) {
			continueButton = new FillButton();
			continueButton.setCommand(ActionKeys.GOTO_REGISTRATION_CONFIRM);
			continueButton.setText("Continue");
		}
		return continueButton;
	}

	private CheckBox createNoLinkCheckbox() {
		if (noLinkCheckbox == null) {
			noLinkCheckbox = new CheckBox();
			noLinkCheckbox.setText("Do not have myNorthgate Account");
			// The listener reaches the card and PIN fields through their create methods, so it
			// works even when those rows were never added to the content.
			noLinkCheckbox.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent evt) {
					if (noLinkCheckbox.isSelected()) {
						// ask before giving up the account link; undo the selection if declined
						if (Dialog.show("Warning",
								"You cannot pay by one card account if you do not link the northgate account. Are you sure you do not want to link the account?",
								"Yes", "No")) {
							// Runs only on "Yes", because Dialog.show returns true for the first
							// command.
							createCardNumberError().clear();
							createPinError().clear();
							createCardNumberError().setEnabled(false);
							createPinError().setEnabled(false);
						} else {
							noLinkCheckbox.setSelected(false);
						}
					} else {
						// Unchecking asks nothing and reverses the setEnabled(false) calls made on "Yes".
						createCardNumberError().setEnabled(true);
						createPinError().setEnabled(true);
					}
				}
			});
		}
		return noLinkCheckbox;
	}

	private Label createCardNumberField() {
		if (cardNumberField == null) {
			cardNumberField = new PlaytLabel(true) {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			cardNumberField.setText("Value Card Number:");
		}
		return cardNumberField;
	}

	private Label createPinField() {
		if (pinField == null) {
			pinField = new PlaytLabel(true) {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			pinField.setText("PIN");
		}
		return pinField;
	}

	private TextField createCardNumberError() {
		if (cardNumberError == null) {
			cardNumberError = new UnderlineTextField() {

				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			cardNumberError.setHint("Required.");
		}
		return cardNumberError;
	}

	private TextField createPinError() {
		if (pinError == null) {
			pinError = new UnderlineTextField() {

				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			pinError.setHint("Required.");
		}
		return pinError;
	}

	private Container createContent() {
		if (content == null) {
			content = new ColorBackgroundContainer();
			// Rows appear on screen in the order they are added below.
			content.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
			content.addComponent(createEmailField());
			content.addComponent(createEmailError());
			content.addComponent(createPasswordField());
			content.addComponent(createPasswordError());
			content.addComponent(createConfirmField());
			content.addComponent(createConfirmError());
			// The flag is read once, when the content is first built. Changing it later does not
			// add or remove the card and PIN rows on this screen instance.
			if (AppSettings.autoLoginOverride) {
				content.addComponent(createNoLinkCheckbox());
				content.addComponent(createCardNumberField());
				content.addComponent(createCardNumberError());
				content.addComponent(createPinField());
				content.addComponent(createPinError());
			}
			content.addComponent(createNicknameField());
			content.addComponent(createNicknameError());
			// Spacer between the nickname row and Continue. Its height is DISPLAY_WIDTH / 25, e.g.
			// 20 on a 500-wide display.
			PlaytLabel l = new PlaytLabel() {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH / 25);
				}
			};
			content.addComponent(l);
			content.addComponent(createContinueButton());
			content.setScrollableY(true);
			content.setScrollableX(false);
		}
		return content;
	}

	@Override
	public void setValue(String key, Object value) {
		if ("REGISTRATION_EMAIL".equalsIgnoreCase(key)) {
			// String casts here pass null through; any other non-String value throws
			// ClassCastException.
			createEmailError().setText((String) value);
		} else if ("REGISTRATION_PASSWORD".equalsIgnoreCase(key)) {
			createPasswordError().setText((String) value);
		} else if ("REGISTRATION_CONGFIRM".equalsIgnoreCase(key)) {
			createConfirmError().setText((String) value);
		} else if ("REGISTRATION_NICKNAME".equalsIgnoreCase(key)) {
			createNicknameError().setText((String) value);
		} else if ("REGISTRATION_NOT_LINK".equalsIgnoreCase(key)) {
			// Unboxing: a null value throws NullPointerException and a non-Boolean throws
			// ClassCastException.
			boolean nolink = (Boolean) value;
			createNoLinkCheckbox().setSelected(nolink);
			// Both link fields get clear() whatever the new checkbox state is.
			createCardNumberError().clear();
			createPinError().clear();
		} else if ("REGISTRATION_LINK_ACCOUNT_NUM".equalsIgnoreCase(key)) {
			createCardNumberError().setText((String) value);
		} else if ("REGISTRATION_LINK_PIN_NUM".equalsIgnoreCase(key)) {
			createPinError().setText((String) value);
		}
	}

	@Override
	protected void buildLayout() {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().addComponent("North", createHeader());
		getContentPane().addComponent("Center", createContent());
		setScrollable(false);
		setBackCommand(ActionKeys.BACK);
	}

	@Override
	public Object getValue(String key) {
		if ("REGISTRATION_EMAIL".equalsIgnoreCase(key)) {
			return createEmailError().getText();
		} else if ("REGISTRATION_PASSWORD".equalsIgnoreCase(key)) {
			return createPasswordError().getText();
		} else if ("REGISTRATION_CONGFIRM".equalsIgnoreCase(key)) {
			return createConfirmError().getText();
		} else if ("REGISTRATION_NICKNAME".equalsIgnoreCase(key)) {
			return createNicknameError().getText();
		} else if ("REGISTRATION_NOT_LINK".equalsIgnoreCase(key)) {
			// The checkbox is created on demand, so this key can be read before the layout is
			// built.
			return Boolean.valueOf(createNoLinkCheckbox().isSelected());
		} else if ("REGISTRATION_LINK_ACCOUNT_NUM".equalsIgnoreCase(key)) {
			// Card and PIN values can be read even when their rows were left out of the layout,
			// because the getters create the fields on demand.
			return createCardNumberError().getText();
		} else if ("REGISTRATION_LINK_PIN_NUM".equalsIgnoreCase(key)) {
			return createPinError().getText();
		} else {
			// Unknown keys return null.
			return null;
		}
	}

	@Override
	public void bindView(ActionListener l) {
		addCommandListener(l);
	}
}
