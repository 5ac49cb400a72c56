package com.ralroBex.playt.browser;

import com.codename1.b.g;
import com.codename1.m.b.c_2;
import com.codename1.m.b_2;
import com.codename1.m.d.n;
import com.ralroBex.playt.core.ServerCalls;

/**
 * Shows HTML content provided by the server.
 */
public class ContentBrowser
        extends g {

    public ContentBrowser() {
        super();
        a(new ContentURLListener());
    }

    @Override
    public void f() {
        refreshContent();
    }

    private void refreshContent() 
    {
        if (!(a() instanceof n)) 
        {
            String strToShow = ServerCalls.fetchStatus();

            //--if the string to show is not null than we reset everything
            if (strToShow != null)
            {
                b_2 b = (b_2) a();
                b.a(strToShow, (String) null);
                
                b.b("");
            }
        } 
    }

    class ContentURLListener implements c_2 {

        @Override
        public boolean a(String url) {
            boolean allowNavigation = true;

            if (url.startsWith("http://playt/")) {
                url = url.substring("http://playt/".length());

                allowNavigation = false;
            }
            return allowNavigation;
        }
    }
}
