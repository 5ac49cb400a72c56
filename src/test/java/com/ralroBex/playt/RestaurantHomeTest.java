package com.ralroBex.playt;

import com.codename1.ui.Form;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.core.SyncManager;
import com.ralroBex.playt.menu.model.MenuOptionCache;
import com.ralroBex.playt.ui.order.HomeScreen;
import com.ralroBex.playt.ui.order.QuickMenuForm;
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

    /** Enters the store in the given finder row; its single order type needs no choice. */
    static HomeScreen enter(int row) {
        RestaurantDetailTest.open(row);
        tap("Enter Restaurant");
        HomeScreen home = waitForForm(HomeScreen.class);
        waitFor("the store's feed", () -> RestaurantDetailTest.js(home, "document.body ? document.body.textContent : ''")
                .contains("Live music on Fridays."));
        return home;
    }

    @Test
    public void feedBackgroundWorkOrderAndLeave() throws Exception {
        HomeScreen home = enter(1);
        assertEquals(4, DataStore.get("KEY_ORDER_TYPE"));
        // The customer's details came from the server and the user is kept for the next start.
        assertEquals("Sam", AppState.getUser().getEmail());
        assertEquals("sam@example.com", DataStore.getUserInfo().getFirstName());
        SyncManager.getInstance().join(20000);
        assertEquals("Dressing", MenuOptionCache.findOptionById(10).getName());
        command(home.getBackCommand());
        answerDialog("Are you sure you want to leave current restaurant?", "Cancel");
        waitForForm(HomeScreen.class);
        tap(ActionKeys.GOTO_ORDER);
        Form menu = waitForForm(QuickMenuForm.class);
        tap(ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE);
        waitForForm(HomeScreen.class);
        command(home.getBackCommand());
        answerDialog("Are you sure you want to leave current restaurant?", "Leave");
        waitForForm(com.ralroBex.playt.screens.HomeScreen.class);
        assertEquals(null, DataStore.getStoreInfo());
    }
}
