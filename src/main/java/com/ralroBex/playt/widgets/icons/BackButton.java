/*
 * Icon button that shows the BackArrow.png theme image and runs the given command.
 */
package com.ralroBex.playt.widgets.icons;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.Command;

public class BackButton extends IconButton {

    public BackButton(Command command) {
        super(ThemeManager.getInstance().getImage("BackArrow.png"), command);
    }
}
