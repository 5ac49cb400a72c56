package com.ralroBex.playt.screens.settings.account;

import com.codename1.m.b.a_2;
import com.ralroBex.playt.controllers.ContainerController;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.view.controllers.screens.account.forms.ClaimInstructionsForm;

/**
 * Controller that shows ClaimInstructionsForm. It handles no actions, and a refresh does nothing.
 */
public class EmptyAccountForm extends ContainerController {

	@Override
	public void a(a_2 action) {}

	@Override
	public void refreshView() {
	    
	}

	@Override
	protected BaseContainerController createModel() {
		return new ClaimInstructionsForm();
	}

}
