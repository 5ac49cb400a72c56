package com.ralroBex.playt.browser;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.ordering.MenuController;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.controllers2.GuiManager;

import java.util.List;
import com.codename1.components.WebBrowser;
import com.codename1.ui.BrowserComponent;
import com.codename1.ui.Component;
import com.codename1.ui.Display;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.BrowserNavigationCallback;
import com.codename1.ui.html.HTMLComponent;
import com.codename1.util.StringUtil;

/**
 * Shows the details of the selected store.
 */
public class StoreInfoBrowser
        extends WebBrowser {

    public StoreInfoBrowser() {
        super();

        setBrowserNavigationCallback(new PlaytURLListener());
        setURL("jar:///storeInfo-template.html");
    }

    @Override
    public void onLoad(String url) {
        refreshStoreInfo();
    }

    // Escapes a value for use inside a single-quoted JavaScript string
    private static String escapeJs(Object value) {
        // Backslashes are doubled before quotes are escaped, because in the other order the
        // backslash added before each quote would itself be doubled and the quote would close the
        // string. For example, a'b\c becomes a\'b\\c. A null value becomes the text "null".
        return StringUtil.replaceAll(StringUtil.replaceAll(String.valueOf(value), "\\", "\\\\"), "'", "\\'");
    }

    private void refreshStoreInfo() {

        // With no selected store, or with the HTMLComponent fallback, nothing is written and the
        // page keeps the template's own content.
        StoreInfo storeObj = AppState.getSelectedStore();

        //Fill the template with the selected store's details
        if ((storeObj != null) && !(getInternal() instanceof HTMLComponent)) {
            BrowserComponent b = (BrowserComponent) getInternal();

            //Refresh logo url
            b.execute("$('#logoUrl').attr('src', '"+escapeJs(storeObj.getLogoUrl())+"')");

            //Refresh map url
            b.execute("$('#mapUrl').attr('src', '"+escapeJs(storeObj.getMapImageUrl())+"')");

            //Refresh store name
            b.execute("$('#storeName').text('"+escapeJs(storeObj.getName())+"')");

            //Refresh phone number
            b.execute("$('#phoneNumber1').text('"+escapeJs(storeObj.getPhoneNumber())+"')");

            //Refresh streetline1
            //-- Get the address
            String address = storeObj.getAddress();

            if (address != null)
            {
                // The address is split on commas into street, city and province, so "12 Main
                // St,Springfield,Ontario" gives those three parts; any further parts are ignored.
                List<String> addrComps = StringUtil.tokenize(address, ",");

                //Get street line 1 (all street name)
                String streetText = "";
                // A missing part makes get throw, and the catch keeps the empty string, so a short
                // address still sets the remaining fields to empty text.
                try {
                    streetText = addrComps.get(0);
                } catch(Exception ex)  {

                }
                b.execute("$('#streetAddressName').text('"+escapeJs(streetText)+"')");

                //--city
                String cityText = "";
                try {
                    cityText = addrComps.get(1);
                } catch(Exception ex)  {

                }

                b.execute("$('#cityName').text('"+escapeJs(cityText)+"')");

                //-- Province
                String provText = "";
                try {
                    provText = addrComps.get(2);
                } catch(Exception ex)  {

                }
                b.execute("$('#provinceName').text('"+escapeJs(provText)+"')");
            } //end of if address is not null


            //--postal code
            b.execute("$('#postalCodeVal').text('"+escapeJs(storeObj.getPostalCode())+"')");

            //Refresh store hours
            //perform replace of , and \n with <br/> in storehours
            String storeHours = "";
            if (storeObj.getStoreHours() != null)
            {
                // Commas and newlines both become line breaks, so "Mon 9-5,Tue 9-5" turns into
                // "Mon 9-5<br/>Tue 9-5"; .html() is used so the breaks render.
                storeHours = StringUtil.replaceAll(storeObj.getStoreHours(), ",", "<br/>");
                storeHours = StringUtil.replaceAll(storeHours, "\n", "<br/>");
            }

            b.execute("$('#storeHour').html('"+escapeJs(storeHours)+"')");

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

            // This value is not passed through escapeJs; the backtick swap above turns It's into
            // It`s, so apostrophes do not end the JavaScript string.
            b.execute("$('#profileVal').html('"+profileTextHTML+"')");
        }

    }

    class PlaytURLListener implements BrowserNavigationCallback {

        @Override
        public boolean shouldNavigate(String url) {
            boolean allowNavigation = true;

            // Only URLs with this prefix are intercepted; the text after it names the action and
            // is matched case-insensitively.
            if (url.startsWith("http://playt/")) {
                url = url.substring("http://playt/".length());
                if ("confirmToMakePhoneCall".equalsIgnoreCase(url)) {
                    // defer to the event dispatch thread
                    Display.getInstance().callSerially(new Runnable() {

                        public void run() {
                            final ActionEvent ev = new ActionEvent(ActionKeys.CONFIRM_PHONE_CALL, (Component) null, 0, 0);
                            BaseFormController c = GuiManager.getController(MenuController.class);
                            c.actionPerformed(ev);
                        }
                    });

                } else if ("viewMap".equalsIgnoreCase(url)) {

                    Display.getInstance().callSerially(new Runnable() {

                        public void run() {
                            //Call up the map
                            final ActionEvent ev = new ActionEvent(ActionKeys.VIEW_MAP, (Component) null, 0, 0);
                            BaseFormController c = GuiManager.getController(MenuController.class);
                            c.actionPerformed(ev);
                        }
                    });
                }
                // Every prefixed URL is blocked, including those with an unknown action name,
                // which are simply ignored.
                allowNavigation = false;
            }

            return allowNavigation;
        }
    }
}
