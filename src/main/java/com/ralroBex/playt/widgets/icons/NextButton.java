package com.ralroBex.playt.widgets.icons;

import com.codename1.m.g_2;
import com.ralroBex.playt.ui2.ThemeManager;

/**
 * Code to render the next button
 */
public class NextButton extends IconButton {

    public NextButton(g_2 listener) {
        super(ThemeManager.getInstance().getStyle("NextIcon.png"), listener);
    }
}
