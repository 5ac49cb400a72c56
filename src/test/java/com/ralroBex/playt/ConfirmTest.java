/*
 * Submits a take-out order from the confirm screen and checks the bill screen: the stub's meal
 * code, the $17.00 total, the bill text line by line and whether it is shown uncut. It then goes
 * back twice to the pick-up time screen.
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

public class ConfirmTest {
    @BeforeClass
    public static void startApp() throws Exception {
        Ordering.enter("S1", "Take-out");
    }

    static boolean label(com.codename1.ui.Form f, String text) {
        // Exact text match over every label of the form; other tests use it too.
        return find(f, c -> c instanceof Label && text.equals(((Label) c).getText())) != null;
    }

    @Test
    public void orderSentBillAndTotalShownBack() {
        Ordering.toConfirm();
        OrderConfirmForm c = (OrderConfirmForm) current();
        // The expected slot text is read from the app's cache rather than fixed.
        String slot = ((TimedMessage) AppState.getCached("PICK_UP_TIME_SLOT")).getDesc();
        waitFor("take-out and its slot", () -> label(c, "Take Out") && label(c, "Pick Up At") && label(c, slot));
        tap(ActionKeys.ORDER_CONFIRM_SUBMIT);
        BillTotalScreen t = waitForForm(BillTotalScreen.class);
        waitFor("the total", () -> label(t, "$17.00"));
        assertEquals("M-1001", AppState.getCached("CURRENT_TEMP_MEAL_CODE"));
        TextArea field = (TextArea) find(t, x -> x instanceof TextArea && ((TextArea) x).getText().contains("Total"));
        String bill = field.getText();
        // Each item or option takes one line, with names padded by spaces up to the amounts.
        // Options are indented with a plus, and the last line is the total: 6.00 plus 11.00 plus
        // 0.00 makes 17.00.
        assertTrue(bill, bill.matches("(?s)Soup of the Day +6\\.00\nSpicy Chicken Wings +11\\.00\n  \\+ Blue Cheese +0\\.00\nTotal +17\\.00"));
        // shown whole on its first showing: a row for each line, and room for all the rows
        int[] rows = new int[2];
        edt(() -> {
            rows[0] = field.getLines();
            // A negative difference would mean the area is shorter than its rows need.
            rows[1] = field.getHeight() - field.getPreferredH();
        });
        assertEquals(4, rows[0]);
        assertTrue("rows cut off: " + rows[1], rows[1] >= 0);
        tap(ActionKeys.BACK);
        waitForForm(OrderConfirmForm.class);
        tap(ActionKeys.BACK);
        waitForForm(PickupTimeScreen.class);
    }
}
