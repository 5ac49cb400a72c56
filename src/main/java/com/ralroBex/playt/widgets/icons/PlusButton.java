/*
 * Icon button with the Add.png image and a pressed-down image while touched; it runs the given
 * command.
 */
package com.ralroBex.playt.widgets.icons;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.Command;

public class PlusButton extends IconButton {

    public PlusButton(Command command) {
        super(ThemeManager.getInstance().getImage("Add.png"), ThemeManager.getInstance().getImage("playt_PlusButton_PressedDown.png"), command);
    }
}
