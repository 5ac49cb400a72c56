package com.ralroBex.playt.demo;

import com.codename1.e.r;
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
        r.a("OrderedMenuItem", OrderedMenuItem.class);
        r.a("OrderedOption", OrderedOption.class);
        r.a("MenuItemInfo", MenuItemInfo.class);
        r.a("QuickMenuInfo", QuickMenuInfo.class);
        r.a("MiLinks", MenuItemLink.class);
        r.a("CategoryInfo", CategoryInfo.class);
        r.a("UserInfo", UserInfo.class);
        r.a("StoreDeal", StoreDeal.class);
        r.a("PaymentType", PaymentType.class);
        r.a("StoreInfo", StoreInfo.class);
        r.a("PaymentType", PaymentType.class);
        
        DataStore.addListener("KEY_ORDERED_ITEMS", (Reloadable) GuiManager.getController(MenuForm.class));
        
        l.c().e(true);
       try {
            d themeResource = d.c("/theme");
            f.a().a(themeResource.g(themeResource.b()[0]));
            // Labels and commands whose text is a key of the bundle show its text for the device language.
            com.codename1.ui.plaf.UIManager.getInstance().setBundle(themeResource.a("MainResource", com.codename1.f.d.c().a()));
            f.a().b().a(ac.class);

            l.c().i(8);
        } catch(IOException ex){
            ex.printStackTrace();
        }
        
        l.c().a(new b_2() {
           public void a(a_2 err) {
               err.l();
              com.codename1.e.l.a("Exception happen at time: " + new Date().toString());
              com.codename1.e.l.a("Exception in AppName version " + l.c().a("AppVersion", "Unknown"));
              com.codename1.e.l.a("OS " + l.c().U());
              com.codename1.e.l.a("Error " + err.h());
              com.codename1.e.l.a("Current Form " + l.c().x().bc());
              com.codename1.e.l.a((Throwable)err.h());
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
