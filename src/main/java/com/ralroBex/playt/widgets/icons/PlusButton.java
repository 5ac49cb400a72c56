package com.ralroBex.playt.widgets.icons;

import com.codename1.m.g_2;
import com.ralroBex.playt.ui2.ThemeManager;

public class PlusButton extends IconButton {

    public PlusButton(g_2 listener) {
        super(ThemeManager.getInstance().getStyle("Add.png"), ThemeManager.getInstance().getStyle("playt_PlusButton_PressedDown.png"), listener);
    }
}
