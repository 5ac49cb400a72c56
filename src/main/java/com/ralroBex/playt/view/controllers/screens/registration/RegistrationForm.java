/*
 * Collects email, password, its confirmation and an optional nickname. When
 * AppSettings.autoLoginOverride is set, it also collects a card number and PIN, with a checkbox to
 * skip linking them. Widgets are built lazily by create methods that cache them in fields, so
 * buildLayout, setValue and getValue share the same instances. setValue or getValue create the
 * link widgets even when those widgets were never added to the screen. The Continue and back
 * buttons carry commands, and bindView registers one listener for the form's commands, so that
 * listener receives their presses. Field text moves in and out through string keys matched
 * ignoring case.
 */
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
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.TextField;
import com.codename1.ui.TextArea;

public class RegistrationForm extends BaseController {
	private TitleContainer header;
	private Button backButton;
	private ColorBackgroundContainer content;
	private Label emailLabel;
	private Label passwordLabel;
	private Label confirmLabel;
	private Label nicknameLabel;
	private Label cardNumberLabel;
	private Label pinLabel;
	private TextField emailField;
	private TextField passwordField;
	private TextField confirmField;
	private TextField nicknameField;
	private TextField cardNumberField;
	private TextField pinField;
	private Button continueButton;
	private CheckBox noLinkCheckbox;

	private TitleContainer createHeader() {
		if (header == null) {
			header = new TitleContainer("Registration");
			// The back button sits in the header's West slot, to the left of the title.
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

	private Label createEmailLabel() {
		if (emailLabel == null) {
			emailLabel = new PlaytLabel(true) {

				@Override
				protected Dimension calcPreferredSize() {
					// Width is the DISPLAY_WIDTH constant and height is a twelfth of
					// DISPLAY_HEIGHT, truncated: a DISPLAY_HEIGHT of 500 gives 41. Every field row here
					// uses the same size.
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
			emailLabel.setText("Email*");
		}
		return emailLabel;
	}

	private Label createPasswordLabel() {
		if (passwordLabel == null) {
			passwordLabel = new PlaytLabel(true) {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
			passwordLabel.setText("Password*");
		}
		return passwordLabel;
	}

	private Label createConfirmLabel() {
		if (confirmLabel == null) {
			confirmLabel = new PlaytLabel(true) {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
			confirmLabel.setText("Confirm*");
		}
		return confirmLabel;
	}

	private Label createNicknameLabel() {
		if (nicknameLabel == null) {
			nicknameLabel = new PlaytLabel(true) {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
			nicknameLabel.setText("Nickname:");
		}
		return nicknameLabel;
	}

	private TextField createEmailField() {
		if (emailField == null) {
			emailField = new UnderlineTextField() {

				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
			emailField.setHint("Your email will be your account name.");
		}
		return emailField;
	}

	private TextField createPasswordField() {
		if (passwordField == null) {
			passwordField = new UnderlineTextField() {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
			passwordField.setHint("Please type in your password (4-12 digits).");
			// password input constraint
			passwordField.setConstraint(TextArea.PASSWORD);
		}
		return passwordField;
	}

	private TextField createConfirmField() {
		if (confirmField == null) {
			confirmField = new UnderlineTextField() {

				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
			confirmField.setHint("Please type in your password again.");
			// password input constraint
			confirmField.setConstraint(TextArea.PASSWORD);
		}
		return confirmField;
	}

	private TextField createNicknameField() {
		if (nicknameField == null) {
			nicknameField = new UnderlineTextField() {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
			nicknameField.setHint("Optional.");
		}
		return nicknameField;
	}

	private Button createContinueButton() {
		if (continueButton == null) {
			continueButton = new FillButton();
			// Pressing Continue sends GOTO_REGISTRATION_CONFIRM to the form's command listeners.
			// This class checks none of the entries itself.
			continueButton.setCommand(ActionKeys.GOTO_REGISTRATION_CONFIRM);
			continueButton.setText("Continue");
		}
		return continueButton;
	}

	private CheckBox createNoLinkCheckbox() {
		if (noLinkCheckbox == null) {
			// The listener below runs after each toggle by the user, when isSelected already
			// reports the new state.
			noLinkCheckbox = new CheckBox();
			noLinkCheckbox.setText("Do not have myNorthgate Account");
			noLinkCheckbox.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent evt) {
					if (noLinkCheckbox.isSelected()) {
						// ask before giving up the account link; undo the selection if declined
						if (Dialog.show("Warning",
								"You cannot pay by one card account if you do not link the northgate account. Are you sure you do not want to link the account?",
								"Yes", "No")) {
							// Dialog.show waits for the answer and returns true for the first
							// button, "Yes". Choosing it wipes the card number and PIN and
							// disables both fields.
							createCardNumberField().clear();
							createPinField().clear();
							createCardNumberField().setEnabled(false);
							createPinField().setEnabled(false);
						} else {
							// Declining unchecks the box again and leaves both fields as they
							// were.
							noLinkCheckbox.setSelected(false);
						}
					} else {
						// Unchecking asks nothing and reverses the setEnabled(false) calls made on "Yes".
						createCardNumberField().setEnabled(true);
						createPinField().setEnabled(true);
					}
				}
			});
		}
		return noLinkCheckbox;
	}

	private Label createCardNumberLabel() {
		if (cardNumberLabel == null) {
			cardNumberLabel = new PlaytLabel(true) {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
			cardNumberLabel.setText("Value Card Number:");
		}
		return cardNumberLabel;
	}

	private Label createPinLabel() {
		if (pinLabel == null) {
			pinLabel = new PlaytLabel(true) {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
			pinLabel.setText("PIN");
		}
		return pinLabel;
	}

	private TextField createCardNumberField() {
		if (cardNumberField == null) {
			cardNumberField = new UnderlineTextField() {

				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
			// The "Required." hint applies only while the link section is shown, and the checkbox
			// can clear and disable this field and the PIN field.
			cardNumberField.setHint("Required.");
		}
		return cardNumberField;
	}

	private TextField createPinField() {
		if (pinField == null) {
			pinField = new UnderlineTextField() {

				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
			pinField.setHint("Required.");
		}
		return pinField;
	}

	private Container createContent() {
		if (content == null) {
			content = new ColorBackgroundContainer();
			// A vertical box stacks the rows in the order they are added: 15 children with the
			// link section (labels, fields, checkbox, spacer and button), and 10 without it.
			content.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
			content.addComponent(createEmailLabel());
			content.addComponent(createEmailField());
			content.addComponent(createPasswordLabel());
			content.addComponent(createPasswordField());
			content.addComponent(createConfirmLabel());
			content.addComponent(createConfirmField());
			// The link section is added only if AppSettings.autoLoginOverride is true when content
			// is first built. Content is built once, so a later change to that setting neither
			// adds nor removes the section.
			if (AppSettings.autoLoginOverride) {
				content.addComponent(createNoLinkCheckbox());
				content.addComponent(createCardNumberLabel());
				content.addComponent(createCardNumberField());
				content.addComponent(createPinLabel());
				content.addComponent(createPinField());
			}
			content.addComponent(createNicknameLabel());
			content.addComponent(createNicknameField());
			// Spacer between the nickname row and Continue. Its height is DISPLAY_HEIGHT / 25, e.g.
			// 20 when DISPLAY_HEIGHT is 500.
			PlaytLabel spacer = new PlaytLabel() {
				@Override
				protected Dimension calcPreferredSize() {
					return new Dimension(DeviceConstants.DISPLAY_WIDTH,
							DeviceConstants.DISPLAY_HEIGHT / 25);
				}
			};
			content.addComponent(spacer);
			// Continue sits last, below the spacer, so on short screens the user reaches it by
			// scrolling.
			content.addComponent(createContinueButton());
			// Only the content scrolls, and only vertically. With form scrolling turned off in
			// buildLayout, the header stays fixed while the rows scroll beneath it.
			content.setScrollableY(true);
			content.setScrollableX(false);
		}
		return content;
	}

	@Override
	public void setValue(String key, Object value) {
		// Keys are compared ignoring case. Each text key expects a String or null; any other type
		// throws ClassCastException.
		if ("REGISTRATION_EMAIL".equalsIgnoreCase(key)) {
			createEmailField().setText((String) value);
		} else if ("REGISTRATION_PASSWORD".equalsIgnoreCase(key)) {
			createPasswordField().setText((String) value);
		} else if ("REGISTRATION_CONGFIRM".equalsIgnoreCase(key)) {
			createConfirmField().setText((String) value);
		} else if ("REGISTRATION_NICKNAME".equalsIgnoreCase(key)) {
			createNicknameField().setText((String) value);
		} else if ("REGISTRATION_NOT_LINK".equalsIgnoreCase(key)) {
			// The value must be a non-null Boolean, because a null throws when it is unboxed.
			boolean nolink = (Boolean) value;
			createNoLinkCheckbox().setSelected(nolink);
			// Both link fields get clear() whatever the new checkbox state is.
			createCardNumberField().clear();
			createPinField().clear();
		} else if ("REGISTRATION_LINK_ACCOUNT_NUM".equalsIgnoreCase(key)) {
			createCardNumberField().setText((String) value);
		} else if ("REGISTRATION_LINK_PIN_NUM".equalsIgnoreCase(key)) {
			createPinField().setText((String) value);
		}
	}

	@Override
	protected void buildLayout() {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().addComponent("North", createHeader());
		getContentPane().addComponent("Center", createContent());
		setScrollable(false);
		// The device back key sends the same BACK command as the header's back button, so one
		// handler covers both.
		setBackCommand(ActionKeys.BACK);
	}

	@Override
	public Object getValue(String key) {
		// Unknown keys and null return null. REGISTRATION_NOT_LINK returns a Boolean, and every
		// other handled key returns the field's text.
		if ("REGISTRATION_EMAIL".equalsIgnoreCase(key)) {
			return createEmailField().getText();
		} else if ("REGISTRATION_PASSWORD".equalsIgnoreCase(key)) {
			return createPasswordField().getText();
		} else if ("REGISTRATION_CONGFIRM".equalsIgnoreCase(key)) {
			return createConfirmField().getText();
		} else if ("REGISTRATION_NICKNAME".equalsIgnoreCase(key)) {
			return createNicknameField().getText();
		} else if ("REGISTRATION_NOT_LINK".equalsIgnoreCase(key)) {
			// Reading this key creates the checkbox if the link section was never built, so it
			// then reports false unless setValue has selected it.
			return Boolean.valueOf(createNoLinkCheckbox().isSelected());
		} else if ("REGISTRATION_LINK_ACCOUNT_NUM".equalsIgnoreCase(key)) {
			return createCardNumberField().getText();
		} else if ("REGISTRATION_LINK_PIN_NUM".equalsIgnoreCase(key)) {
			return createPinField().getText();
		} else {
			return null;
		}
	}

	@Override
	public void bindView(ActionListener l) {
		// Every button on this screen carries a command, so this one listener sees back, Continue
		// and the device back key. The checkbox uses its own listener instead.
		addCommandListener(l);
	}
}
