/*
 * Handles the restaurant home screen, which offers leaving the restaurant, reloading the embedded
 * web view and opening the order menu. Leaving runs only after the user confirms a dialog, then
 * resets state and returns to the splash controller. Each refresh renews the server session,
 * stores the current user under UserInfo and starts the sync manager if it is not already running.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.controllers.SplashController;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.core.ServerCalls;
import com.ralroBex.playt.core.StateReset;
import com.ralroBex.playt.core.SyncManager;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.HomeScreen;
import com.codename1.components.WebBrowser;
import com.codename1.ui.Command;
import com.codename1.ui.Dialog;
import com.codename1.ui.events.ActionEvent;

public class LeaveRestaurantForm extends BaseFormController {

    @Override
    public void actionPerformed(ActionEvent action) {
        Command command = action.getCommand();

        // Dialog.show returns true only for the "Leave" button, so Cancel keeps all state and the
        // current screen.
        if (command == ActionKeys.RESTAURANT_HOME_SCREEN_LEAVE) {
            //show dialog
            if (Dialog.show("Leaving Restaurant", "Are you sure you want to leave current restaurant?", "Leave", "Cancel")) {
                //back to home page
                StateReset.reset(2);
                GuiManager.getController(SplashController.class).resume();
            }

        } else if (command == ActionKeys.RESTAURANT_HOME_SCREEN_REFRESH) {
            //reload the web browser content
            ((WebBrowser) this.getModel().getValue("WebBrowser")).reload();
            // The screen is shown again after the reload so the refreshed web content is
            // displayed.
            this.getModel().show();

        } else if (command == ActionKeys.GOTO_ORDER) {
            GuiManager.getController(OrderMenuContainerController.class).resume();
        }
    }

    @Override
    protected BaseController createModel() {
        return new HomeScreen();
    }

    @Override
    protected void refreshView() {
        ServerCalls.refreshSession();
        DataStore.put("UserInfo", AppState.getUser());
        this.getModel().setValue(null, null);
        // The running check means repeated refreshes start the sync manager at most once while it
        // is running.
        if (!SyncManager.getInstance().isRunning()) {
            SyncManager.getInstance().start();
        }
    }

}
