package com.ralroBex.playt.widgets.icons;

import com.codename1.m.g_2;
import com.ralroBex.playt.ui2.ThemeManager;

public class InfoButton extends IconButton {

    public InfoButton(g_2 listener) {
        super(ThemeManager.getInstance().getStyle("playt_icon_info.png"), listener);
    }
}
