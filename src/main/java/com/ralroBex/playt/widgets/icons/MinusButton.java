package com.ralroBex.playt.widgets.icons;

import com.codename1.m.g_2;
import com.ralroBex.playt.ui2.ThemeManager;

public class MinusButton extends IconButton {

    public MinusButton(g_2 listener) {
        super(ThemeManager.getInstance().getStyle("Minus.png"), ThemeManager.getInstance().getStyle("playt_MinusButton_PressedDown.png"), listener);
    }
}
