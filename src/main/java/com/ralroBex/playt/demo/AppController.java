package com.ralroBex.playt.demo;

import com.codename1.m.ac;
import com.codename1.m.b.a_2;
import com.codename1.m.b.b_2;
import com.codename1.m.g.f;
import com.codename1.m.j.d;
import com.codename1.m.l;
import com.codename1.m.p;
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

public class AppController {
    private p currentForm;
    
    public void start() {
        if(currentForm != null){
            currentForm.bH();
        } else {
            GuiManager.getController(SplashController.class).resume();
        }
    }
    
    public void setup(Object demoMain) {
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
        
        DataStore.addListener("KEY_ORDERED_ITEMS", (Reloadable) GuiManager.getController(MenuForm.class));
        
        l.c().e(true);
       try {
            d themeResource = d.c("/theme");
            f.a().a(themeResource.g(themeResource.b()[0]));
            // Labels and commands whose text is a key of the bundle show its text for the device language.
            com.codename1.ui.plaf.UIManager.getInstance().setBundle(themeResource.a("MainResource", L10NManager.getInstance().getLanguage()));
            f.a().b().a(ac.class);

            l.c().i(8);
        } catch(IOException ex){
            ex.printStackTrace();
        }
        
        l.c().a(new b_2() {
           public void a(a_2 err) {
               err.l();
              Log.p("Exception happen at time: " + new Date().toString());
              Log.p("Exception in AppName version " + l.c().a("AppVersion", "Unknown"));
              Log.p("OS " + l.c().U());
              Log.p("Error " + err.h());
              Log.p("Current Form " + l.c().x().bc());
              Log.e((Throwable)err.h());
              ((Throwable)err.h()).printStackTrace();
              
           } 
        });
    }
    
    public void captureCurrentForm() {
        currentForm = l.c().x();
    }
    
    public void release() {
        
    }
}
