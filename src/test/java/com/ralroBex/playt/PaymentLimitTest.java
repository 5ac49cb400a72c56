/*
 * Checks that paying at the counter is refused at store S2 with the limit message, starting from
 * the home reached without an order type.
 */
package com.ralroBex.playt;

import com.ralroBex.playt.actions.*;
import com.ralroBex.playt.ui.order.*;
import org.junit.*;

import static com.ralroBex.playt.AppUi.*;

public class PaymentLimitTest {
    @BeforeClass
    public static void startApp() throws Exception {
        Ordering.enter("S2", null);
    }

    @Test
    public void totalOverTheTypesLimitRefused() {
        Ordering.fillCart();
        PaymentForm p = Ordering.toPayment();
        Ordering.payWith(p, "Pay at counter");
        PaymentTypesTest.refused("You subtotal goes beyond the payment limit restriction.");
    }
}
