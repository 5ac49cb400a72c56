package com.ralroBex.playt;

import com.codename1.components.WebBrowser;
import com.codename1.ui.BrowserComponent;
import com.codename1.ui.Form;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers2.BaseContainerController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.menu.model.MenuOptionCache;
import com.ralroBex.playt.screens.settings.account.AccountSettingsForm;
import com.ralroBex.playt.ui.order.HomeScreen;
import com.ralroBex.playt.ui.order.RestaurantFinderScreen;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class SideMenuTest {

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    /** Picks the side-menu entry with the given name. */
    static void menu(Form f, String name) {
        for (int i = 0; i < f.getCommandCount(); i++) {
            if (name.equals(f.getCommand(i).getCommandName())) {
                command(f.getCommand(i));
                return;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    /** Waits for the page shown in the home's centre to contain the text. */
    static void page(HomeScreen home, String text) {
        waitFor(text, () -> find(home, c -> c instanceof WebBrowser) != null && RestaurantDetailTest.js(home, "document.body ? document.body.textContent : ''").contains(text));
    }

    /** Empties the home's feed page, so that the next wait for it sees the page loaded again. */
    static void emptyFeed(HomeScreen home) {
        ((BrowserComponent) ((WebBrowser) home.getValue("WebBrowser")).getInternal()).executeAndReturnString("document.body.innerHTML = ''");
    }

    @Test
    public void profilePointsHelpHomeChangeRestaurantAndLogout() {
        HomeScreen home = RestaurantHomeTest.enter(RestaurantFinderTest.login());
        // From its second look-up on, the desktop port places the device at 0,0, some 9,166 km from the
        // stores: the user raises the largest distance in Settings to see them.
        AppSettings.setValidDistance(10000);
        menu(home, "Change Restaurant");
        RestaurantFinderScreen finder = waitForForm(RestaurantFinderScreen.class);
        assertNull(AppState.getSelectedStore());
        emptyFeed(home);
        // Another restaurant gets its own options synced (the cafe's categories are 20 and 21).
        RestaurantDetailTest.open(finder, "S3");
        tap("Enter Restaurant");
        tap(ActionKeys.ORDER_TYPE_DINE_IN);
        waitFor("the cafe's options", () -> current() == home && MenuOptionCache.findOptionById(20) != null);
        menu(home, "Change Restaurant");
        waitForForm(RestaurantFinderScreen.class);
        RestaurantHomeTest.enter(finder);
        menu(home, "Profile");
        BaseContainerController[] p = new BaseContainerController[1];
        edt(() -> p[0] = GuiManager.getContainerController(AccountSettingsForm.class).getModel());
        BaseContainerController profile = p[0];
        waitFor("the profile", () -> profile.getParent() != null && "sam@example.com".equals(profile.getValue("EDIT_INFO_EMAIL")));
        edt(() -> {
            profile.setValue("EDIT_INFO_NICKNAME", "Sammy");
            profile.setValue("EDIT_INFO_CUR_PASSWORD", "secret12");
            profile.setValue("EDIT_INFO_NEW_PASSWORD", "secret34");
            profile.setValue("SETTING_ENABLE_AUTO_LOGIN", false);
        });
        emptyFeed(home);
        tap(ActionKeys.EDIT_INFO_SUBMIT);
        page(home, "Live music on Fridays.");
        assertEquals("Sammy", AppState.getUser().getEmail());
        assertFalse(AppSettings.isAutoLogin());
        menu(home, "Points");
        waitFor("the points", () -> "120".equals(RestaurantDetailTest.js(home, "(document.querySelector('.availablePoints') || {}).textContent")));
        assertEquals("Silver 25%", RestaurantDetailTest.js(home,
                "document.querySelector('.levelName').textContent + ' ' + document.querySelector('div.progress').style.width"));
        menu(home, "Help");
        page(home, "How to claim your points");
        emptyFeed(home);
        menu(home, "Home");
        page(home, "Live music on Fridays.");
        menu(home, "Logout");
        waitForForm(com.ralroBex.playt.screens.HomeScreen.class);
        assertNull(AppState.getUser());
        // The new password was saved on the server.
        RestaurantFinderTest.login("secret34");
    }
}
