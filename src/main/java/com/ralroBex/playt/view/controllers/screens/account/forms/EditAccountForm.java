package com.ralroBex.playt.view.controllers.screens.account.forms;

import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.codename1.m.af;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.FlowLayout;
import com.codename1.ui.layouts.GridLayout;
import com.codename1.m.i.b_2;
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

/**
 * Account edit panel. Its content is built in the constructor, so every field exists before
 * attachView or setValue is called.
 */
public class EditAccountForm extends BaseContainerController {
	private i_2 content;
	private af emailHint;
	private af curPasswordHint;
	private af newPasswordHint;
	private af nicknameHint;
	private c_2 submitButton;
	private c_2 resetButton;
	private i_2 buttonBar;
	private t title;
	private t emailLabel;
	private c_2 backButton;
	private t oldPasswordLabel;
	private t newPasswordLabel;
	private t nickNameLabel;
	private BoldLabel autoLoginCheckbox;

	public EditAccountForm() {
		y(false);
		a(new BorderLayout());
		// the back arrow at the left, as on the other screens
		addComponent(BorderLayout.NORTH, FlowLayout.encloseIn(createBackButton()));
		a((Object) "Center", (h_2) createContent());
	}

	private t createOldPasswordLabel() {
		if (oldPasswordLabel == null) {
			oldPasswordLabel = new PlaytLabel(true);
			oldPasswordLabel.b("Old Password:");
		}
		return oldPasswordLabel;
	}

	private t createNewPasswordLabel() {
		if (newPasswordLabel == null) {
			newPasswordLabel = new PlaytLabel(true);
			newPasswordLabel.b("New Password:");
		}
		return newPasswordLabel;
	}

	private t createNickNameLabel() {
		if (nickNameLabel == null) {
			nickNameLabel = new PlaytLabel(true);
			nickNameLabel.b("Nick name:");
		}
		return nickNameLabel;
	}

	private af createEmailHint() {
		if (emailHint == null) {
			emailHint = new UnderlineTextField();
			emailHint.h("Example: someone@mail.example");
		}
		return emailHint;
	}

	private af createCurPasswordHint() {
		if (curPasswordHint == null) {
			curPasswordHint = new UnderlineTextField();
			curPasswordHint.h("Optional");
			// password input constraint
			curPasswordHint.e(65536);
		}
		return curPasswordHint;
	}

	private af createNewPasswordHint() {
		if (newPasswordHint == null) {
			newPasswordHint = new UnderlineTextField();
			newPasswordHint.h("Optional");
			// password input constraint
			newPasswordHint.e(65536);
		}
		return newPasswordHint;
	}

	private af createNicknameHint() {
		if (nicknameHint == null) {
			nicknameHint = new UnderlineTextField();
			nicknameHint.h("Optional");
		}
		return nicknameHint;
	}

	private c_2 createSubmitButton() {
		if (submitButton == null) {
			submitButton = new FillButton();
			submitButton.a(ActionKeys.EDIT_INFO_SUBMIT);
			submitButton.b("Submit");
		}
		return submitButton;
	}

	private c_2 createResetButton() {
		if (resetButton == null) {
			resetButton = new FillButton();
			resetButton.a(ActionKeys.EDIT_INFO_RESET);
			resetButton.b("Reset");
		}
		return resetButton;
	}

	private i_2 createButtonBar() {
		if (buttonBar == null) {
			buttonBar = new i_2();
			// One row and two columns filled in add order: Reset on the left, Submit on the right.
			buttonBar.a(new GridLayout(1, 2));
			buttonBar.l(createResetButton());
			buttonBar.l(createSubmitButton());
		}
		return buttonBar;
	}

	private t createTitle() {
		if (title == null) {
			title = new TextDividerLine("Reset your password", 0x999492);
		}
		return title;
	}

	private t createEmailLabel() {
		if (emailLabel == null) {
			emailLabel = new PlaytLabel(true);
			emailLabel.b("Email:");
		}
		return emailLabel;
	}

	private c_2 createBackButton() {
		if (backButton == null) {
			backButton = new BackButton(ActionKeys.GOTO_USER_HOME_SCREEN);
		}
		return backButton;
	}

	/**
	 * Despite its name this is a BoldLabel. getValue reads it through B() and setValue sets it
	 * through d().
	 */
	private BoldLabel createAutoLoginCheckbox() {
		if (autoLoginCheckbox == null) {
			autoLoginCheckbox = new BoldLabel("Enable Auto Login.") {
				@Override
				protected Dimension e() {
					return new Dimension(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
				}
			};
		}
		return autoLoginCheckbox;
	}

	private i_2 createContent() {
		if (content == null) {
			content = new ColorBackgroundContainer();
			// Eleven rows and one column, exactly the eleven components added below. A new row
			// needs this count raised.
			content.a(new b_2(11, 1));
			// One constraint object is shared by every row.
			b_2.a_2 c = new b_2.a_2();
			c.d(9);
			content.a(c, createNickNameLabel());
			content.a(c, createNicknameHint());
			content.a(c, createEmailLabel());
			content.a(c, createEmailHint());
			content.a(c, createAutoLoginCheckbox());
			content.a(c, createTitle());
			content.a(c, createOldPasswordLabel());
			content.a(c, createCurPasswordHint());
			content.a(c, createNewPasswordLabel());
			content.a(c, createNewPasswordHint());
			content.a(c, createButtonBar());
		}
		return content;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void attachView(com.codename1.m.b.b_2 l) {
		// One listener receives events from the back, submit and reset buttons.
		createBackButton().a(l);
		createSubmitButton().a(l);
		createResetButton().a(l);
	}

	/**
	 * Unknown keys return null.
	 */
	@Override
	public Object getValue(String key) {
		if ("EDIT_INFO_EMAIL".equalsIgnoreCase(key)) {
			return createEmailHint().s();
		} else if ("EDIT_INFO_NICKNAME".equalsIgnoreCase(key)) {
			return createNicknameHint().s();
		} else if ("EDIT_INFO_CUR_PASSWORD".equalsIgnoreCase(key)) {
			return createCurPasswordHint().s();
		} else if ("EDIT_INFO_NEW_PASSWORD".equalsIgnoreCase(key)) {
			return createNewPasswordHint().s();
		} else if ("SETTING_ENABLE_AUTO_LOGIN".equalsIgnoreCase(key)) {
			return Boolean.valueOf(createAutoLoginCheckbox().B());
		} else {
			return null;
		}
	}

	@Override
	public void setValue(String key, Object value) {
		// Converted for every key before matching, so a null value becomes the text "null".
		String str = String.valueOf(value);
		if ("EDIT_INFO_EMAIL".equalsIgnoreCase(key)) {
			createEmailHint().b(str);
		} else if ("EDIT_INFO_NICKNAME".equalsIgnoreCase(key)) {
			createNicknameHint().b(str);
		} else if ("EDIT_INFO_CUR_PASSWORD".equalsIgnoreCase(key)) {
			createCurPasswordHint().b(str);
		} else if ("EDIT_INFO_NEW_PASSWORD".equalsIgnoreCase(key)) {
			createNewPasswordHint().b(str);
		} else if ("EDIT_INFO_EMAIL_VERIFIED".equalsIgnoreCase(key)) {
			// Unboxing: a null value throws NullPointerException.
			boolean verified = (Boolean) value;
			// The flag is negated, so a verified email passes false and an unverified one passes
			// true.
			createEmailHint().c(!verified);
		} else if ("SETTING_ENABLE_AUTO_LOGIN".equals(key)) {
			boolean sel = (Boolean) value;
			createAutoLoginCheckbox().d(sel);
		}
	}
}
