/*
 * Checks the restaurant finder: the order of the store list, the search filter, refresh with a
 * saved position and a distance limit, the width of the distance label, and log-out. login goes
 * from the splash home through the email log-in to a filled finder. stores turns the list model
 * into "id@distance" words, leaving out the distance when it is negative. The detail and ordering
 * helpers use login, storeList and stores as well.
 */
package com.ralroBex.playt;

import com.codename1.ui.Container;
import com.codename1.ui.Label;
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
import static org.junit.Assert.assertTrue;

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
        // The finder counts as ready once its list model holds at least one store.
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
            // A negative distance means no position was known, so only the identifier is written,
            // as in "S1 S2 S3".
            b.append(b.length() == 0 ? "" : " ").append(s.getIdentifier()).append(s.getDistance() < 0 ? "" : "@" + s.getDistance());
        }
        return b.toString();
    }

    /** Row i's distance label, laid out as the list lays a row out to paint it, is as wide as its text needs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void assertDistanceWhole(RestaurantFinderScreen f, int i) {
        List list = storeList(f);
        Object[] label = new Object[1];
        int[] width = new int[2];
        edt(() -> {
            // The renderer's component is laid out at the list's width and its own preferred
            // height, the way the list paints a row. Its label then shows whether it was left too
            // narrow for its text.
            Container row = (Container) list.getRenderer().getListCellRendererComponent(list, list.getModel().getItemAt(i), i, false);
            row.setWidth(list.getWidth());
            row.setHeight(row.getPreferredH());
            row.layoutContainer();
            // The distance label is the one whose text ends in "km".
            Label distance = (Label) find(row, c -> c instanceof Label && ((Label) c).getText().endsWith("km"));
            label[0] = distance.getText();
            width[0] = distance.getWidth();
            width[1] = distance.getPreferredW();
        });
        assertTrue(label[0] + " " + width[0] + " wide, needs " + width[1], width[0] >= width[1]);
    }

    @Test
    public void findFilterRefreshAndLogOut() {
        RestaurantFinderScreen f = login();
        // The desktop port's first location look-up times out: the stores keep the server's order, without distance.
        assertEquals("S1 S2 S3", stores(f));
        TextField search = (TextField) find(f, c -> c instanceof TextField);
        edt(() -> search.setText("grill"));
        // The search keeps only the grill, S2; distances are stripped in case a position is
        // already known.
        assertEquals("S2", stores(f).replaceAll("@\\S*", ""));
        // With a saved position at Kensington Market and 2 km as the largest distance, Refresh reloads
        // the stores nearest first and hides the grill 2.3 km away; the search text is cleared.
        edt(() -> {
            DataStore.saveGps(43.6547, -79.4006);
            AppSettings.setValidDistance(2);
        });
        tap(ActionKeys.RESTAURANT_FINDER_REFRESH);
        // With a 2 km limit, the 2.3 km grill is dropped and the rest are sorted nearest first.
        waitFor("the sorted stores", () -> stores(f).equals("S3@0.0 S1@1.37"));
        assertEquals("", search.getText());
        // At the desktop port's 0,0, some 9,166 km away, a row's distance shows whole: the rows were
        // first laid out for "--km".
        edt(() -> {
            DataStore.saveGps(0, 0);
            AppSettings.setValidDistance(10000);
        });
        tap(ActionKeys.RESTAURANT_FINDER_REFRESH);
        // Far away, the nearest store is still first; its row's label is then checked against the
        // width its longer text needs.
        waitFor("the far stores", () -> stores(f).equals("S2@9165.66 S1@9166.04 S3@9167.4"));
        assertDistanceWhole(f, 0);
        tap(ActionKeys.GOTO_USER_HOME_SCREEN);
        answerDialog("Do you want to logout?", "YES");
        waitForForm(HomeScreen.class);
    }
}
