/*
 * Opens Settings from the login screen and checks the whole round trip. Clear empties the storage
 * and the shown values, Reset reloads the saved values and drops unsaved edits, and Save applies
 * the edits and returns to login. The test then logs in with the saved settings. change must run
 * on a screen where demo mode is unticked and auto-login ticked, because its taps only toggle the
 * boxes.
 */
package com.ralroBex.playt;

import com.codename1.ui.CheckBox;
import com.codename1.ui.Label;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.screens.LoginScreen;
import com.ralroBex.playt.screens.SettingScreen;
import com.ralroBex.playt.ui.order.RestaurantFinderScreen;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.ralroBex.playt.AppUi.*;
import static org.junit.Assert.*;

public class SettingsTest {
    /**
     * The settings shown first already hold this local URL, as the first assertion checks, and
     * change types it back in after each reset.
     */
    private static final String URL = "http://localhost:" + PORT + "/wsp";

    @BeforeClass
    public static void startApp() throws Exception {
        start();
    }

    private static boolean ticked(SettingScreen s, String text) {
        // Reads the tick of the box whose text matches exactly.
        return ((CheckBox) find(s, c -> c instanceof CheckBox && text.equals(((CheckBox) c).getText()))).isSelected();
    }

    private static int storageCount(SettingScreen s) {
        Label shown = (Label) find(s, c -> c instanceof Label && String.valueOf(((Label) c).getText()).endsWith(" files in the storage"));
        // Reads the number before the first space, so "12 files in the storage" gives 12. It gives
        // -1 while no such label exists, so the waits can tell "not shown yet" from a count;
        // String.valueOf keeps a label without text from throwing.
        return shown == null ? -1 : Integer.parseInt(shown.getText().substring(0, shown.getText().indexOf(' ')));
    }

    /** Ticks demo mode, types the stand-in's URL and a distance, unticks auto-login. */
    private static void change(SettingScreen s) {
        tap("Enable Demo Mode");
        tap("Enable Auto Login.");
        // The taps toggle, so this wait confirms the outcome: demo mode on and auto-login off.
        waitFor("the boxes", () -> ticked(s, "Enable Demo Mode") && !ticked(s, "Enable Auto Login."));
        // Both values are set on the EDT, as the screen's fields are UI components.
        edt(() -> {
            s.setValue("SETTING_DEMO_URL", URL);
            s.setValue("SETTING_VALID_DISTANCE", 5);
        });
    }

    @Test
    public void settingsAreShownClearedResetAndSaved() {
        edt(() -> DataStore.put("KEY_EMAIL_ACCOUNT", "sam@example.com"));
        LoginTest.openLogin();
        tap(ActionKeys.SPLASH_SETTING);
        SettingScreen s = waitForForm(SettingScreen.class);
        waitFor("the shown settings", () -> ticked(s, "Enable Demo Mode") && storageCount(s) > 0);
        assertEquals(URL, s.getValue("SETTING_DEMO_URL"));
        int files = storageCount(s);
        tap("Clear");
        waitFor("the cleared settings", () -> !ticked(s, "Enable Demo Mode"));
        // The count must be present and lower than before Clear, which proves files were removed.
        waitFor("fewer files", () -> storageCount(s) >= 0 && storageCount(s) < files);
        assertNull(DataStore.get("KEY_EMAIL_ACCOUNT"));
        // After Clear, the screen shows the demo URL that AppSettings holds.
        assertEquals(AppSettings.getDemoUrl(), s.getValue("SETTING_DEMO_URL"));
        change(s);
        tap(ActionKeys.SETTING_RESET);
        waitFor("the reloaded settings", () -> !ticked(s, "Enable Demo Mode") && ticked(s, "Enable Auto Login."));
        // Reset reloads the stored settings, so the URL typed by change is gone.
        assertNotEquals(URL, s.getValue("SETTING_DEMO_URL"));
        change(s);
        tap(ActionKeys.SETTING_SAVE);
        LoginScreen login = waitForForm(LoginScreen.class);
        // Save leads back to login, whose auto-login box now reflects the unticked value.
        assertEquals(Boolean.FALSE, login.getValue("SETTING_ENABLE_AUTO_LOGIN"));
        assertTrue(AppSettings.isDemoMode());
        assertEquals(URL, AppSettings.getDemoUrl());
        assertEquals(5, (int) AppSettings.getValidDistance());
        // Logging in with the saved settings must reach the restaurant finder.
        LoginTest.logIn(login, "sam@example.com", "secret12");
        waitForForm(RestaurantFinderScreen.class);
    }
}
