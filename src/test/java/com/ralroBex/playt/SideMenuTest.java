/*
 * Supplies the side-menu helpers used by other tests and runs one long walk through every menu
 * entry. menu waits until the form is at rest, opens the menu with its button and taps the entry
 * on the menu form that is then current. emptyFeed, back and page work together: the centre page
 * is emptied before a navigation, so page passes only after the new page has loaded.
 */
package com.ralroBex.playt;

import com.codename1.components.WebBrowser;
import com.codename1.ui.BrowserComponent;
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Display;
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

    /** Opens the form's side menu with its button and taps the entry shown with that name. */
    static void menu(Form f, String name) {
        // The form must stay current with no transition running, not merely do so once, so the
        // menu button is not tapped mid-animation.
        waitSteady("the form at rest", () -> current() == f && !Display.getInstance().isInTransition(), 500);
        tapAt(find(f, c -> "MenuButton".equals(c.getUIID())));
        // Opening the menu makes another form current, so the entry is looked for there and not on
        // f.
        waitFor("the open menu", () -> current() != f && !Display.getInstance().isInTransition() && entry(name) != null);
        // The entry must be fully laid out before it is tapped.
        assertWhole((Button) entry(name));
        tapAt(entry(name));
    }

    static Component entry(String name) {
        // Gives the first button with exactly that text, or null, which the wait in menu uses to
        // tell whether the menu is ready.
        return find(current(), c -> c instanceof Button && name.equals(((Button) c).getText()));
    }

    /** Waits for the page shown in the home's centre to contain the text. */
    static void page(HomeScreen home, String text) {
        waitFor(text, () -> find(home, c -> c instanceof WebBrowser) != null && RestaurantDetailTest.js(home, "document.body ? document.body.textContent : ''").contains(text));
    }

    /** Taps the back arrow of the page shown in the home's centre. */
    static void back(HomeScreen home) {
        java.util.function.Predicate<Component> arrow = c -> c instanceof Button && ((Button) c).getCommand() == ActionKeys.GOTO_USER_HOME_SCREEN;
        // A width above zero means the arrow has been laid out, so tapAt hits it.
        waitFor("the back arrow", () -> find(home, arrow) != null && find(home, arrow).getWidth() > 0);
        tapAt(find(home, arrow));
    }

    /** Empties the home's feed page, so that the next wait for it sees the page loaded again. */
    static void emptyFeed(HomeScreen home) {
        ((BrowserComponent) ((WebBrowser) home.getValue("WebBrowser")).getInternal()).executeAndReturnString("document.body.innerHTML = ''");
    }

    @Test
    public void profilePointsHelpHomeChangeRestaurantLeaveAndLogout() {
        HomeScreen home = RestaurantHomeTest.enter(RestaurantFinderTest.login());
        // From its second look-up on, the desktop port places the device at 0,0, some 9,166 km from the
        // stores: the user raises the largest distance in Settings to see them.
        AppSettings.setValidDistance(10000);
        menu(home, "Change Restaurant");
        RestaurantFinderScreen finder = waitForForm(RestaurantFinderScreen.class);
        // Change Restaurant clears the selected store before showing the finder.
        assertNull(AppState.getSelectedStore());
        // The old store's feed is emptied so its text cannot satisfy a later wait.
        emptyFeed(home);
        // Another restaurant gets its own options synced (the cafe's categories are 20 and 21).
        RestaurantDetailTest.open(finder, "S3");
        tap("Enter Restaurant");
        // Unlike the grill, the cafe asks for an order type, so dine-in is tapped.
        tap(ActionKeys.ORDER_TYPE_DINE_IN);
        waitFor("the cafe's options", () -> current() == home && MenuOptionCache.findCategoryById(20) != null);
        // the home's title, set once the home is shown, is laid out for the cafe's longer name
        assertWhole(home.getTitleComponent());
        menu(home, "Change Restaurant");
        waitForForm(RestaurantFinderScreen.class);
        // Re-enters the grill from the same finder, back on its feed.
        RestaurantHomeTest.enter(finder);
        // the profile's back arrow returns to the restaurant home
        menu(home, "Profile");
        emptyFeed(home);
        back(home);
        page(home, "Live music on Fridays.");
        menu(home, "Profile");
        BaseContainerController[] p = new BaseContainerController[1];
        // The controller is fetched on the EDT and handed out through a one-element array, since a
        // lambda cannot assign a local variable.
        edt(() -> p[0] = GuiManager.getContainerController(AccountSettingsForm.class).getModel());
        BaseContainerController profile = p[0];
        // A parent means the profile is attached to the screen, and the email shows that its
        // fields are filled.
        waitFor("the profile", () -> profile.getParent() != null && "sam@example.com".equals(profile.getValue("EDIT_INFO_EMAIL")));
        // the nickname alone, with the optional passwords left empty
        edt(() -> {
            profile.setValue("EDIT_INFO_NICKNAME", "Sammy");
            profile.setValue("SETTING_ENABLE_AUTO_LOGIN", false);
        });
        emptyFeed(home);
        // Submitting returns to the feed, which was emptied above so that the page wait sees it
        // reload.
        tap(ActionKeys.EDIT_INFO_SUBMIT);
        page(home, "Live music on Fridays.");
        assertEquals("Sammy", AppState.getUser().getEmail());
        assertFalse(AppSettings.isAutoLogin());
        menu(home, "Points");
        // The "|| {}" keeps the script from throwing before the points element exists; it yields
        // undefined until the element is there.
        waitFor("the points", () -> "120".equals(RestaurantDetailTest.js(home, "(document.querySelector('.availablePoints') || {}).textContent")));
        // Joins the level name with the progress bar's width, for example "Silver 25%".
        assertEquals("Silver 25%", RestaurantDetailTest.js(home,
                "document.querySelector('.levelName').textContent + ' ' + document.querySelector('div.progress').style.width"));
        menu(home, "Help");
        page(home, "How to claim your points");
        emptyFeed(home);
        back(home);
        page(home, "Live music on Fridays.");
        menu(home, "Help");
        page(home, "How to claim your points");
        emptyFeed(home);
        // The Home entry shows the feed again after the help page was emptied.
        menu(home, "Home");
        page(home, "Live music on Fridays.");
        // the back command's key shows as the bundle's English text
        menu(home, "Leave Restaurant");
        answerDialog("Are you sure you want to leave current restaurant?", "Cancel");
        // Logout leaves for the splash screen of the screens package and clears the user.
        menu(home, "Logout");
        waitForForm(com.ralroBex.playt.screens.HomeScreen.class);
        assertNull(AppState.getUser());
    }
}
