package com.ralroBex.playt.widgets.icons;

import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Image;
import com.codename1.ui.plaf.Border;


/**
 * Common code of icon buttons
 */
public class IconButton extends Button {

    public IconButton(Image icon, Command listener) {
        super();

        getStyle().setBorder(Border.createEmpty());
        getStyle().setBgTransparency(0);

        getPressedStyle().setBgTransparency(0);
        getPressedStyle().setBorder(Border.createEmpty());

        if (listener != null)
            setCommand(listener);
        setText("");
        setGap(0);

        setIcon(icon);
    }

    public IconButton(Image icon, Image pressedIcon, Command listener) {
        this(icon, listener);
        setPressedIcon(pressedIcon);
    }
}
