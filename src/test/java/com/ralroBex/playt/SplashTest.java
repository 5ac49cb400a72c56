/*
 * Checks that the splash screen's buttons open login and registration, and that BACK on each
 * returns to the splash.
 */
package com.ralroBex.playt;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.screens.LoginScreen;
import com.ralroBex.playt.screens.HomeScreen;
import com.ralroBex.playt.view.controllers.screens.registration.RegistrationForm;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.ralroBex.playt.AppUi.*;

public class SplashTest {

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    @Test
    public void splashOpensLoginAndRegistration() {
        // The splash must be shown before its buttons are tapped.
        waitForForm(HomeScreen.class);
        tap(ActionKeys.GOTO_EMAIL_LOGIN);
        waitForForm(LoginScreen.class);
        tap(ActionKeys.BACK);
        waitForForm(HomeScreen.class);
        tap(ActionKeys.GOTO_REGISTRATION);
        waitForForm(RegistrationForm.class);
        tap(ActionKeys.BACK);
        waitForForm(HomeScreen.class);
    }
}
