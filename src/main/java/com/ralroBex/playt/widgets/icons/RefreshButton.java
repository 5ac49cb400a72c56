package com.ralroBex.playt.widgets.icons;

import com.codename1.m.g_2;
import com.ralroBex.playt.ui2.ThemeManager;

public class RefreshButton extends IconButton {

    public RefreshButton(g_2 listener) {
        super(ThemeManager.getInstance().getStyle("RefreshIcon.png"), listener);
    }
}
