package com.ralroBex.playt.widgets.toggles;

import com.codename1.m.e_2;
import com.ralroBex.playt.ui2.ThemeManager;

/**
 * Common code to render cancel toggles
 */
public class CancelToggle extends e_2 {

    public CancelToggle() {
        aH().h(0);
        aH().a(com.codename1.m.g.a_2.f());

        aK().h(0);
        aK().a(com.codename1.m.g.a_2.f());

        c(true);
        v(true);

        d(ThemeManager.getInstance().getStyle("Cancel.png"));
        b(ThemeManager.getInstance().getStyle("Cancel.png"));
    }
}
