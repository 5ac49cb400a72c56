/*
 * Walks the payment form through each refused card entry, one remembered payment, and a second
 * payment with the remembered card. refused types both fields, taps pay, dismisses the expected
 * message and waits for a payment form again.
 */
package com.ralroBex.playt;

import com.codename1.ui.*;
import com.codename1.ui.List;
import com.ralroBex.playt.actions.*;
import com.ralroBex.playt.core.*;
import com.ralroBex.playt.ui.order.*;
import java.util.*;
import org.junit.*;

import static com.ralroBex.playt.AppUi.*;
import static com.ralroBex.playt.Ordering.type;
import static org.junit.Assert.*;

public class CardPaymentTest {
    @BeforeClass
    public static void startApp() throws Exception {
        Ordering.enter("S1", "Take-out");
    }

    static void refused(String card, String year, String message) {
        PaymentForm p = (PaymentForm) current();
        type(p, "cardNumberField", card);
        type(p, "expiryYearField", year);
        tap(ActionKeys.PAYMENT_PROCESS);
        answerDialog(message, "OK");
        waitForForm(PaymentForm.class);
    }

    @Test
    public void cardCheckedRememberedPaidThankYouHome() {
        // a stored card that can't be read leaves the card fields empty
        edt(() -> DataStore.put("KEY_USER_CREDIT_CARD_INFO", new Hashtable<>(Map.of("sam@example.com", ""))));
        PaymentForm p = Ordering.toPayment();
        refused("", "30", "Card number is required.");
        refused("4111 1111 1111 1111", "30", "The card number is not valid.");
        refused("4111111111111112", "30", "This card type is not accepted.");
        refused("4111111111111111", "", "Expiry year is required.");
        refused("4111111111111111", "3", "The expiry date is not valid.");
        refused("4111111111111111", "3.", "The expiry date is not valid.");
        refused("4111111111111111", "20", "The card has expired or its expiry date is wrong.");
        // The card number typed by the last refused attempt stays, so only a valid year is needed.
        type(p, "expiryYearField", "39");
        tap("Remember Credit Card Info.");
        tap(ActionKeys.PAYMENT_PROCESS);
        waitForForm(PaymentResultForm.class);
        // A paid order empties the cart.
        assertTrue(((java.util.List<?>) DataStore.get("KEY_ORDERED_ITEMS")).isEmpty());
        // The card is remembered under the user's e-mail.
        assertNotNull(((Hashtable<?, ?>) DataStore.get("KEY_USER_CREDIT_CARD_INFO")).get("sam@example.com"));
        Ordering.home(ActionKeys.PAYMENT_RESULT_GO_TO_HOME);
        // the next payment, over two hours after its order was sent, shows the remembered card, masked, and pays with it
        Ordering.toConfirm();
        tap(ActionKeys.ORDER_CONFIRM_SUBMIT);
        waitForForm(BillTotalScreen.class);
        edt(() -> AppState.putCached("LATEST_TEMP_MEAL_CODE_UPDATE_TIME", System.currentTimeMillis() - 3 * 3600000L));
        tap(ActionKeys.TOTAL_GO_TO_PAYMENT);
        waitForForm(PaymentForm.class);
        // Looks inside p, the form from the first payment, for a field showing only the last four
        // digits.
        waitFor("the remembered card", () -> find(p, c -> c instanceof TextField && "************1111".equals(((TextField) c).getText())) != null);
        tap(ActionKeys.PAYMENT_PROCESS);
        waitForForm(PaymentResultForm.class);
    }
}
