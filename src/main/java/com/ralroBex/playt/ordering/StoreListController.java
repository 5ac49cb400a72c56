/*
 * Controller for the restaurant finder screen, using a RestaurantFinderScreen model. A tap on a
 * list item makes that store the AppState selection and resumes MenuController; other events are
 * commands for logout and for reloading the store list. refreshView acts only when DataStore holds
 * no GPS location, fetching one on the UI thread and re-sorting the stores by distance from it.
 */
package com.ralroBex.playt.ordering;

import com.codename1.location.Location;
import com.codename1.location.LocationManager;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.controllers.SplashController;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.RestaurantFinderScreen;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.core.GeoUtils;
import com.ralroBex.playt.core.ServerCalls;
import com.ralroBex.playt.core.StateReset;
import com.codename1.io.Log;
import com.codename1.ui.Command;
import com.codename1.ui.Component;
import com.codename1.ui.Dialog;
import com.codename1.ui.Display;
import com.codename1.ui.List;
import com.codename1.ui.events.ActionEvent;

public class StoreListController extends BaseFormController {

	@Override
	public void actionPerformed(ActionEvent evt) {
		
		Component source = evt.getComponent();
		
		// List selections are told apart from commands by the source component, before any command
		// is read.
		if(source instanceof List) {
			Log.p("select list");
			// item selected
			List sourceList = (List) source;
			StoreInfo selectedStore = (StoreInfo) sourceList.getSelectedItem();
			
			// A null selection, such as an event with nothing selected, is ignored.
			if(selectedStore != null) {
				AppState.setSelectedStore(selectedStore);
				GuiManager.getController(MenuController.class).resume();
			}
			
		} else {
			
			Command actionCommand= evt.getCommand(); 
			
			if(actionCommand == ActionKeys.GOTO_USER_HOME_SCREEN) {
				
				if(Dialog.show("Confirm", "Do you want to logout?", "YES", "NO")) {
					
					StateReset.reset(1);
					
					GuiManager.getController(SplashController.class).pause();
					
				}
			} else if(actionCommand == ActionKeys.RESTAURANT_FINDER_REFRESH) {
				// The stores are reloaded from the server before the model refreshes, so the
				// screen shows the new list.
				ServerCalls.loadStores();
				
				getModel().refresh();
			}
				
		}
		
	}

	@Override
	protected BaseController createModel() {
		return new RestaurantFinderScreen();
	}

	@Override
	protected void refreshView() {
		
		if(DataStore.getGpsLocation() == null) {
			
			// callSerially queues the lookup on the EDT, where getCurrentLocationSync waits up to
			// 3000 ms; a null result saves nothing, so the next refresh tries again.
			Display.getInstance().callSerially(new Runnable() {
				public void run() {
					Location location = LocationManager.getLocationManager()
							.getCurrentLocationSync(3000L);
					
					if(location != null) {
						DataStore.saveGps( location.getLatitude(), location.getLongitude());
						GeoUtils.sortByCurrentLocation(AppState.getStores());
						
						getModel().setValue("STORE_LIST_MODEL", null);
					}
				}
			});
		}
		
	}

}
