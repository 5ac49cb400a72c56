/*
 * Dine-in variant of PickUpTimeController that swaps in a DineInTimeScreen model and reloads the
 * screen each time refreshView runs. It first fills the phone field from the saved per-user phone
 * table in DataStore, then records the previous screen. It then fetches pickup slots for the
 * current user and selected store from the web service and shows them with today's date. Any
 * exception in the fetch is logged and reported in an error dialog, and the fields already set
 * stay in place.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.menu.model.WebService;
import com.ralroBex.playt.transaction.requests.GetPickupSlotsRequest;
import com.ralroBex.playt.transaction.requests.PickupSlotListRequest;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.ui.order.DineInTimeScreen;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;

import java.util.Date;
import java.util.Hashtable;
import com.codename1.io.Log;
import com.codename1.l10n.SimpleDateFormat;
import com.codename1.ui.Dialog;
import com.codename1.ui.list.DefaultListModel;

public class ScheduledDineInController extends com.ralroBex.playt.ordering.PickUpTimeController {

	@Override
	protected BaseController createModel() {
		return new DineInTimeScreen();
	}

	@Override
	protected void refreshView() {
		
		// Clear phone number
		((DineInTimeScreen) getModel()).clearPhoneNumber();
		
		// Saved phone numbers are keyed by trimmed user name; a missing entry leaves the field
		// cleared.
		@SuppressWarnings("unchecked")
		Hashtable<String, String> phoneList = (Hashtable<String, String>) DataStore.get("KEY_USER_PHONE_NUMBER");
		if(phoneList != null) {
			String key = AppState.getUser().getFirstName();
			key = (key == null) ? key : key.trim();
			
			String defaultPhone = phoneList.get(key);
			defaultPhone = defaultPhone == null ? defaultPhone : defaultPhone.trim();
			
			if(defaultPhone != null) {
				getModel().setValue("PICKUPTIME_PHONE_NUMBER", defaultPhone);
				getModel().setValue("PICKUPTIME_SAVE_PHONE_NUMBER", true);
			}
		}
		
		// previousScreen is not declared here, so it comes from PickUpTimeController; it is read
		// again from the AppState cache on every refresh.
		previousScreen = (Class) AppState.getCached("PREVIOUS_OF_PICKUP_TIME");
		
		try {
			
			GetPickupSlotsRequest request = new GetPickupSlotsRequest(
					AppState.getUser().getFirstName(),
					AppState.getSelectedStore().getIdentifier());
			
			String responseText = WebService.getInstance().send(request);
			
			PickupSlotListRequest response = new PickupSlotListRequest(responseText);
			
			// On an unsuccessful response the list and date are left untouched and no message is
			// shown.
			if(response.isSuccess()) {
				DefaultListModel listModel= new DefaultListModel<>(response.getSlots());
				
				getModel().setValue("PICKUPTIME_LIST_MODEL", listModel);
				
				// The pattern gives a four-digit year, a two-digit month and a two-digit day,
				// joined by hyphens.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				Date today = new Date();
				getModel().setValue("PICKUPTIME_DATE", dateFormat.format(today));
				
			}
			
			
		} catch(Exception e) {
			Log.p("ScheduledDineInController: Fail to populate GUI");
			Dialog.show("Error", "Fail to connect to server.", "OK", null);
		}
	}

}
