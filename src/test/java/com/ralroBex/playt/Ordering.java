/*
 * Holds the shared steps of the ordering tests, from log-in and store entry through cart,
 * confirmation and payment. Each step drives the screens as a user does and waits for the next
 * form, so later steps assume the earlier ones left that form showing. Each helper ends on a
 * stated form: enter on the restaurant home, fillCart on the quick menus, toConfirm on the
 * confirmation and toPayment on the payment screen. Readiness is detected through app state: the
 * option cache, a menu item found by id, and the user's phone being refilled by the customer
 * refresh.
 */
package com.ralroBex.playt;

import com.codename1.ui.*;
import com.codename1.ui.List;
import com.codename1.ui.events.*;
import com.codename1.ui.spinner.*;
import com.ralroBex.playt.actions.*;
import com.ralroBex.playt.controllers2.*;
import com.ralroBex.playt.core.*;
import com.ralroBex.playt.menu.model.*;
import com.ralroBex.playt.ordering.*;
import com.ralroBex.playt.ui.order.*;
import java.time.*;
import java.util.*;
import java.util.function.*;

import static com.ralroBex.playt.AppUi.*;
import com.codename1.ui.events.ActionListener;

/** Shared steps of the ordering tests: log in, enter a store, fill the cart, go on. */
final class Ordering {
    private Ordering() {
    }

    /** Enters the store through the finder's "Enter Restaurant", answering the order-type dialog if one shows. */
    static void enter(String storeId, String orderType) throws Exception {
        // a device zone where it is now around noon, so the stand-in has time slots left today
        int hour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.max(-12, Math.min(14, 12 - hour)))));
        start();
        RestaurantDetailTest.open(RestaurantFinderTest.login(), storeId);
        // With an order type given, the finder's button opens the type choice and home taps the
        // type; otherwise home taps Enter Restaurant itself.
        if (orderType != null) tap("Enter Restaurant");
        // the first entry after the start refreshes the customer, whose reply gives the order its tabName
        home(orderType != null ? orderType : "Enter Restaurant");
        // Category 10 being found marks that the option table has arrived.
        waitFor("the options", Ordering::optionsSynced);
    }

    static boolean optionsSynced() {
        return MenuOptionCache.findCategoryById(10) != null;
    }

    /** Taps the key that returns to the restaurant home and waits for the home's customer refresh to end. */
    static void home(Object key) {
        // Clearing the phone lets the wait below see the refresh: only the customer reply fills it
        // in again.
        edt(() -> AppState.getUser().setPhone(null));
        tap(key);
        waitFor("the refreshed customer", () -> AppState.getUser().getPhone() != null && current() instanceof HomeScreen);
        // the home then loads its feed (under a loading dialog): wait until it has stayed shown for a second
        waitSteady("the home's feed", () -> current() instanceof HomeScreen, 1000);
    }

    static MenuItemInfo item(int id) {
        // A linear search over every quick menu returns null until the menu has loaded, so waits
        // also use it as a readiness check.
        for (QuickMenuInfo q : MenuItemCache.getKeys()) {
            for (MenuItemInfo i : MenuItemCache.getMenuItems(q)) {
                if (i.getId() == id) return i;
            }
        }
        return null;
    }

    /** Opens the quick menus and puts a soup and wings with blue cheese (6 + 11) in the cart as the menu screens do. */
    static void fillCart() {
        if (!(current() instanceof QuickMenuForm)) tap(ActionKeys.GOTO_ORDER);
        waitFor("the menu", () -> current() instanceof QuickMenuForm && item(102) != null);
        edt(() -> {
            // The soup and the wings are added straight through the order builder on the app's
            // thread, bypassing the detail and option screens.
            OrderBuilder.addOrder(item(103));
            OrderedOption dip = new OrderedOption(611, 502, 1);
            dip.setName("Blue Cheese");
            OrderBuilder.addOrder(item(102), new ArrayList<>(java.util.List.of(dip)), "");
        });
    }

    /** Fills the cart and submits it as take-out with the first slot and a phone number: the confirmation shows. */
    static void toConfirm() {
        fillCart();
        tap(ActionKeys.GOTO_CART);
        waitForForm(CartScreen.class);
        tap(ActionKeys.SUBMIT_ORDER_LABEL);
        tap("Take-out");
        PickupTimeScreen s = waitForForm(PickupTimeScreen.class);
        // A null strings array means the pickup slots have not arrived yet.
        waitFor("slots", () -> ((Picker) find(s, c -> c instanceof Picker)).getStrings() != null);
        // The second text field on the pickup screen takes the phone number.
        edt(() -> field(s, 1).setText("416-555-0199"));
        tap(ActionKeys.PICK_UP_TIME_CONTINUE);
        waitForForm(OrderConfirmForm.class);
    }

    static TextField field(Container form, int i) {
        java.util.List<TextField> fields = new ArrayList<>();
        // ArrayList.add returns true, so the predicate is never true; every text field the search
        // reaches is collected in traversal order.
        find(form, c -> c instanceof TextField && !fields.add((TextField) c));
        return fields.get(i);
    }

    /** Sends the order from the confirmation and opens the payment screen from the total. */
    static PaymentForm toPayment() {
        toConfirm();
        tap(ActionKeys.ORDER_CONFIRM_SUBMIT);
        waitForForm(BillTotalScreen.class);
        tap(ActionKeys.TOTAL_GO_TO_PAYMENT);
        return waitForForm(PaymentForm.class);
    }

    /** Types into the payment screen's field with that name, as the user does. */
    static void type(PaymentForm p, String field, String text) {
        edt(() -> {
            try {
                // The payment screen's fields are reached by their declared names through
                // reflection, so a renamed field fails here with that name.
                java.lang.reflect.Field f = PaymentForm.class.getDeclaredField(field);
                f.setAccessible(true);
                ((TextField) f.get(p)).setText(text);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Picks a payment type in the screen's picker, as its popup does. */
    static void payWith(PaymentForm p, String type) {
        Picker picker = (Picker) find(p, c -> c instanceof Picker);
        later(() -> {
            picker.setSelectedString(type);
            // Only the app's listeners are fired for the new selection; a listener defined inside
            // Picker would open the popup again.
            for (Object l : picker.getListeners()) {
                // the app's listeners: the picker's own one would open the popup again
                if (l instanceof ActionListener && l.getClass().getEnclosingClass() != Picker.class) ((ActionListener) l).actionPerformed(new ActionEvent(picker));
            }
        });
    }
}
