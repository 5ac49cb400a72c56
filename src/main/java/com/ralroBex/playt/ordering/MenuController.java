/*
 * Controller for the restaurant detail screen, built on a RestaurantDetailScreen model, that sends
 * each command from that screen on to another controller or action. Most branches read the store
 * held in AppState.getSelectedStore(), so a store must be selected before commands arrive;
 * StoreListController sets it before resuming this controller. The home-screen command records the
 * order type in DataStore and then resumes LeaveRestaurantForm.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionFlags;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.ui.OrderTypeForm;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.RestaurantDetailScreen;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.codename1.ui.Command;
import com.codename1.ui.Dialog;
import com.codename1.ui.Display;
import com.codename1.ui.events.ActionEvent;

// Restaurant Detail Screen
public class MenuController extends BaseFormController {
	
	@Override
	protected void refreshView() {
	}


	@Override
	public void actionPerformed(ActionEvent evt) {
		Command command = evt.getCommand();
		
		
		if( command == ActionKeys.GOTO_RESTAURANT_FINDER) {
			GuiManager.getController(StoreListController.class).pause();
				
		} else if(command == ActionKeys.GOTO_RESTAURANT_INFO) {
			refreshView();
			
		} else if( command == ActionKeys.CONFIRM_PHONE_CALL ) {
			
			String phoneNumber = AppState.getSelectedStore().getPhoneNumber();
			// Only a non-null number is trimmed; a null one goes into the prompt and the dial call
			// as it is.
			phoneNumber = (phoneNumber == null) ? phoneNumber : phoneNumber.trim();
			
			if(Dialog.show("Info", "Do you want to make phone call to " + phoneNumber + "?", "OK", "Cancel")) {
				Display.getInstance().dial(phoneNumber);
			}
			
				
		} else if(command == ActionKeys.VIEW_MAP) {
			GuiManager.getController(HomeReturnController.class).resume();
			
		} else if(command == ActionKeys.GOTO_RESTAURANT_HOME_SCREEN) {
			// With no order types, KEY_ORDER_TYPE is left as it was and the flow goes straight on
			// to store the store info.
			if(AppState.getSelectedStore().countOrderTypes() > 0) {
				int singleType = AppState.getSelectedStore().getSingleOrderType();
				
				if(singleType == ActionFlags.FOUR.intValue()) { // delivery type
					DataStore.put("KEY_ORDER_TYPE", ActionFlags.FOUR);
				} else if(singleType == ActionFlags.ONE.intValue()) { // dine-in
					DataStore.put("KEY_ORDER_TYPE", ActionFlags.ONE);
				} else if(singleType == ActionFlags.TWO.intValue()) {  // take-out
					DataStore.put("KEY_ORDER_TYPE", ActionFlags.TWO);
				} else {
					// Any other single-type value asks the user; if the dialog returns none of the
					// three order commands, KEY_ORDER_TYPE keeps its earlier value.
					OrderTypeForm orderTypeForm = new OrderTypeForm();
					
					Command selectedOrderType = orderTypeForm.showDialog();
					
					if(selectedOrderType == ActionKeys.ORDER_TYPE_DELIVERY) { // delivery type
						DataStore.put("KEY_ORDER_TYPE", ActionFlags.FOUR);
					} else if (selectedOrderType == ActionKeys.ORDER_TYPE_TAKE_OUT) { // take-out
						DataStore.put("KEY_ORDER_TYPE", ActionFlags.TWO);
					} else if (selectedOrderType == ActionKeys.ORDER_TYPE_DINE_IN) {
						DataStore.put("KEY_ORDER_TYPE", ActionFlags.ONE);
					}
				}
			}
			
			// The store is saved under "StoreInfo" before the next controller is resumed.
			DataStore.put("StoreInfo", AppState.getSelectedStore());
			
			GuiManager.getController(LeaveRestaurantForm.class).resume();
		}
	}
	

	@Override
	protected BaseController createModel() {
		return new RestaurantDetailScreen();
	}
	
	
	
}
