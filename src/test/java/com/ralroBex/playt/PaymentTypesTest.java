/*
 * Pays one order by gift card, one by debit PIN and one at the counter, checking each
 * required-field message. After a payment, pay goes through the result screen back to the
 * restaurant home, so each later payment rebuilds the cart and opens a new payment screen. refused
 * taps Process, answers the dialog and expects the payment screen to stay.
 */
package com.ralroBex.playt;

import com.ralroBex.playt.actions.*;
import com.ralroBex.playt.ui.order.*;
import org.junit.*;

import static com.ralroBex.playt.AppUi.*;
import static com.ralroBex.playt.Ordering.*;

public class PaymentTypesTest {
    @BeforeClass
    public static void startApp() throws Exception {
        enter("S1", "Take-out");
    }

    static void pay(PaymentForm p) {
        tap(ActionKeys.PAYMENT_PROCESS);
        waitForForm(PaymentResultForm.class);
        Ordering.home(ActionKeys.PAYMENT_RESULT_GO_TO_HOME);
    }

    static void refused(String message) {
        tap(ActionKeys.PAYMENT_PROCESS);
        answerDialog(message, "OK");
        waitForForm(PaymentForm.class);
    }

    @Test
    public void giftCardPinAndNone() {
        PaymentForm p = toPayment();
        payWith(p, "Gift Card");
        waitFor("the gift card field", () -> find(p, c -> c instanceof com.codename1.ui.Label && "Card Number:".equals(((com.codename1.ui.Label) c).getText())) != null);
        refused("Card Number is required.");
        type(p, "giftCardNumberField", "GC-2001");
        pay(p);
        toPayment();
        payWith(p, "Debit (PIN)");
        refused("PIN number is required.");
        // Two digits is refused because the PIN must have 4 to 6 digits; four then passes.
        type(p, "pinField", "12");
        refused("The PIN must have 4 to 6 digits.");
        type(p, "pinField", "1234");
        pay(p);
        toPayment();
        payWith(p, "Pay at counter");
        pay(p);
    }
}
