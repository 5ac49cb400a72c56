/*
 * Exercises the cart screen: three rows from Ordering.fillCart totalling $17.00, removing one item
 * with its option, choosing an order type, and emptying the cart.
 */
package com.ralroBex.playt;

import com.codename1.ui.*;
import com.codename1.ui.events.DataChangedListener;
import com.ralroBex.playt.actions.*;
import com.ralroBex.playt.core.*;
import com.ralroBex.playt.ui.order.*;
import org.junit.*;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.*;

public class CartTest {
    @BeforeClass
    public static void startApp() throws Exception {
        Ordering.enter("S1", "Take-out");
    }

    static void total(CartScreen c, String amount) {
        // Matches the total label's text exactly, so its formatting counts.
        waitFor("cart total " + amount, () -> ConfirmTest.label(c, amount));
    }

    @Test
    public void itemsRemoveEmptyAndSubmit() {
        Ordering.fillCart();
        tap(ActionKeys.GOTO_CART);
        CartScreen c = waitForForm(CartScreen.class);
        List<?> rows = (List<?>) find(c, x -> x instanceof List);
        assertEquals(3, rows.getModel().getSize());
        total(c, "$17.00");
        // remove mode: the wings row goes with its option, each reported to the list as removed; back leaves remove mode
        java.util.List<Integer> events = new java.util.ArrayList<>();
        // Added on the app's thread; events records each change type the list model reports.
        edt(() -> rows.getModel().addDataChangedListener((type, index) -> events.add(type)));
        tap(ActionKeys.DELETE_LABEL);
        // Across 0 goes unused when the part is found, since the check box's own centre is tapped.
        tapPart(rows, 1, x -> x instanceof com.codename1.ui.CheckBox, 0);
        waitFor("one row", () -> rows.getModel().getSize() == 1);
        assertEquals(java.util.List.of(DataChangedListener.REMOVED, DataChangedListener.REMOVED), events);
        total(c, "$6.00");
        // The stored cart counts items, not rows, so one is left.
        assertEquals(1, ((java.util.List<?>) DataStore.get("KEY_ORDERED_ITEMS")).size());
        tap(ActionKeys.BACK_LABEL);
        tap(ActionKeys.SUBMIT_ORDER_LABEL);
        tap("Dine-in");
        waitForForm(DineInTimeScreen.class);
        // Choosing Dine-in stores order type 16 before the dine-in time screen shows.
        assertEquals(16, DataStore.get("KEY_ORDER_TYPE"));
        tap(ActionKeys.BACK);
        waitForForm(CartScreen.class);
        // Empty Cart in remove mode
        tap(ActionKeys.DELETE_LABEL);
        tap("Empty Cart");
        total(c, "$0.00");
        assertTrue(((java.util.List<?>) DataStore.get("KEY_ORDERED_ITEMS")).isEmpty());
        // an empty cart offers no submit, only the way back to the menu
        tap("Go back to shopping");
        waitForForm(QuickMenuForm.class);
    }
}
