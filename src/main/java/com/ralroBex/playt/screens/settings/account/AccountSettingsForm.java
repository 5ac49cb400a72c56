/*
 * Controls the account editing screen through an EditAccountForm model. refreshView copies the
 * current user and the auto-login setting into model fields. On submit, the edits go to the
 * server; on success the session is refreshed, the auto-login choice is saved and the
 * LeaveRestaurantForm controller is resumed.
 */
package com.ralroBex.playt.screens.settings.account;

import com.codename1.ui.Command;
import com.codename1.ui.Dialog;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.ServerCalls;
import com.ralroBex.playt.menu.model.UserInfo;
import com.ralroBex.playt.controllers.ContainerController;
import com.ralroBex.playt.ordering.LeaveRestaurantForm;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.view.controllers.screens.account.forms.EditAccountForm;
import com.codename1.ui.events.ActionEvent;

public class AccountSettingsForm extends ContainerController {

	private boolean validateInputs(){
        // Sends the edit to the server rather than checking fields locally. The first argument is
        // the user's first name, and the rest are model values. A null reply means success; any
        // other reply is shown as an error dialog and the method returns false.
        String error = ServerCalls.editProfile(AppState.getUser().getFirstName(),
        (String) getModel().getValue("EDIT_INFO_EMAIL"), (String) getModel().getValue("EDIT_INFO_NICKNAME"), (String) getModel().getValue("EDIT_INFO_CUR_PASSWORD"),
        (String) getModel().getValue("EDIT_INFO_NEW_PASSWORD"));

        if (error == null)
            return true;
        else
            Dialog.show("Error", error , "OK", null);
        return false;
	}

	private void saveAutoLogin(){
		// The model value must be a non-null Boolean, or unboxing throws.
		boolean autoLogin = (Boolean)getModel().getValue("SETTING_ENABLE_AUTO_LOGIN");
		AppSettings.setAutoLogin(autoLogin);
	}
	
	@Override
	public void actionPerformed(ActionEvent action) {
		Command key = action.getCommand();
		
		if (key == ActionKeys.EDIT_INFO_SUBMIT) {
			if (validateInputs()) {
                // Runs only after the server accepted the edit; the session is refreshed before
                // the setting is saved and the screen is left.
                ServerCalls.refreshSession();
				saveAutoLogin();
				GuiManager.getController(LeaveRestaurantForm.class).resume();
			}
		} else if (key == ActionKeys.EDIT_INFO_RESET) {
			// Discards typed input by reloading every field from the user and settings.
			refreshView();
		} else if (key == ActionKeys.GOTO_USER_HOME_SCREEN) {
			GuiManager.getController(LeaveRestaurantForm.class).resume();
		}
		
	}

	@Override
	public void refreshView() {
		//populate fields
        UserInfo user = AppState.getUser();

        // A user with role 0 gets an empty, unverified email field; any other role gets the first
        // name shown as a verified email.
        if (user.getRole() == 0)
        {
		    getModel().setValue("EDIT_INFO_EMAIL", "");
            getModel().setValue("EDIT_INFO_EMAIL_VERIFIED", false);
        }
        else
        {
            getModel().setValue("EDIT_INFO_EMAIL", user.getFirstName());
            getModel().setValue("EDIT_INFO_EMAIL_VERIFIED", true);
        }

        // The nickname and both password fields are cleared on every refresh, so reset also
        // empties them.
        getModel().setValue("EDIT_INFO_NICKNAME", "");
        getModel().setValue("EDIT_INFO_CUR_PASSWORD", "");
        getModel().setValue("EDIT_INFO_NEW_PASSWORD", "");

		boolean autoLogin = AppSettings.isAutoLogin();
		getModel().setValue("SETTING_ENABLE_AUTO_LOGIN", autoLogin);
		
		// Runs after all setValue calls so the model updates once with the final values.
		getModel().revalidate();
	}

	@Override
	protected BaseContainerController createModel() {
		return new EditAccountForm();
	}

}
