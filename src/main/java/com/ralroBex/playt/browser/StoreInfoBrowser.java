package com.ralroBex.playt.browser;

import com.codename1.b.g;
import com.codename1.m.b.a_2;
import com.codename1.m.b.c_2;
import com.codename1.m.b_2;
import com.codename1.m.d.n;
import com.codename1.m.h_2;
import com.codename1.m.l;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.ordering.MenuController;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.controllers2.GuiManager;

import java.util.List;
import com.codename1.util.StringUtil;

/**
 * Shows the details of the selected store.
 */
public class StoreInfoBrowser
        extends g {

    public StoreInfoBrowser() {
        super();

        a(new PlaytURLListener());
        c("jar:///storeInfo-template.html");
    }

    @Override
    public void b(String url) {
        refreshStoreInfo();
    }

    // Escapes a value for use inside a single-quoted JavaScript string
    private static String escapeJs(Object value) {
        return StringUtil.replaceAll(StringUtil.replaceAll(String.valueOf(value), "\\", "\\\\"), "'", "\\'");
    }

    private void refreshStoreInfo() {

        StoreInfo storeObj = AppState.getSelectedStore();

        //Fill the template with the selected store's details
        if ((storeObj != null) && !(a() instanceof n)) {
            b_2 b = (b_2) a();

            //Refresh logo url
            b.b("$('#logoUrl').attr('src', '"+escapeJs(storeObj.getLogoUrl())+"')");

            //Refresh map url
            b.b("$('#mapUrl').attr('src', '"+escapeJs(storeObj.getMapImageUrl())+"')");

            //Refresh store name
            b.b("$('#storeName').text('"+escapeJs(storeObj.getName())+"')");

            //Refresh phone number
            b.b("$('#phoneNumber1').text('"+escapeJs(storeObj.getPhoneNumber())+"')");

            //Refresh streetline1
            //-- Get the address
            String address = storeObj.getAddress();

            if (address != null)
            {
                List<String> addrComps = StringUtil.tokenize(address, ",");

                //Get street line 1 (all street name)
                String streetText = "";
                try {
                    streetText = (String)addrComps.get(0);
                } catch(Exception ex)  {

                }
                b.b("$('#streetAddressName').text('"+escapeJs(streetText)+"')");

                //--city
                String cityText = "";
                try {
                    cityText = (String)addrComps.get(1);
                } catch(Exception ex)  {

                }

                b.b("$('#cityName').text('"+escapeJs(cityText)+"')");

                //-- Province
                String provText = "";
                try {
                    provText = (String)addrComps.get(2);
                } catch(Exception ex)  {

                }
                b.b("$('#provinceName').text('"+escapeJs(provText)+"')");
            } //end of if address is not null


            //--postal code
            b.b("$('#postalCodeVal').text('"+escapeJs(storeObj.getPostalCode())+"')");

            //Refresh store hours
            //perform replace of , and \n with <br/> in storehours
            String newName = "";
            if (storeObj.getStoreHours() != null)
            {
                newName = StringUtil.replaceAll(storeObj.getStoreHours(), ",", "<br/>");
                newName = StringUtil.replaceAll(newName, "\n", "<br/>");
            }

            b.b("$('#storeHour').html('"+escapeJs(newName)+"')");

            //Refresh profile
            String profileText = storeObj.getProfile();
            if (profileText == null)
            {
                profileText = "";
            }
            String profileTextHTML = StringUtil.replaceAll(profileText, "\n", "<br/>");

            //Escape any text with ' with another quotation sign that
            //would work with the core JS function
            profileTextHTML = StringUtil.replaceAll(profileTextHTML, "'", "`");

            b.b("$('#profileVal').html('"+profileTextHTML+"')");
        }

    }

    class PlaytURLListener implements c_2 {

        @Override
        public boolean a(String url) {
            boolean allowNavigation = true;

            if (url.startsWith("http://playt/")) {
                url = url.substring("http://playt/".length());
                if ("confirmToMakePhoneCall".equalsIgnoreCase(url)) {
                    // defer to the event dispatch thread
                    l.c().a(new Runnable() {

                        public void run() {
                            final a_2 ev = new a_2(ActionKeys.CONFIRM_PHONE_CALL, (h_2) null, 0, 0);
                            BaseFormController c = GuiManager.getController(MenuController.class);
                            c.actionPerformed(ev);
                        }
                    });

                } else if ("viewMap".equalsIgnoreCase(url)) {

                    l.c().a(new Runnable() {

                        public void run() {
                            //Call up the map
                            final a_2 ev = new a_2(ActionKeys.VIEW_MAP, (h_2) null, 0, 0);
                            BaseFormController c = GuiManager.getController(MenuController.class);
                            c.actionPerformed(ev);
                        }
                    });
                }
                allowNavigation = false;
            }

            return allowNavigation;
        }
    }
}
