/*
 * Walks the grill, S2, from the finder through its restaurant home. The test first cancels a
 * leave, opens the quick menu and comes back to the feed. It then checks the user data and the
 * option categories that the background sync fills, and finally leaves for good. enter is also
 * used by SideMenuTest, which relies on its wait for the feed text.
 */
package com.ralroBex.playt;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.core.SyncManager;
import com.ralroBex.playt.menu.model.MenuOptionCache;
import com.ralroBex.playt.ui.order.HomeScreen;
import com.ralroBex.playt.ui.order.QuickMenuForm;
import com.ralroBex.playt.ui.order.RestaurantFinderScreen;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class RestaurantHomeTest {

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    /** Enters the grill, S2, from the finder; its single order type needs no choice. */
    static HomeScreen enter(RestaurantFinderScreen finder) {
        RestaurantDetailTest.open(finder, "S2");
        tap("Enter Restaurant");
        HomeScreen home = waitForForm(HomeScreen.class);
        // The form is shown before its web page has loaded, so waiting for the feed's text makes
        // every later step start on a loaded page.
        waitFor("the store's feed", () -> RestaurantDetailTest.js(home, "document.body ? document.body.textContent : ''")
                .contains("Live music on Fridays."));
        return home;
    }

    @Test
    public void feedBackgroundWorkOrderAndLeave() throws Exception {
        HomeScreen home = enter(RestaurantFinderTest.login());
        // No dialog was answered in enter, so this 1 comes only from the store's single order
        // type.
        assertEquals(1, DataStore.get("KEY_ORDER_TYPE"));
        SideMenuTest.menu(home, "Leave Restaurant");
        // Cancel keeps the store, so the same restaurant home is waited for next.
        answerDialog("Are you sure you want to leave current restaurant?", "Cancel");
        waitForForm(HomeScreen.class);
        tap(ActionKeys.GOTO_ORDER);
        waitForForm(QuickMenuForm.class);
        // The feed is emptied before the note action so that the page wait below passes only once
        // the feed has loaded again, not on the old text.
        SideMenuTest.emptyFeed(home);
        tap(ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE);
        SideMenuTest.page(home, "Live music on Fridays.");
        // Each return refreshes the customer from the server and keeps the user for the next start.
        assertEquals("Sam", AppState.getUser().getEmail());
        assertEquals("sam@example.com", DataStore.getUserInfo().getFirstName());
        // Waits at most 20 seconds for the background sync to end before reading the option cache
        // it fills.
        SyncManager.getInstance().join(20000);
        assertEquals("Dressing", MenuOptionCache.findCategoryById(10).getName());
        waitForForm(HomeScreen.class);
        SideMenuTest.menu(home, "Leave Restaurant");
        answerDialog("Are you sure you want to leave current restaurant?", "Leave");
        // The fully named HomeScreen is the splash screen, not the restaurant home imported above;
        // leaving also drops the stored store, as the next line checks.
        waitForForm(com.ralroBex.playt.screens.HomeScreen.class);
        assertEquals(null, DataStore.getStoreInfo());
    }
}
