/*
 * Checks auto-login on a next start. After a login, the stored UserInfo is edited and restart
 * replays the splash. With a wrong stored password the app must stay on the home screen, and with
 * the right one it must pass to the restaurant finder.
 */
package com.ralroBex.playt;

import com.codename1.io.Storage;
import com.codename1.ui.Form;
import com.ralroBex.playt.controllers.SplashController;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.menu.model.UserInfo;
import com.ralroBex.playt.screens.HomeScreen;
import com.ralroBex.playt.ui.order.RestaurantFinderScreen;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.*;

public class AutoLoginTest {

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    /** A next start: the user kept by the app is read back from storage by a new splash, as AppController.start makes it. */
    private static void restart() {
        edt(() -> {
            // Clearing the storage cache makes the splash read the kept user back from storage
            // rather than from memory.
            Storage.getInstance().clearCache();
            AppState.setUser(null);
            new SplashController().resume();
        });
    }

    @Test
    public void storedCustomerIsVerifiedAndTakenPastTheSplash() {
        LoginTest.logIn(LoginTest.openLogin(), "sam@example.com", "secret12");
        waitForForm(RestaurantFinderScreen.class);
        // what entering a restaurant keeps (LeaveRestaurantForm.refreshView), with a changed password
        edt(() -> {
            UserInfo user = AppState.getUser();
            // The password is kept in the last-name field, as the later restore with secret12
            // shows.
            user.setLastName("changed");
            DataStore.put("UserInfo", user);
        });
        restart();
        Form splash = waitForForm(HomeScreen.class);
        // A failed check leaves no current user and keeps the splash.
        assertNull(AppState.getUser());
        edt(() -> {
            UserInfo user = DataStore.getUserInfo();
            user.setLastName("secret12");
            DataStore.put("UserInfo", user);
        });
        restart();
        waitForForm(RestaurantFinderScreen.class);
        // The e-mail is kept as the first name.
        assertEquals("sam@example.com", AppState.getUser().getFirstName());
        assertEquals(3, AppState.getStores().size());
    }
}
