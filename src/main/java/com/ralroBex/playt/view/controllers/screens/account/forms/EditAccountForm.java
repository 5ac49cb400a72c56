/*
 * Lets a signed-in user edit nickname, email, auto-login and password, with Reset and Submit
 * buttons and a back button at the top. Each widget is built lazily by a create method that caches
 * it in a field, so the constructor, attachView, getValue and setValue all work on the same
 * instances in whatever order they run. attachView hands one listener to the back, Submit and
 * Reset buttons, and each button carries its own command. Callers read and write field contents
 * through string keys in getValue and setValue; refresh does nothing.
 */
package com.ralroBex.playt.view.controllers.screens.account.forms;

import com.codename1.ui.events.ActionListener;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.FlowLayout;
import com.codename1.ui.layouts.GridLayout;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.actions.DeviceConstants;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.ui.BoldLabel;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.TextDividerLine;
import com.ralroBex.playt.ui.UnderlineTextField;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.codename1.ui.Button;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.TextField;
import com.codename1.ui.table.TableLayout;
import com.codename1.ui.TextArea;

public class EditAccountForm extends BaseContainerController {
	private Container content;
	private TextField emailField;
	private TextField curPasswordField;
	private TextField newPasswordField;
	private TextField nicknameField;
	private Button submitButton;
	private Button resetButton;
	private Container buttonBar;
	private Label title;
	private Label emailLabel;
	private Button backButton;
	private Label oldPasswordLabel;
	private Label newPasswordLabel;
	private Label nickNameLabel;
	private BoldLabel autoLoginCheckbox;

	public EditAccountForm() {
		// Scrolling is off for the whole container, and the table below sizes its rows as
		// percentages of the space left under the back bar.
		setScrollable(false);
		setLayout(new BorderLayout());
		// the back arrow at the left, as on the other screens
		addComponent(BorderLayout.NORTH, FlowLayout.encloseIn(createBackButton()));
		addComponent("Center", createContent());
	}

	/**
	 * Every create method keeps the same rule: the first call builds and stores the widget, and
	 * later calls return the stored one, so calling it again never makes a second copy.
	 */
	private Label createOldPasswordLabel() {
		if (oldPasswordLabel == null) {
			oldPasswordLabel = new PlaytLabel(true);
			oldPasswordLabel.setText("Old Password:");
		}
		return oldPasswordLabel;
	}

	private Label createNewPasswordLabel() {
		if (newPasswordLabel == null) {
			newPasswordLabel = new PlaytLabel(true);
			newPasswordLabel.setText("New Password:");
		}
		return newPasswordLabel;
	}

	private Label createNickNameLabel() {
		if (nickNameLabel == null) {
			nickNameLabel = new PlaytLabel(true);
			nickNameLabel.setText("Nick name:");
		}
		return nickNameLabel;
	}

	private TextField createEmailField() {
		if (emailField == null) {
			emailField = new UnderlineTextField();
			emailField.setHint("Example: someone@mail.example");
		}
		return emailField;
	}

	private TextField createCurPasswordField() {
		if (curPasswordField == null) {
			curPasswordField = new UnderlineTextField();
			curPasswordField.setHint("Optional");
			// password input constraint
			curPasswordField.setConstraint(TextArea.PASSWORD);
		}
		return curPasswordField;
	}

	private TextField createNewPasswordField() {
		if (newPasswordField == null) {
			newPasswordField = new UnderlineTextField();
			newPasswordField.setHint("Optional");
			// password input constraint
			newPasswordField.setConstraint(TextArea.PASSWORD);
		}
		return newPasswordField;
	}

	private TextField createNicknameField() {
		if (nicknameField == null) {
			nicknameField = new UnderlineTextField();
			nicknameField.setHint("Optional");
		}
		return nicknameField;
	}

	private Button createSubmitButton() {
		if (submitButton == null) {
			submitButton = new FillButton();
			submitButton.setCommand(ActionKeys.EDIT_INFO_SUBMIT);
			submitButton.setText("Submit");
		}
		return submitButton;
	}

	private Button createResetButton() {
		if (resetButton == null) {
			resetButton = new FillButton();
			resetButton.setCommand(ActionKeys.EDIT_INFO_RESET);
			resetButton.setText("Reset");
		}
		return resetButton;
	}

	private Container createButtonBar() {
		if (buttonBar == null) {
			buttonBar = new Container();
			// One row with two equal cells holds Reset on the left and Submit on the right, in the
			// order they are added.
			buttonBar.setLayout(new GridLayout(1, 2));
			buttonBar.addComponent(createResetButton());
			buttonBar.addComponent(createSubmitButton());
		}
		return buttonBar;
	}

	private Label createTitle() {
		if (title == null) {
			title = new TextDividerLine("Reset your password", 0x999492);
		}
		return title;
	}

	private Label createEmailLabel() {
		if (emailLabel == null) {
			emailLabel = new PlaytLabel(true);
			emailLabel.setText("Email:");
		}
		return emailLabel;
	}

	private Button createBackButton() {
		if (backButton == null) {
			backButton = new BackButton(ActionKeys.GOTO_USER_HOME_SCREEN);
		}
		return backButton;
	}

	/**
	 * A BoldLabel, which is a CheckBox. getValue reads it through isSelected() and setValue sets it
	 * through setSelected().
	 */
	private BoldLabel createAutoLoginCheckbox() {
		if (autoLoginCheckbox == null) {
			autoLoginCheckbox = new BoldLabel("Enable Auto Login.") {
				@Override
				protected Dimension calcPreferredSize() {
					// The preferred size is fixed at DISPLAY_WIDTH by DISPLAY_HEIGHT / 12, so the
					// row's size does not follow its text.
					return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
				}
			};
		}
		return autoLoginCheckbox;
	}

	private Container createContent() {
		if (content == null) {
			content = new ColorBackgroundContainer();
			// The table has eleven rows in one column, one for each widget added below. The shared
			// constraint gives each row 9% of the height, so the rows take 99% in all.
			content.setLayout(new TableLayout(11, 1));
			TableLayout.Constraint c = new TableLayout.Constraint();
			c.setHeightPercentage(9);
			content.addComponent(c, createNickNameLabel());
			content.addComponent(c, createNicknameField());
			content.addComponent(c, createEmailLabel());
			content.addComponent(c, createEmailField());
			content.addComponent(c, createAutoLoginCheckbox());
			// The divider line separates the profile rows above it from the password rows below
			// it.
			content.addComponent(c, createTitle());
			content.addComponent(c, createOldPasswordLabel());
			content.addComponent(c, createCurPasswordField());
			content.addComponent(c, createNewPasswordLabel());
			content.addComponent(c, createNewPasswordField());
			content.addComponent(c, createButtonBar());
		}
		return content;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void attachView(ActionListener l) {
		// One listener receives presses from all three buttons. The text fields and the checkbox
		// raise nothing here; they are read later through getValue.
		createBackButton().addActionListener(l);
		createSubmitButton().addActionListener(l);
		createResetButton().addActionListener(l);
	}

	@Override
	public Object getValue(String key) {
		// Keys are matched ignoring case, so "edit_info_email" reads the same field. An unknown
		// key or a null key returns null.
		if ("EDIT_INFO_EMAIL".equalsIgnoreCase(key)) {
			return createEmailField().getText();
		} else if ("EDIT_INFO_NICKNAME".equalsIgnoreCase(key)) {
			return createNicknameField().getText();
		} else if ("EDIT_INFO_CUR_PASSWORD".equalsIgnoreCase(key)) {
			return createCurPasswordField().getText();
		} else if ("EDIT_INFO_NEW_PASSWORD".equalsIgnoreCase(key)) {
			return createNewPasswordField().getText();
		} else if ("SETTING_ENABLE_AUTO_LOGIN".equalsIgnoreCase(key)) {
			// The checkbox state comes back as a boxed Boolean, while every other key returns a
			// String.
			return Boolean.valueOf(createAutoLoginCheckbox().isSelected());
		} else {
			return null;
		}
	}

	@Override
	public void setValue(String key, Object value) {
		// Text-field keys store String.valueOf(value), so a non-String such as the Integer 42 is
		// written as "42".
		String str = String.valueOf(value);
		if ("EDIT_INFO_EMAIL".equalsIgnoreCase(key)) {
			createEmailField().setText(str);
		} else if ("EDIT_INFO_NICKNAME".equalsIgnoreCase(key)) {
			createNicknameField().setText(str);
		} else if ("EDIT_INFO_CUR_PASSWORD".equalsIgnoreCase(key)) {
			createCurPasswordField().setText(str);
		} else if ("EDIT_INFO_NEW_PASSWORD".equalsIgnoreCase(key)) {
			createNewPasswordField().setText(str);
		} else if ("EDIT_INFO_EMAIL_VERIFIED".equalsIgnoreCase(key)) {
			// This key can only be written, because getValue has no branch for it. The value must
			// be a non-null Boolean, or the cast or unboxing throws. True locks the email field
			// against edits and false unlocks it.
			boolean verified = (Boolean) value;
			createEmailField().setEditable(!verified);
		} else if ("SETTING_ENABLE_AUTO_LOGIN".equals(key)) {
			boolean sel = (Boolean) value;
			createAutoLoginCheckbox().setSelected(sel);
		}
	}
}
