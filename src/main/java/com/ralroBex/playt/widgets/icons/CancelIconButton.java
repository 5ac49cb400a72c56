package com.ralroBex.playt.widgets.icons;

import com.codename1.m.g_2;
import com.ralroBex.playt.ui2.ThemeManager;

/**
 * Code to render the cancel Icon
 */
public class CancelIconButton extends IconButton {

    public CancelIconButton(g_2 listener) {
        super(ThemeManager.getInstance().getStyle("Transparent_Cancel.png"), listener);
    }
}
