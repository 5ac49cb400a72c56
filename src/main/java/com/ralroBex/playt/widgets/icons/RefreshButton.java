/*
 * Icon button showing the RefreshIcon.png theme image; pressing it runs the given command.
 */
package com.ralroBex.playt.widgets.icons;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.Command;

public class RefreshButton extends IconButton {

    public RefreshButton(Command command) {
        super(ThemeManager.getInstance().getImage("RefreshIcon.png"), command);
    }
}
