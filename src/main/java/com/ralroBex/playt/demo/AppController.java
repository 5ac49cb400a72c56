/*
 * Application logic driven by the Android activity. setup registers model classes with Util and
 * hooks the menu form to the ordered-items key. It also installs the theme, localization bundle
 * and side-menu navigation, and adds a global EDT error logger. start re-shows the form saved by
 * captureCurrentForm when the app was stopped; on first start it resumes the splash controller
 * instead.
 */
package com.ralroBex.playt.demo;

import com.ralroBex.playt.controllers.SplashController;
import com.ralroBex.playt.ordering.MenuForm;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.core.Reloadable;
import com.ralroBex.playt.menu.model.CategoryInfo;
import com.ralroBex.playt.menu.model.MenuItemInfo;
import com.ralroBex.playt.menu.model.MenuItemLink;
import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.menu.model.OrderedOption;
import com.ralroBex.playt.menu.model.PaymentType;
import com.ralroBex.playt.menu.model.QuickMenuInfo;
import com.ralroBex.playt.menu.model.StoreDeal;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.menu.model.UserInfo;
import com.ralroBex.playt.controllers2.GuiManager;

import java.io.IOException;
import java.util.Date;
import com.codename1.io.Log;
import com.codename1.io.Util;
import com.codename1.l10n.L10NManager;
import com.codename1.ui.Display;
import com.codename1.ui.Form;
import com.codename1.ui.SideMenuBar;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.plaf.UIManager;
import com.codename1.ui.util.Resources;

public class AppController {
    private Form currentForm;
    
    public void start() {
        if(currentForm != null){
            currentForm.show();
        } else {
            GuiManager.getController(SplashController.class).resume();
        }
    }
    
    public void setup(Object demoMain) {
        // Each class is registered under the name stored with its serialized objects, so saved
        // data can be read back into these types. Each name must match the one used when the data
        // was written.
        Util.register("OrderedMenuItem", OrderedMenuItem.class);
        Util.register("OrderedOption", OrderedOption.class);
        Util.register("MenuItemInfo", MenuItemInfo.class);
        Util.register("QuickMenuInfo", QuickMenuInfo.class);
        Util.register("MiLinks", MenuItemLink.class);
        Util.register("CategoryInfo", CategoryInfo.class);
        Util.register("UserInfo", UserInfo.class);
        Util.register("StoreDeal", StoreDeal.class);
        Util.register("PaymentType", PaymentType.class);
        Util.register("StoreInfo", StoreInfo.class);
        Util.register("PaymentType", PaymentType.class);
        
        // The controller returned for MenuForm must implement Reloadable, or this cast throws
        // during setup.
        DataStore.addListener("KEY_ORDERED_ITEMS", (Reloadable) GuiManager.getController(MenuForm.class));
        
        Display.getInstance().lockOrientation(true);
       try {
            Resources themeResource = Resources.openLayered("/theme");
            // Uses the first theme in the resource file. On an IOException, the default look,
            // bundle and command behavior stay in place.
            UIManager.getInstance().setThemeProps(themeResource.getTheme(themeResource.getThemeResourceNames()[0]));
            // Labels and commands whose text is a key of the bundle show its text for the device language.
            UIManager.getInstance().setBundle(themeResource.getL10N("MainResource", L10NManager.getInstance().getLanguage()));
            UIManager.getInstance().getLookAndFeel().setMenuBarClass(SideMenuBar.class);

            Display.getInstance().setCommandBehavior(Display.COMMAND_BEHAVIOR_SIDE_NAVIGATION);
        } catch(IOException ex){
            ex.printStackTrace();
        }
        
        Display.getInstance().addEdtErrorHandler(new ActionListener() {
           public void actionPerformed(ActionEvent err) {
               // Consuming the event stops the platform's default error handling, so these log
               // lines are the only record of the failure.
               err.consume();
              Log.p("Exception happen at time: " + new Date().toString());
              Log.p("Exception in AppName version " + Display.getInstance().getProperty("AppVersion", "Unknown"));
              Log.p("OS " + Display.getInstance().getPlatformName());
              Log.p("Error " + err.getSource());
              Log.p("Current Form " + Display.getInstance().getCurrent().getName());
              Log.e((Throwable)err.getSource());
              ((Throwable)err.getSource()).printStackTrace();
              
           } 
        });
    }
    
    public void captureCurrentForm() {
        currentForm = Display.getInstance().getCurrent();
    }
    
    public void release() {
        
    }
}
