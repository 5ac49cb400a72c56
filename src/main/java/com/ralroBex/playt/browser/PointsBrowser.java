package com.ralroBex.playt.browser;

import com.codename1.b.g;
import com.codename1.m.b_2;
import com.codename1.m.d.n;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.menu.model.UserInfo;

/**
 * Shows the points of the current user.
 */
public class PointsBrowser
        extends g {

    public PointsBrowser() {
        super();
        c("jar:///playtPoints-template.html");
    }

    @Override
    public void b(String url) {
        refreshPointsInfo();
    }

    private void refreshPointsInfo() {

        UserInfo userObj = AppState.getUser();

        //Fill the template with the user's points and level
        if ((userObj != null) && !(a() instanceof n)) {
            b_2 b = (b_2) a();

            String pointsVal = String.valueOf(userObj.getLevel());
            String pointsWidth = String.valueOf(userObj.getProgressPercent());
            //Refresh points
            b.b("$('.availablePoints').text('"+pointsVal+"')");
            //Refresh progress bar
            b.b("$('div.progress').width('"+pointsWidth+"%')");
            //Refresh level name
            String levelName = userObj.getPhone();
            b.b("$('.levelName').text('"+levelName+"')");

        } //end of if
    }
}
