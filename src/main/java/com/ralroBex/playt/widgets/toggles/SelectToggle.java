package com.ralroBex.playt.widgets.toggles;

import com.codename1.m.e_2;
import com.ralroBex.playt.ui2.ThemeManager;

/**
 * Common code for check box style select toggles
 */
public class SelectToggle extends e_2 {

    public SelectToggle() {
        aH().h(0);
        aH().a(com.codename1.m.g.a_2.f());

        aK().h(0);
        aK().a(com.codename1.m.g.a_2.f());

        c(true);
        v(true);

        d(ThemeManager.getInstance().getStyle("SelectBackground.png"));
        b(ThemeManager.getInstance().getStyle("Select.png"));
    }
}
