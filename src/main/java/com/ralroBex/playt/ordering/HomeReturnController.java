package com.ralroBex.playt.ordering;

import com.codename1.m.g_2;
import com.codename1.m.b.a_2;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.MapScreen;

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
	public void a(a_2 evt) {
		g_2 command = evt.j();
		
		// GOTO_RESTAURANT_INFO is the only command handled; every other command is ignored here.
		if(command == ActionKeys.GOTO_RESTAURANT_INFO) {
			GuiManager.getController(MenuController.class).pause();
			
		}
		
	}

	/**
	 * The map screen takes no data from this controller.
	 */
	@Override
	protected void refreshView() {
		
	}
	
}
