/*
 * Icon button drawn with the Transparent_Cancel.png theme image that runs the given command when
 * pressed.
 */
package com.ralroBex.playt.widgets.icons;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.Command;

/**
 * Code to render the cancel Icon
 */
public class CancelIconButton extends IconButton {

    public CancelIconButton(Command command) {
        super(ThemeManager.getInstance().getImage("Transparent_Cancel.png"), command);
    }
}
