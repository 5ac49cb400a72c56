/*
 * Shows the items of the current order for review and, on submit, sends them to the server as a
 * temporary order. refreshView reads the ordered items, the order type and the screen to return
 * to, then fills the form. submitOrder combines these with the pick-up slot and contact phone that
 * the pick-up time step cached. A successful reply caches the payment total, the bill, the meal
 * code and the time it arrived, and the payment screen reads these next. Actions lead back to the
 * previous screen, to the cart, or on to the total screen after a successful submit.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.core.ServerCalls;
import com.ralroBex.playt.menu.model.TimedMessage;
import com.ralroBex.playt.menu.model.WebService;
import com.ralroBex.playt.transaction.requests.CreateTempOrderRequest;
import com.ralroBex.playt.transaction.requests.TableTransactionRequest;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.OrderConfirmForm;

import java.util.Date;
import java.util.List;
import com.codename1.io.Log;
import com.codename1.ui.Dialog;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.list.DefaultListModel;

public class OrderConfirmController extends BaseFormController {
    /**
     * Controller class to return to on BACK, read from the cache in refreshView; the screen that
     * opened the confirmation, such as the pick-up time step, sets it.
     */
    private Class previousScreen;
    /**
     * Copied from the data store in refreshView and sent with the request, so refreshView must run
     * before a submit.
     */
    private int orderType;

    /**
     * Returns true only when the server reply reports success; every other path shows a dialog and
     * returns false.
     */
    private boolean submitOrder() {
        boolean result;
        String mealCode = (String) DataStore.get("KEY_MEAL_CODE");
        Date now = new Date();

        String userPhoneNumber = AppState.getUser().getPhone();
        TimedMessage selectedSlot = (TimedMessage) AppState.getCached("PICK_UP_TIME_SLOT");

        // Starts empty so that the request carries an empty appointment time when no slot was
        // picked; the concatenation turns the slot's timestamp into text.
        String appointmentTime = "";
        if (selectedSlot != null) {
            appointmentTime += selectedSlot.getTimestamp();
        }

        // The cached phone is the raw field value, so it is trimmed here, and a missing one is
        // sent as an empty string.
        String contactPhoneNumber = (String) AppState.getCached("PICK_UP_PHONE_NUMBER");
        if (contactPhoneNumber != null) {
            contactPhoneNumber = contactPhoneNumber.trim();
        }
        if (contactPhoneNumber == null) {
            contactPhoneNumber = "";
        }

        String user = AppState.getUser().getFirstName();
        if (user != null) {
            user = user.trim();
        }

        CreateTempOrderRequest tempOrderRequest = new CreateTempOrderRequest(user, AppState.getSelectedStore().getIdentifier(),
                now, userPhoneNumber, appointmentTime, contactPhoneNumber, orderType, (List) DataStore.get("KEY_ORDERED_ITEMS"));

        String response;
        try {
            response = WebService.getInstance().send(tempOrderRequest);
            TableTransactionRequest tempOrderResponse = new TableTransactionRequest(response);
            if (tempOrderResponse.isSuccess()) {
                float total = tempOrderResponse.getPaymentTotal();
                String xmlTempBill = tempOrderResponse.getBills();
                // The payment screen charges PAYMENT_TOTAL and reuses the meal code only while its
                // update time is less than two hours old.
                AppState.putCached("PAYMENT_TOTAL", total);
                AppState.putCached("TEMP_BILL", xmlTempBill);
                AppState.putCached("CURRENT_TEMP_MEAL_CODE", tempOrderResponse.getMealCode());
                AppState.putCached("LATEST_TEMP_MEAL_CODE_UPDATE_TIME", new Date().getTime());
                result = true;
            } else {
                Dialog.show("Error", tempOrderResponse.getErrorDescription(), "OK", null);
                result = false;
            }
        } catch (Exception e) {
            Log.p("Fail to send order to server!");
            Dialog.show("Error", "Fail to send order to server!", "OK", null);
            result = false;
        }
        return result;
    }

    @Override
    public void actionPerformed(ActionEvent action) {
        if (action.getCommand() == ActionKeys.BACK) {
            GuiManager.getController(previousScreen).pause();
        } else if (action.getCommand() == ActionKeys.CANCEL) {
            GuiManager.getController(CartForm.class).pause();
        } else if (action.getCommand() == ActionKeys.ORDER_CONFIRM_SUBMIT) {
            if (submitOrder()) {
                // Store deals are reloaded only after a successful submit, before moving on to the
                // total screen.
                ServerCalls.loadStoreDeals();
                GuiManager.getController(TotalController.class).resume();
            }
        }
    }

    @Override
    protected BaseController createModel() {
        return new OrderConfirmForm();
    }

    @Override
    protected void refreshView() {
        List currentOrder =  (List) DataStore.get("KEY_ORDERED_ITEMS");
        previousScreen = (Class) AppState.getCached("PREVIOUS_OF_ORDER_CONFIRMATION");
        orderType = (Integer) DataStore.get("KEY_ORDER_TYPE");

        if (currentOrder != null) {
            DefaultListModel listModel = new DefaultListModel<>(currentOrder);
            getModel().setValue("ORDERCONFIRM_LIST_MODEL", listModel);
            getModel().setValue("ORDERCONFIRM_ORDER_TYPE", DataStore.get("KEY_ORDER_TYPE"));
        }
    }
}
