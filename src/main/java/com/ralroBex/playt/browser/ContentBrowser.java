package com.ralroBex.playt.browser;

import com.ralroBex.playt.core.ServerCalls;
import com.codename1.components.WebBrowser;
import com.codename1.ui.BrowserComponent;
import com.codename1.ui.events.BrowserNavigationCallback;
import com.codename1.ui.html.HTMLComponent;

/**
 * Shows HTML content provided by the server.
 */
public class ContentBrowser
        extends WebBrowser {

    public ContentBrowser() {
        super();
        setBrowserNavigationCallback(new ContentURLListener());
    }

    @Override
    public void reload() {
        refreshContent();
    }

    private void refreshContent() 
    {
        // Only runs when the native browser peer is in use; with the HTMLComponent fallback
        // nothing is refreshed.
        if (!(getInternal() instanceof HTMLComponent)) 
        {
            String strToShow = ServerCalls.fetchStatus();

            //--if the string to show is not null than we reset everything
            if (strToShow != null)
            {
                BrowserComponent b = (BrowserComponent) getInternal();
                b.setPage(strToShow, null);
                
                b.execute("");
            }
        } 
    }

    class ContentURLListener implements BrowserNavigationCallback {

        @Override
        public boolean shouldNavigate(String url) {
            boolean allowNavigation = true;

            // Links with this prefix are swallowed, and every other URL loads normally.
            if (url.startsWith("http://playt/")) {
                url = url.substring("http://playt/".length());

                allowNavigation = false;
            }
            return allowNavigation;
        }
    }
}
