/*
 * Checks store rules with stores parsed from hand-built server XML instead of a live list. The
 * first test shares the GPS position in DataStore and the distance limit in AppSettings between
 * GeoUtils sorting and PriceLimitFilter. The second test feeds stores with different order-type
 * flags through the real Enter Restaurant action and reads the order type it stores. stores builds
 * the input for both tests, shown renders any list model as text, and enter drives the action and
 * waits for its end.
 */
package com.ralroBex.playt;

import com.codename1.ui.list.DefaultListModel;
import com.codename1.ui.list.ListModel;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.cart.PriceLimitFilter;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.core.GeoUtils;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.menu.model.UserInfo;
import com.ralroBex.playt.ordering.MenuController;
import com.ralroBex.playt.request.store.StoreListResponse;
import com.ralroBex.playt.ui.order.HomeScreen;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.List;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import com.codename1.ui.events.ActionEvent;

public class RestaurantRulesTest {

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    /** Stores as the server sends them: name, latitude (longitude 0) and allowed order types. */
    static List<StoreInfo> stores(String... nameLatTypes) throws Exception {
        // Arguments are read in triples, so their count must be a multiple of three. Every store
        // gets identifier S1 and longitude 0, so only the name, the latitude and the order types
        // differ.
        StringBuilder x = new StringBuilder("<response><data><stores>");
        for (int i = 0; i < nameLatTypes.length; i += 3) {
            x.append("<store identifier='S1' name='").append(nameLatTypes[i]).append("' location_latitude='").append(nameLatTypes[i + 1])
                    .append("' location_longitude='0' allowedordertype='").append(nameLatTypes[i + 2]).append("'><paymenttypes/></store>");
        }
        // The XML is wrapped in the same response, data and error envelope that StoreListResponse
        // parses from the server.
        return new StoreListResponse(x + "</stores></data><error code='0'/></response>").getStores();
    }

    static String shown(ListModel<StoreInfo> m) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < m.getSize(); i++) {
            // Entries are joined with ", " and the distance is printed as a double, so an unknown
            // distance shows as -1.0, for example "Near Deli 11.13, North Cafe -1.0"; an empty
            // model gives "".
            b.append(i == 0 ? "" : ", ").append(m.getItemAt(i).getName()).append(' ').append(m.getItemAt(i).getDistance());
        }
        return b.toString();
    }

    @Test
    public void storesSortByDistanceAndFarOnesAreHidden() throws Exception {
        List<StoreInfo> stores = stores("Far Inn", "3", "1", "North Cafe", "1", "1", "Near Deli", "0.1", "1");
        // No position yet: the server's order stays and no distance is known.
        GeoUtils.sortByCurrentLocation(stores);
        assertEquals("Far Inn -1.0, North Cafe -1.0, Near Deli -1.0", shown(new DefaultListModel<>(stores)));
        // Distances along a meridian, cut to whole tens of metres.
        DataStore.saveGps(0, 0);
        GeoUtils.sortByCurrentLocation(stores);
        // Latitudes 0.1, 1 and 3 against the position 0,0 give 11.13, 111.31 and 333.95, about
        // 111.3 per degree, and the list is now nearest first.
        assertEquals("Near Deli 11.13, North Cafe 111.31, Far Inn 333.95", shown(new DefaultListModel<>(stores)));
        // After the sort, index 1 is North Cafe; -1 marks its distance as unknown.
        stores.get(1).setDistance(-1);
        // With a limit of 111, Near Deli (11.13) passes and Far Inn (333.95) is dropped, while
        // North Cafe stays because it has no distance.
        AppSettings.setValidDistance(111);
        PriceLimitFilter<StoreInfo> f = new PriceLimitFilter<>(new DefaultListModel<>(stores));
        f.filter("");
        // Farther than the limit is hidden; a store without a distance is always shown.
        assertEquals("Near Deli 11.13, North Cafe -1.0", shown(f));
        // Only Far Inn contains "inn", ignoring case, but it is beyond the limit, so nothing is
        // left.
        f.filter("inn");
        assertEquals("", shown(f));
        AppSettings.setValidDistance(334);
        // A new filter is built after the limit is raised to 334, which is above 333.95, so Far
        // Inn now passes both the text and the distance test.
        f = new PriceLimitFilter<>(new DefaultListModel<>(stores));
        f.filter("inn");
        assertEquals("Far Inn 333.95", shown(f));
    }

    /** Enters the store as Enter Restaurant does, answering the order-type dialog if one comes. */
    static void enter(StoreInfo store, Object choice) {
        AppState.setSelectedStore(store);
        // The action is queued with later, so this thread goes on to wait for the order-type
        // dialog it may open.
        later(() -> GuiManager.getController(MenuController.class).actionPerformed(
                new ActionEvent(ActionKeys.GOTO_RESTAURANT_HOME_SCREEN, (com.codename1.ui.Component) null, 0, 0)));
        if (choice != null) {
            // A store flagged 5 holds flags 1 and 4, so the dine-in button must be visible while
            // take-out stays hidden.
            waitFor("the order types", () -> find(current(), c -> c instanceof com.codename1.ui.Button
                    && ((com.codename1.ui.Button) c).getCommand() == ActionKeys.ORDER_TYPE_DINE_IN && c.isVisible()) != null);
            assertFalse(find(current(), c -> c instanceof com.codename1.ui.Button
                    && ((com.codename1.ui.Button) c).getCommand() == ActionKeys.ORDER_TYPE_TAKE_OUT).isVisible());
            tap(choice);
        }
        // Compares by reference: the home counts as reached only when the stored store is this
        // very object.
        waitFor("the restaurant home", () -> current() instanceof HomeScreen && DataStore.getStoreInfo() == store);
    }

    @Test
    public void orderTypeIsTheStoresOnlyTypeOrTheUsersChoice() throws Exception {
        // A logged-in user is put in place before any store is entered.
        AppState.setUser(new UserInfo("sam@example.com", "secret12", "", 0));
        List<StoreInfo> s = stores("Pickup", "0", "1", "Delivery", "0", "2", "Dine-in", "0", "4", "None", "0", "0", "Two", "0", "5");
        int[] single = new int[5];
        for (int i = 0; i < 5; i++) {
            // A store with exactly one flag, 1, 2 or 4, reports that flag; both 0 and 5 report -1,
            // as the array below shows.
            single[i] = s.get(i).getSingleOrderType();
        }
        assertEquals("[1, 2, 4, -1, -1]", java.util.Arrays.toString(single));
        // A store's only type is taken without asking (its flag numbers are the order-type numbers).
        enter(s.get(2), null);
        assertEquals(4, DataStore.get("KEY_ORDER_TYPE"));
        enter(s.get(1), null);
        assertEquals(2, DataStore.get("KEY_ORDER_TYPE"));
        // No type at all: nothing is asked and the earlier type stays.
        enter(s.get(3), null);
        assertEquals(2, DataStore.get("KEY_ORDER_TYPE"));
        // Two types: the dialog offers just those (flag 1 as dine-in, flag 4 as delivery).
        enter(s.get(4), ActionKeys.ORDER_TYPE_DINE_IN);
        assertEquals(1, DataStore.get("KEY_ORDER_TYPE"));
    }
}
