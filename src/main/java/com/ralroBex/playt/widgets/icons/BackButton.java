package com.ralroBex.playt.widgets.icons;

import com.codename1.m.g_2;
import com.ralroBex.playt.ui2.ThemeManager;

public class BackButton extends IconButton {

    public BackButton(g_2 listener) {
        super(ThemeManager.getInstance().getStyle("BackArrow.png"), listener);
    }
}
