package com.ralroBex.playt.view.controllers.screens.registration;

import com.codename1.m.c_2;
import com.codename1.m.e_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.ui.Dialog;
import com.codename1.m.t;
import com.codename1.m.af;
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

/**
 * Registration input screen. Values move through setValue and getValue by case-insensitive key.
 * Both use the same spellings, including "REGISTRATION_CONGFIRM", so callers must match them apart
 * from case.
 */
public class RegistrationForm extends BaseController {
	private TitleContainer header;
	private c_2 backButton;
	private ColorBackgroundContainer content;
	private t emailField;
	private t passwordField;
	private t confirmField;
	private t nicknameField;
	private t cardNumberField;
	private t pinField;
	private af emailError;
	private af passwordError;
	private af confirmError;
	private af nicknameError;
	private af cardNumberError;
	private af pinError;
	private c_2 continueButton;
	private e_2 noLinkCheckbox;

	private TitleContainer createHeader() {
		if (header == null) {
			header = new TitleContainer("Registration");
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

	private t createEmailField() {
		if (emailField == null) {
			emailField = new PlaytLabel(true) {

				@Override
				protected Dimension e() {
					// Width is the DISPLAY_HEIGHT constant and height is a twelfth of
					// DISPLAY_WIDTH, truncated: a 500-wide display gives 41. Every field row here
					// uses the same size.
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			emailField.b("Email*");
		}
		return emailField;
	}

	private t createPasswordField() {
		if (passwordField == null) {
			passwordField = new PlaytLabel(true) {
				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			passwordField.b("Password*");
		}
		return passwordField;
	}

	private t createConfirmField() {
		if (confirmField == null) {
			confirmField = new PlaytLabel(true) {
				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			confirmField.b("Confirm*");
		}
		return confirmField;
	}

	private t createNicknameField() {
		if (nicknameField == null) {
			nicknameField = new PlaytLabel(true) {
				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			nicknameField.b("Nickname:");
		}
		return nicknameField;
	}

	private af createEmailError() {
		if (emailError == null) {
			emailError = new UnderlineTextField() {

				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			emailError.h("Your email will be your account name.");
		}
		return emailError;
	}

	private af createPasswordError() {
		if (passwordError == null) {
			passwordError = new UnderlineTextField() {
				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			passwordError.h("Please type in your password (4-12 digits).");
			// password input constraint
			passwordError.e(65536);
		}
		return passwordError;
	}

	private af createConfirmError() {
		if (confirmError == null) {
			confirmError = new UnderlineTextField() {

				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			confirmError.h("Please type in your password again.");
			// password input constraint
			confirmError.e(65536);
		}
		return confirmError;
	}

	private af createNicknameError() {
		if (nicknameError == null) {
			nicknameError = new UnderlineTextField() {
				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			nicknameError.h("Optional.");
		}
		return nicknameError;
	}

	private c_2 createContinueButton() {
		if (continueButton == null) {
			continueButton = new FillButton();
			continueButton.a(ActionKeys.GOTO_REGISTRATION_CONFIRM);
			continueButton.b("Continue");
		}
		return continueButton;
	}

	private e_2 createNoLinkCheckbox() {
		if (noLinkCheckbox == null) {
			noLinkCheckbox = new e_2();
			noLinkCheckbox.b("Do not have myNorthgate Account");
			// The listener reaches the card and PIN fields through their create methods, so it
			// works even when those rows were never added to the content.
			noLinkCheckbox.a(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent evt) {
					if (noLinkCheckbox.B()) {
						// ask before giving up the account link; undo the selection if declined
						if (Dialog.show("Warning",
								"You cannot pay by one card account if you do not link the northgate account. Are you sure you do not want to link the account?",
								"Yes", "No")) {
							// Runs only on "Yes", because Dialog.show returns true for the first
							// command.
							createCardNumberError().bQ();
							createPinError().bQ();
							createCardNumberError().s(false);
							createPinError().s(false);
						} else {
							noLinkCheckbox.d(false);
						}
					} else {
						// Unchecking asks nothing and reverses the s(false) calls made on "Yes".
						createCardNumberError().s(true);
						createPinError().s(true);
					}
				}
			});
		}
		return noLinkCheckbox;
	}

	private t createCardNumberField() {
		if (cardNumberField == null) {
			cardNumberField = new PlaytLabel(true) {
				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			cardNumberField.b("Value Card Number:");
		}
		return cardNumberField;
	}

	private t createPinField() {
		if (pinField == null) {
			pinField = new PlaytLabel(true) {
				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			pinField.b("PIN");
		}
		return pinField;
	}

	private af createCardNumberError() {
		if (cardNumberError == null) {
			cardNumberError = new UnderlineTextField() {

				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			cardNumberError.h("Required.");
		}
		return cardNumberError;
	}

	private af createPinError() {
		if (pinError == null) {
			pinError = new UnderlineTextField() {

				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
			pinError.h("Required.");
		}
		return pinError;
	}

	private i_2 createContent() {
		if (content == null) {
			content = new ColorBackgroundContainer();
			// Rows appear on screen in the order they are added below.
			content.a(new BoxLayout(2));
			content.l(createEmailField());
			content.l(createEmailError());
			content.l(createPasswordField());
			content.l(createPasswordError());
			content.l(createConfirmField());
			content.l(createConfirmError());
			// The flag is read once, when the content is first built. Changing it later does not
			// add or remove the card and PIN rows on this screen instance.
			if (AppSettings.autoLoginOverride) {
				content.l(createNoLinkCheckbox());
				content.l(createCardNumberField());
				content.l(createCardNumberError());
				content.l(createPinField());
				content.l(createPinError());
			}
			content.l(createNicknameField());
			content.l(createNicknameError());
			// Spacer between the nickname row and Continue. Its height is DISPLAY_WIDTH / 25, e.g.
			// 20 on a 500-wide display.
			PlaytLabel l = new PlaytLabel() {
				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT,
							DeviceConstants.DISPLAY_WIDTH / 25);
				}
			};
			content.l(l);
			content.l(createContinueButton());
			content.x(true);
			content.m(false);
		}
		return content;
	}

	@Override
	public void setValue(String key, Object value) {
		if ("REGISTRATION_EMAIL".equalsIgnoreCase(key)) {
			// String casts here pass null through; any other non-String value throws
			// ClassCastException.
			createEmailError().b((String) value);
		} else if ("REGISTRATION_PASSWORD".equalsIgnoreCase(key)) {
			createPasswordError().b((String) value);
		} else if ("REGISTRATION_CONGFIRM".equalsIgnoreCase(key)) {
			createConfirmError().b((String) value);
		} else if ("REGISTRATION_NICKNAME".equalsIgnoreCase(key)) {
			createNicknameError().b((String) value);
		} else if ("REGISTRATION_NOT_LINK".equalsIgnoreCase(key)) {
			// Unboxing: a null value throws NullPointerException and a non-Boolean throws
			// ClassCastException.
			boolean nolink = (Boolean) value;
			createNoLinkCheckbox().d(nolink);
			// Both link fields get bQ() whatever the new checkbox state is.
			createCardNumberError().bQ();
			createPinError().bQ();
		} else if ("REGISTRATION_LINK_ACCOUNT_NUM".equalsIgnoreCase(key)) {
			createCardNumberError().b((String) value);
		} else if ("REGISTRATION_LINK_PIN_NUM".equalsIgnoreCase(key)) {
			createPinError().b((String) value);
		}
	}

	@Override
	protected void buildLayout() {
		q().a(new BorderLayout());
		q().a((Object) "North", (h_2) createHeader());
		q().a((Object) "Center", (h_2) createContent());
		y(false);
		d(ActionKeys.BACK);
	}

	@Override
	public Object getValue(String key) {
		if ("REGISTRATION_EMAIL".equalsIgnoreCase(key)) {
			return createEmailError().s();
		} else if ("REGISTRATION_PASSWORD".equalsIgnoreCase(key)) {
			return createPasswordError().s();
		} else if ("REGISTRATION_CONGFIRM".equalsIgnoreCase(key)) {
			return createConfirmError().s();
		} else if ("REGISTRATION_NICKNAME".equalsIgnoreCase(key)) {
			return createNicknameError().s();
		} else if ("REGISTRATION_NOT_LINK".equalsIgnoreCase(key)) {
			// The checkbox is created on demand, so this key can be read before the layout is
			// built.
			return Boolean.valueOf(createNoLinkCheckbox().B());
		} else if ("REGISTRATION_LINK_ACCOUNT_NUM".equalsIgnoreCase(key)) {
			// Card and PIN values can be read even when their rows were left out of the layout,
			// because the getters create the fields on demand.
			return createCardNumberError().s();
		} else if ("REGISTRATION_LINK_PIN_NUM".equalsIgnoreCase(key)) {
			return createPinError().s();
		} else {
			// Unknown keys return null.
			return null;
		}
	}

	@Override
	public void bindView(com.codename1.m.b.b_2 l) {
		k(l);
	}
}
