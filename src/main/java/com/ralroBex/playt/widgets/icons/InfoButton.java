/*
 * Icon button showing the playt_icon_info.png theme image that runs the given command.
 */
package com.ralroBex.playt.widgets.icons;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.Command;

public class InfoButton extends IconButton {

    public InfoButton(Command command) {
        super(ThemeManager.getInstance().getImage("playt_icon_info.png"), command);
    }
}
