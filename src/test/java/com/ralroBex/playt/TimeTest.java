/*
 * Follows a take-out order from the cart through the pickup-time screen to the order confirmation.
 * It then goes back to check that the saved phone number returns on both the pickup and the
 * dine-in time screens. The Ordering helper enters the store, fills the cart and reads the
 * screens' text fields by index: 0 is the date and 1 is the phone.
 */
package com.ralroBex.playt;

import com.codename1.ui.*;
import com.codename1.ui.spinner.*;
import com.ralroBex.playt.actions.*;
import com.ralroBex.playt.core.*;
import com.ralroBex.playt.menu.model.*;
import com.ralroBex.playt.ui.order.*;
import java.text.*;
import java.util.*;
import org.junit.*;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.*;

public class TimeTest {
    @BeforeClass
    public static void startApp() throws Exception {
        // The class set-up enters store S1 as take-out through Ordering instead of only starting
        // the app.
        Ordering.enter("S1", "Take-out");
    }

    @Test
    public void slotsPhoneSavedAndContinue() {
        Ordering.fillCart();
        tap(ActionKeys.GOTO_CART);
        waitForForm(CartScreen.class);
        tap(ActionKeys.SUBMIT_ORDER_LABEL);
        tap("Take-out");
        PickupTimeScreen s = waitForForm(PickupTimeScreen.class);
        Picker slots = (Picker) find(s, c -> c instanceof Picker);
        // At least two slots are needed, because the second one is picked below.
        waitFor("today's slots", () -> slots.getStrings() != null && slots.getStrings().length > 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Ordering.field(s, 0).getText());
        // A slot reads as a time range such as "12:00 - 12:15".
        assertTrue(slots.getStrings()[0].matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        // Continuing without a phone number brings up the prompt, and OK dismisses it.
        tap(ActionKeys.PICK_UP_TIME_CONTINUE);
        answerDialog("Please enter your phone number.", "OK");
        String slot = slots.getStrings()[1];
        // The picker and the field are changed on the EDT.
        edt(() -> {
            slots.setSelectedString(slot);
            Ordering.field(s, 1).setText("416-555-0199");
        });
        tap("Save phone number");
        waitFor("box ticked", () -> ((CheckBox) find(s, c -> c instanceof CheckBox)).isSelected());
        tap(ActionKeys.PICK_UP_TIME_CONTINUE);
        waitForForm(OrderConfirmForm.class);
        // The confirmation step caches the chosen slot, as a TimedMessage, and the phone number.
        assertEquals(slot, ((TimedMessage) AppState.getCached("PICK_UP_TIME_SLOT")).getDesc());
        assertEquals("416-555-0199", AppState.getCached("PICK_UP_PHONE_NUMBER"));
        // the saved number comes back, here and on the dine-in screen
        tap(ActionKeys.BACK);
        waitForForm(PickupTimeScreen.class);
        // The field is filled again when the screen comes back, so its text is waited for.
        waitFor("saved phone", () -> "416-555-0199".equals(Ordering.field(s, 1).getText()));
        tap(ActionKeys.BACK);
        waitForForm(CartScreen.class);
        tap(ActionKeys.SUBMIT_ORDER_LABEL);
        tap("Dine-in");
        DineInTimeScreen d = waitForForm(DineInTimeScreen.class);
        waitFor("saved phone", () -> "416-555-0199".equals(Ordering.field(d, 1).getText()));
        // The save box is also ticked on the dine-in screen.
        assertTrue(((CheckBox) find(d, c -> c instanceof CheckBox)).isSelected());
    }
}
