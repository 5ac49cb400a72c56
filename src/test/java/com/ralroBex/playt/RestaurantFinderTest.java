package com.ralroBex.playt;

import com.codename1.ui.List;
import com.codename1.ui.TextField;
import com.codename1.ui.list.ListModel;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.screens.HomeScreen;
import com.ralroBex.playt.screens.LoginScreen;
import com.ralroBex.playt.ui.order.RestaurantFinderScreen;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.assertEquals;

public class RestaurantFinderTest {

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    /** Logs in as sam@example.com from the splash and returns the restaurant finder. */
    static RestaurantFinderScreen login() {
        waitForForm(HomeScreen.class);
        tap(ActionKeys.GOTO_EMAIL_LOGIN);
        LoginTest.logIn(waitForForm(LoginScreen.class), "sam@example.com", "secret12");
        RestaurantFinderScreen finder = waitForForm(RestaurantFinderScreen.class);
        waitFor("the stores", () -> stores(finder).length() > 0);
        return finder;
    }

    static List<?> storeList(RestaurantFinderScreen f) {
        return (List<?>) find(f, c -> c instanceof List);
    }

    /** The shown store identifiers in order, with their distances. */
    static String stores(RestaurantFinderScreen f) {
        StringBuilder b = new StringBuilder();
        ListModel<?> m = storeList(f).getModel();
        for (int i = 0; i < m.getSize(); i++) {
            StoreInfo s = (StoreInfo) m.getItemAt(i);
            b.append(b.length() == 0 ? "" : " ").append(s.getIdentifier()).append(s.getDistance() < 0 ? "" : "@" + s.getDistance());
        }
        return b.toString();
    }

    @Test
    public void findFilterRefreshAndLogOut() {
        RestaurantFinderScreen f = login();
        // The desktop port's first location look-up times out: the stores keep the server's order, without distance.
        assertEquals("S1 S2 S3", stores(f));
        TextField search = (TextField) find(f, c -> c instanceof TextField);
        edt(() -> search.setText("grill"));
        assertEquals("S2", stores(f).replaceAll("@\\S*", ""));
        // With a saved position at Kensington Market and 2 km as the largest distance, Refresh reloads
        // the stores nearest first and hides the grill 2.3 km away; the search text is cleared.
        edt(() -> {
            DataStore.saveGps(43.6547, -79.4006);
            AppSettings.setValidDistance(2);
        });
        tap(ActionKeys.RESTAURANT_FINDER_REFRESH);
        waitFor("the sorted stores", () -> stores(f).equals("S3@0.0 S1@1.37"));
        assertEquals("", search.getText());
        tap(ActionKeys.GOTO_USER_HOME_SCREEN);
        answerDialog("Do you want to logout?", "YES");
        waitForForm(HomeScreen.class);
    }
}
