/*
 * Icon button with the Trash.png image that shows TrashSelected.png while pressed; pressing it
 * runs the given command.
 */
package com.ralroBex.playt.widgets.icons;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.Command;

/**
 * Common code to render the trash button
 *
 */
public class TrashButton extends IconButton {

    public TrashButton(Command command) {
        super(ThemeManager.getInstance().getImage("Trash.png"), ThemeManager.getInstance().getImage("TrashSelected.png"), command);
    }
}
