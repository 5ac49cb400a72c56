/*
 * Collects the pick-up details for an order: a time slot from the server, the date and a contact
 * phone number. refreshView restores the user's saved phone number and requests the selected
 * store's pick-up slots. The continue action saves or forgets that number according to the save
 * flag, then caches the date, slot and phone for the confirmation screen. Saved numbers are kept
 * in one data-store table keyed by the user's trimmed first name.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.menu.model.WebService;
import com.ralroBex.playt.transaction.requests.GetPickupSlotsRequest;
import com.ralroBex.playt.transaction.requests.PickupSlotListRequest;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.PickupTimeScreen;

import java.util.Date;
import java.util.Hashtable;
import com.codename1.io.Log;
import com.codename1.l10n.SimpleDateFormat;
import com.codename1.ui.Dialog;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.list.DefaultListModel;

public class PickUpTimeController extends BaseFormController {
    /**
     * Controller class to return to on BACK, read from the cache in refreshView.
     */
    Class previousScreen;

    /**
     * With save true, stores the form's trimmed phone number under the user's trimmed first name;
     * with false, removes that user's entry. The table is written back in both cases.
     */
    private void savePhoneNumber(boolean save) {
        if (save) {
            Hashtable phoneNumbers = (Hashtable) DataStore.get("KEY_USER_PHONE_NUMBER");
            if (phoneNumbers == null) {
                phoneNumbers = new Hashtable();
            }

            String phoneNumber = (String) getModel().getValue("PICKUPTIME_PHONE_NUMBER");
            if (phoneNumber != null) {
                phoneNumber = phoneNumber.trim();
            }
            String user = AppState.getUser().getFirstName();
            if (user != null) {
                user = user.trim();
            }
            phoneNumbers.put(user, phoneNumber);
            DataStore.put("KEY_USER_PHONE_NUMBER", phoneNumbers);
        } else {
            // remove the phone number from data store
            Hashtable phoneNumbers = (Hashtable) DataStore.get("KEY_USER_PHONE_NUMBER");
            if (phoneNumbers != null) {
                String user = AppState.getUser().getFirstName();
                if (user != null) {
                    user = user.trim();
                }
                phoneNumbers.remove(user);
            }
            DataStore.put("KEY_USER_PHONE_NUMBER", phoneNumbers);
        }
    }

    private void proceedToOrderConfirm() {
        String number = (String) getModel().getValue("PICKUPTIME_PHONE_NUMBER");
        if (number != null) {
            number = number.trim();
        }
        // A null or blank number stops here with a warning, and nothing is cached.
        if (number == null || number.length() == 0) {
            Dialog.show("Warning", "Please enter your phone number.", "OK", null);
        } else {
            // Recording this class lets the confirmation screen's BACK action return to this
            // screen.
            AppState.putCached("PREVIOUS_OF_ORDER_CONFIRMATION",getClass());
            AppState.putCached("PICK_UP_DATE", getModel().getValue("PICKUPTIME_DATE"));
            AppState.putCached("PICK_UP_TIME_SLOT", getModel().getValue("PICKUPTIME_TIME"));
            // The raw field value is cached, and the confirmation step trims it before sending.
            AppState.putCached("PICK_UP_PHONE_NUMBER", getModel().getValue("PICKUPTIME_PHONE_NUMBER"));

            GuiManager.getController(OrderConfirmController.class).resume();
        }
    }

    @Override
    public void actionPerformed(ActionEvent action) {
        if(action.getCommand()==ActionKeys.BACK){
            // Leaving with the save flag off forgets any saved number; with the flag on, the
            // stored number stays untouched.
            if(!((boolean)getModel().getValue("PICKUPTIME_SAVE_PHONE_NUMBER"))){
                savePhoneNumber(false);
            }

            GuiManager.getController(previousScreen).pause();

       }else if(action.getCommand()==ActionKeys.CANCEL){
            GuiManager.getController(CartForm.class).pause();

        } else if (action.getCommand() == ActionKeys.PICK_UP_TIME_CONTINUE) {
            // The number is saved or removed before proceedToOrderConfirm checks it, so this step
            // runs even when proceeding is refused.
            savePhoneNumber((boolean) getModel().getValue("PICKUPTIME_SAVE_PHONE_NUMBER"));
            proceedToOrderConfirm();
        }
    }

    @Override
    protected BaseController createModel(){
            return new PickupTimeScreen();
        }

    @Override
    protected void refreshView() {
        ((PickupTimeScreen) getModel()).clearPhoneNumber();
        Hashtable phoneNumbers = (Hashtable) DataStore.get("KEY_USER_PHONE_NUMBER");
        if (phoneNumbers != null) {
            String user = AppState.getUser().getFirstName();
            if (user != null) {
                user = user.trim();
            }
            String number = (String) phoneNumbers.get(user);
            if (number != null) {
                number = number.trim();
            }
            // Finding a saved number also sets the save flag to true, so continuing keeps the
            // number saved unless the user clears the flag.
            if (number != null) {
                getModel().setValue("PICKUPTIME_PHONE_NUMBER", number);
                getModel().setValue("PICKUPTIME_SAVE_PHONE_NUMBER", true);
            }
        }

        previousScreen = (Class) AppState.getCached("PREVIOUS_OF_PICKUP_TIME");
        try {
            // The slot request is made on every refresh for the selected store; a reply that is
            // not a success leaves the list and date unchanged, with no message.
            GetPickupSlotsRequest slotsRequest = new GetPickupSlotsRequest(AppState.getUser().getFirstName(), AppState.getSelectedStore().getIdentifier());
            String responseText = WebService.getInstance().send(slotsRequest);
            PickupSlotListRequest response = new  PickupSlotListRequest(responseText);
            if (response.isSuccess()) {
                DefaultListModel model = new DefaultListModel<>(response.getSlots());
                getModel().setValue("PICKUPTIME_LIST_MODEL", model);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                // The date is today's, written as year-month-day with a four-digit year, and it is
                // cached as the pick-up date on continue.
                getModel().setValue("PICKUPTIME_DATE", dateFormat.format(date));
            }
        } catch (Exception ex) {
            Log.p("PickUpTimeContainerController: Fail to populate GUI");
            Dialog.show("Error", "Fail to connect to server.", "OK", null);
        }
    }
}
