/*
 * Logs in by e-mail. Empty fields and a wrong password are refused with messages, then a correct
 * login with auto-login turned off opens the restaurant finder with three stores. The other login
 * tests reuse openLogin and logIn.
 */
package com.ralroBex.playt;

import com.codename1.ui.List;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.screens.HomeScreen;
import com.ralroBex.playt.screens.LoginScreen;
import com.ralroBex.playt.ui.order.RestaurantFinderScreen;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.*;

public class LoginTest {

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    /** Opens the login screen from the splash. */
    static LoginScreen openLogin() {
        waitForForm(HomeScreen.class);
        tap(ActionKeys.GOTO_EMAIL_LOGIN);
        return waitForForm(LoginScreen.class);
    }

    static void logIn(LoginScreen login, String email, String password) {
        // Both fields are set on the app's thread, by their keys on the login screen, before the
        // tap.
        edt(() -> {
            login.setValue("EMAILLOGIN_EMAIL", email);
            login.setValue("EMAILLOGIN_PASSWORD", password);
        });
        tap(ActionKeys.GOTO_HOME_SCREEN);
    }

    @Test
    public void emailLogin() {
        LoginScreen login = openLogin();
        // A lone space counts as an empty e-mail.
        logIn(login, " ", "secret12");
        answerDialog("Email cannot be empty", "OK");
        logIn(login, "sam@example.com", "");
        answerDialog("Password cannot be empty", "OK");
        logIn(login, "sam@example.com", "wrong");
        answerDialog("Wrong e-mail or password.", "OK");
        // Auto-login turned off here must be saved as the setting.
        edt(() -> login.setValue("SETTING_ENABLE_AUTO_LOGIN", false));
        logIn(login, "sam@example.com", "secret12");
        RestaurantFinderScreen finder = waitForForm(RestaurantFinderScreen.class);
        assertEquals(3, AppState.getStores().size());
        assertFalse(AppSettings.isAutoLogin());
        // The list may be built after the form shows, so it is looked up again on each poll.
        waitFor("the store rows", () -> {
            List<?> list = (List<?>) find(finder, c -> c instanceof List);
            return list != null && list.getModel().getSize() == 3;
        });
    }
}
