package com.ralroBex.playt.ordering;

import com.codename1.b.g;
import com.codename1.m.b.a_2;
import com.codename1.m.g_2;
import com.codename1.m.k;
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

public class LeaveRestaurantForm extends BaseFormController {

    @Override
    public void a(a_2 action) {
        g_2 command = action.j();

        // Leaving requires confirmation; state is reset before the splash screen is shown.
        if (command == ActionKeys.RESTAURANT_HOME_SCREEN_LEAVE) {
            //show dialog
            if (k.a("Leaving Restaurant", "Are you sure you want to leave current restaurant?", "Leave", "Cancel")) {
                //back to home page
                StateReset.reset(2);
                GuiManager.getController(SplashController.class).resume();
            }

        } else if (command == ActionKeys.RESTAURANT_HOME_SCREEN_REFRESH) {
            //reload the web browser content
            ((g) this.getModel().getValue("WebBrowser")).f();
            this.getModel().bH();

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
        // Runs on every refresh: it renews the session and stores the current user under UserInfo.
        ServerCalls.refreshSession();
        DataStore.put("UserInfo", AppState.getUser());
        this.getModel().setValue((String) null, (Object) null);
        // Sync is started only when it is not already running, so repeated refreshes do not start
        // it again.
        if (!SyncManager.getInstance().isRunning()) {
            SyncManager.getInstance().start();
        }
    }

}
