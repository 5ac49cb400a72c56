/*
 * Signs in through the Facebook button on the login screen and checks the user, the tier and the
 * store list that the stub returns.
 */
package com.ralroBex.playt;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.ui.order.RestaurantFinderScreen;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.*;

public class FacebookLoginTest {

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    @Test
    public void facebookButtonSignsInAndOpensTheRestaurantFinder() {
        LoginTest.openLogin();
        tap(ActionKeys.SPLASH_FACEBOOK_LOGIN);
        waitForForm(RestaurantFinderScreen.class);
        // The user's name comes back as the first name.
        assertEquals("Facebook Tester", AppState.getUser().getFirstName());
        assertEquals(1, AppState.getUser().getTier());
        assertEquals(3, AppState.getStores().size());
    }
}
