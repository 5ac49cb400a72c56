/*
 * Offers a placeholder account screen with one way out: GOTO_USER_HOME_SCREEN, which resumes the
 * LeaveRestaurantForm controller through GuiManager.
 */
package com.ralroBex.playt.screens.settings.account;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.ContainerController;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ordering.LeaveRestaurantForm;
import com.ralroBex.playt.view.controllers.screens.account.forms.ClaimInstructionsForm;
import com.codename1.ui.events.ActionEvent;

/**
 * Controller that shows ClaimInstructionsForm. Its back button returns to the restaurant home, and
 * a refresh does nothing.
 */
public class EmptyAccountForm extends ContainerController {

	@Override
	public void actionPerformed(ActionEvent action) {
		// Every other command is ignored, so this screen offers no other navigation.
		if (action.getCommand() == ActionKeys.GOTO_USER_HOME_SCREEN) {
			GuiManager.getController(LeaveRestaurantForm.class).resume();
		}
	}

	/**
	 * Sets no model values, so a refresh leaves the screen as it was created.
	 */
	@Override
	public void refreshView() {
	    
	}

	@Override
	protected BaseContainerController createModel() {
		return new ClaimInstructionsForm();
	}

}
