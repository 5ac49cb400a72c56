/*
 * Icon button showing the NextIcon.png theme image; pressing it runs the given command.
 */
package com.ralroBex.playt.widgets.icons;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.Command;

/**
 * Code to render the next button
 */
public class NextButton extends IconButton {

    public NextButton(Command command) {
        super(ThemeManager.getInstance().getImage("NextIcon.png"), command);
    }
}
