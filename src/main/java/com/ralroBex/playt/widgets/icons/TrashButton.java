package com.ralroBex.playt.widgets.icons;

import com.codename1.m.g_2;
import com.ralroBex.playt.ui2.ThemeManager;

/**
 * Common code to render the trash button
 *
 */
public class TrashButton extends IconButton {

    public TrashButton(g_2 listener) {
        super(ThemeManager.getInstance().getStyle("Trash.png"), ThemeManager.getInstance().getStyle("TrashSelected.png"), listener);
    }
}
