/*
 * Registers a new customer and logs in with the new account. fill sets the form's values by key
 * and taps Continue, and openRegistration opens the form from the splash home; the checks test
 * also uses both. The test first sends mismatched passwords, then checks the confirmation text and
 * the terms dialog. It then accepts once with the service unreachable and once with it back on the
 * test port, and finally logs in.
 */
package com.ralroBex.playt;

import com.codename1.ui.TextArea;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.screens.HomeScreen;
import com.ralroBex.playt.screens.LoginScreen;
import com.ralroBex.playt.ui.order.RestaurantFinderScreen;
import com.ralroBex.playt.view.controllers.screens.registration.RegistrationConfirmForm;
import com.ralroBex.playt.view.controllers.screens.registration.RegistrationForm;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.*;

public class RegistrationTest {

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    /** Fills the registration form and taps Continue. */
    static void fill(RegistrationForm form, String email, String password, String confirm) {
        edt(() -> {
            form.setValue("REGISTRATION_EMAIL", email);
            form.setValue("REGISTRATION_PASSWORD", password);
            // The nickname is always the same, so the confirmation text checked below always names
            // it.
            form.setValue("REGISTRATION_CONGFIRM", confirm);
            form.setValue("REGISTRATION_NICKNAME", "Newbie");
        });
        tap(ActionKeys.GOTO_REGISTRATION_CONFIRM);
    }

    static RegistrationForm openRegistration() {
        waitForForm(HomeScreen.class);
        tap(ActionKeys.GOTO_REGISTRATION);
        return waitForForm(RegistrationForm.class);
    }

    @Test
    public void registeredCustomerCanLogIn() {
        RegistrationForm form = openRegistration();
        fill(form, "new@example.com", "pass1234", "pass9999");
        answerDialog("Two passwords are not the same!", "OK");
        fill(form, "new@example.com", "pass1234", "pass1234");
        RegistrationConfirmForm confirm = waitForForm(RegistrationConfirmForm.class);
        assertNotNull(find(confirm, c -> c instanceof TextArea && ((TextArea) c).getText().contains("Email:  new@example.com\nNickname: Newbie")));
        tap(ActionKeys.REGISTRATION_CONFIRM_TERM_OF_USE);
        answerDialog("By pressing Accept you agree to these terms.", "OK");
        // with the web service out of reach, Accept says so and the confirmation stays
        useService("http://localhost:1/wsp");
        tap(ActionKeys.REGISTRATION_CONFIRM_ACCEPT);
        answerDialog("Connection refused", "OK");
        waitForForm(RegistrationConfirmForm.class);
        // Switching back to the local test server's port lets the second Accept register the
        // customer.
        useService("http://localhost:" + PORT + "/wsp");
        tap(ActionKeys.REGISTRATION_CONFIRM_ACCEPT);
        answerDialog("Registration Succeeded", "OK");
        LoginTest.logIn(waitForForm(LoginScreen.class), "new@example.com", "pass1234");
        waitForForm(RestaurantFinderScreen.class);
    }
}
