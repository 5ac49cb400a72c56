package com.ralroBex.playt.widgets.icons;

import com.codename1.m.g_2;
import com.ralroBex.playt.ui2.ThemeManager;

public class NextAltButton extends IconButton {

    public NextAltButton(g_2 listener) {
        super(ThemeManager.getInstance().getStyle("NextIcon_2.png"), listener);
    }
}
