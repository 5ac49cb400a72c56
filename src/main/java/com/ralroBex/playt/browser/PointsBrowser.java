/*
 * Loads a bundled HTML template and, once it has loaded, fills it with the current user's data
 * through jQuery calls run in the page. The template must therefore load jQuery and define the
 * .availablePoints, div.progress and .levelName elements.
 */
package com.ralroBex.playt.browser;

import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.menu.model.UserInfo;
import com.codename1.components.WebBrowser;
import com.codename1.ui.BrowserComponent;
import com.codename1.ui.html.HTMLComponent;

/**
 * Shows the points of the current user.
 */
public class PointsBrowser
        extends WebBrowser {

    public PointsBrowser() {
        super();
        setURL("jar:///playtPoints-template.html");
    }

    @Override
    public void onLoad(String url) {
        // Runs after every page load, so the values are written only once the template's elements
        // exist.
        refreshPointsInfo();
    }

    private void refreshPointsInfo() {

        UserInfo userObj = AppState.getUser();

        //Fill the template with the user's points and level
        if ((userObj != null) && !(getInternal() instanceof HTMLComponent)) {
            BrowserComponent b = (BrowserComponent) getInternal();

            String pointsVal = String.valueOf(userObj.getLevel());
            // Used as a CSS percentage, so a value of 40 sets the progress div to 40% width.
            String pointsWidth = String.valueOf(userObj.getProgressPercent());
            //Refresh points
            b.execute("$('.availablePoints').text('"+pointsVal+"')");
            //Refresh progress bar
            b.execute("$('div.progress').width('"+pointsWidth+"%')");
            //Refresh level name
            String levelName = userObj.getPhone();
            b.execute("$('.levelName').text('"+levelName+"')");

        } //end of if
    }
}
