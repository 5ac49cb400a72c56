package com.ralroBex.playt.widgets.icons;

import com.codename1.m.c_2;
import com.codename1.m.g_2;
import com.codename1.m.r;

/**
 * Common code of icon buttons
 */
public class IconButton extends c_2 {

    public IconButton(r icon, g_2 listener) {
        super();

        aH().a(com.codename1.m.g.a_2.f());
        aH().h(0);

        aI().h(0);
        aI().a(com.codename1.m.g.a_2.f());

        if (listener != null)
            a(listener);
        b("");
        h(0);

        d(icon);
    }

    public IconButton(r icon, r pressedIcon, g_2 listener) {
        this(icon, listener);
        b(pressedIcon);
    }
}
