/*
 * Like NextButton but drawn with the NextIcon_2.png image; it runs the given command.
 */
package com.ralroBex.playt.widgets.icons;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.Command;

public class NextAltButton extends IconButton {

    public NextAltButton(Command command) {
        super(ThemeManager.getInstance().getImage("NextIcon_2.png"), command);
    }
}
