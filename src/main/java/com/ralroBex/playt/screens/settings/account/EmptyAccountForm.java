package com.ralroBex.playt.screens.settings.account;

import com.codename1.ui.events.ActionEvent;
import com.ralroBex.playt.controllers.BaseController;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.view.controllers.screens.account.forms.ClaimInstructionsForm;

/**
 * Controller that shows ClaimInstructionsForm. It handles no actions, and a refresh does nothing.
 */
public class EmptyAccountForm extends BaseController {

	@Override
	public void handleAction(ActionEvent action) {}

	@Override
	public void refreshView() {
	    
	}

	@Override
	protected BaseContainerController createModel() {
		return new ClaimInstructionsForm();
	}

}
