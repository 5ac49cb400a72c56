/*
 * Applies a deal to a sent order. Available Deals on the bill screen opens the deal list, and
 * choosing and applying 10% off brings the total from $17.00 to $15.30.
 */
package com.ralroBex.playt;

import com.codename1.ui.*;
import com.ralroBex.playt.actions.*;
import com.ralroBex.playt.core.*;
import com.ralroBex.playt.menu.model.*;
import com.ralroBex.playt.ui.order.*;
import org.junit.*;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.*;

public class DealsTest {
    @BeforeClass
    public static void startApp() throws Exception {
        Ordering.enter("S1", "Take-out");
    }

    @Test
    public void dealsListedOneAppliedNewTotal() {
        Ordering.toConfirm();
        tap(ActionKeys.ORDER_CONFIRM_SUBMIT);
        BillTotalScreen t = waitForForm(BillTotalScreen.class);
        waitFor("the total", () -> ConfirmTest.label(t, "$17.00"));
        tap("Available Deals");
        PaymentScreen p = waitForForm(PaymentScreen.class);
        List<?> deals = (List<?>) find(p, c -> c instanceof List);
        waitFor("two deals", () -> deals.getModel().getSize() == 2);
        assertEquals("$2 off", ((StoreDeal) deals.getModel().getItemAt(0)).getName());
        assertEquals("10% off", ((StoreDeal) deals.getModel().getItemAt(1)).getName());
        // A tap mid-row marks the deal as featured, which is how the model shows a choice.
        tapRow(deals, 1, .5f);
        waitFor("10% off chosen", () -> ((StoreDeal) deals.getModel().getItemAt(1)).isFeatured());
        tap(ActionKeys.TOTAL_APPLY_DEAL);
        waitForForm(BillTotalScreen.class);
        // 17.00 less 10% is 15.30, checked on t, the same BillTotalScreen as before.
        waitFor("the new total", () -> ConfirmTest.label(t, "$15.30"));
        // The cached total is a Float, so it is compared with a tolerance.
        assertEquals(15.3f, (Float) AppState.getCached("PAYMENT_TOTAL"), 0.001);
        assertTrue(((com.codename1.ui.TextArea) find(t, c -> c instanceof com.codename1.ui.TextArea
                && ((com.codename1.ui.TextArea) c).getText().contains("Deal: 10% off"))).getText().endsWith("15.30"));
    }
}
