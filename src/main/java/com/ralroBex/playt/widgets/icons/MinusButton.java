package com.ralroBex.playt.widgets.icons;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.Command;

public class MinusButton extends IconButton {

    public MinusButton(Command command) {
        super(ThemeManager.getInstance().getStyle("Minus.png"), ThemeManager.getInstance().getStyle("playt_MinusButton_PressedDown.png"), command);
    }
}
