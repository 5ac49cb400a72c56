/*
 * Icon button with the Minus.png image that switches to a pressed-down image while touched and
 * runs the given command.
 */
package com.ralroBex.playt.widgets.icons;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.Command;

public class MinusButton extends IconButton {

    public MinusButton(Command command) {
        super(ThemeManager.getInstance().getImage("Minus.png"), ThemeManager.getInstance().getImage("playt_MinusButton_PressedDown.png"), command);
    }
}
