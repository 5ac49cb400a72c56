/*
 * Controller whose model is a MapScreen and whose refreshView does nothing. Its only handled
 * command, GOTO_RESTAURANT_INFO, calls pause() on the MenuController that GuiManager returns, and
 * every other command is ignored.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.MapScreen;
import com.codename1.ui.Command;
import com.codename1.ui.events.ActionEvent;

/**
 * Controller for MapScreen
 *
 */
public class HomeReturnController extends BaseFormController {
	
	@Override
	protected BaseController createModel() {
		return new MapScreen();
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		Command command = evt.getCommand();
		
		if(command == ActionKeys.GOTO_RESTAURANT_INFO) {
			GuiManager.getController(MenuController.class).pause();
			
		}
		
	}

	@Override
	protected void refreshView() {
		
	}
	
}
