/*
 * Checks a store's detail page, which is a web page inside a browser component, together with its
 * phone call, map and store entry. The class setup sends System.out to both the console and a
 * buffer, so the test can see the dial line the app prints. js runs scripts in that page, and open
 * finds the store's row in the finder and waits for the page to be filled. The test then clicks
 * the page's links, checks the dialog, the printed line and the map pin, and enters the store as
 * take-out.
 */
package com.ralroBex.playt;

import com.codename1.components.WebBrowser;
import com.codename1.maps.Coord;
import com.codename1.maps.MapComponent;
import com.codename1.ui.BrowserComponent;
import com.codename1.ui.Form;
import com.codename1.ui.List;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.ui.order.HomeScreen;
import com.ralroBex.playt.ui.order.MapScreen;
import com.ralroBex.playt.ui.order.RestaurantDetailScreen;
import com.ralroBex.playt.ui.order.RestaurantFinderScreen;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RestaurantDetailTest {
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeClass
    public static void startApp() throws Exception {
        PrintStream sysOut = System.out;
        // Each byte goes to the buffer and to the console; autoflush keeps the buffer current for
        // the waits.
        System.setOut(new PrintStream(new java.io.OutputStream() {
            public void write(int b) {
                out.write(b);
                sysOut.write(b);
            }
        }, true));
        start();
    }

    static BrowserComponent browser(Form f) {
        return (BrowserComponent) ((WebBrowser) find(f, c -> c instanceof WebBrowser)).getInternal();
    }

    /** Runs a script in the page and returns its result (off the app's thread, which may be making the page). */
    static String js(Form f, String script) {
        return browser(f).executeAndReturnString(script);
    }

    /** Opens the details of the listed store with the given identifier, as a user does. */
    static RestaurantDetailScreen open(RestaurantFinderScreen finder, String store) {
        List<?> list = RestaurantFinderTest.storeList(finder);
        // Distances are stripped, leaving two-character identifiers joined by single spaces, so
        // dividing the index by 3 gives the row: "S2" in "S1 S2 S3" is at 3, which is row 1. A
        // missing store gives -1, which divides to row 0.
        int row = RestaurantFinderTest.stores(finder).replaceAll("@\\S*", "").indexOf(store) / 3;
        tapRow(list, row, .5f);
        RestaurantDetailScreen d = waitForForm(RestaurantDetailScreen.class);
        // The "|| {}" fallback keeps the script from failing before the storeName element exists;
        // its empty text counts as not filled yet.
        waitFor("the filled store page", () -> !"".equals(js(d, "(document.getElementById('storeName') || {}).textContent || ''")));
        return d;
    }

    @Test
    public void storePageCallMapAndEnter() {
        RestaurantDetailScreen d = open(RestaurantFinderTest.login(), "S1");
        assertEquals("Queen Street Bistro|120 Queen St W|Toronto|M5H 2N2|Mon-Sun 07:00-23:00", js(d,
                "['storeName','streetAddressName','cityName','postalCodeVal','storeHour'].map(i => document.getElementById(i).textContent).join('|')"));
        // The trailing '' gives the script a string result to return.
        js(d, "document.querySelector('a[href=\"http://playt/confirmToMakePhoneCall\"]').click(); ''");
        answerDialog("Do you want to make phone call to 416-555-0101?", "OK");
        waitFor("the dial", () -> out.toString().contains("dialing to 416-555-0101"));
        waitForForm(RestaurantDetailScreen.class);
        js(d, "document.querySelector('a[href=\"http://playt/viewMap\"]').click(); ''");
        MapScreen map = waitForForm(MapScreen.class);
        MapComponent mc = (MapComponent) find(map, c -> c instanceof MapComponent);
        // The map centre is converted back to latitude and longitude, so the pin can be checked
        // against the store's position.
        Coord pin = mc.getProvider().projection().toWGS84(mc.getCenter());
        assertEquals(1, mc.getLayersConut());
        assertEquals(43.6517, pin.getLatitude(), 1e-3);
        assertEquals(-79.3841, pin.getLongitude(), 1e-3);
        tap(ActionKeys.GOTO_RESTAURANT_INFO);
        waitForForm(RestaurantDetailScreen.class);
        // The store takes three order types: the user picks one of them.
        tap("Enter Restaurant");
        tap(ActionKeys.ORDER_TYPE_TAKE_OUT);
        waitForForm(HomeScreen.class);
        // Take-out is stored as order type 2, the same value the order XML sends.
        assertEquals(2, DataStore.get("KEY_ORDER_TYPE"));
        assertEquals("S1", DataStore.getStoreInfo().getIdentifier());
    }
}
