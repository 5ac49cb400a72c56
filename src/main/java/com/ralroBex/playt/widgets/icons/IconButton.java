/*
 * Buttons that show only an image: borders and background are removed in both normal and pressed
 * states, and the text is blanked.
 */
package com.ralroBex.playt.widgets.icons;

import com.codename1.ui.Button;
import com.codename1.ui.Command;
import com.codename1.ui.Image;
import com.codename1.ui.plaf.Border;


/**
 * Common code of icon buttons
 */
public class IconButton extends Button {

    public IconButton(Image icon, Command command) {
        super();

        getStyle().setBorder(Border.createEmpty());
        getStyle().setBgTransparency(0);

        getPressedStyle().setBgTransparency(0);
        getPressedStyle().setBorder(Border.createEmpty());

        if (command != null)
            setCommand(command);
        // Set after setCommand so that the blank text and the given icon are what shows, whatever
        // the command carries.
        setText("");
        setGap(0);

        setIcon(icon);
    }

    public IconButton(Image icon, Image pressedIcon, Command command) {
        this(icon, command);
        setPressedIcon(pressedIcon);
    }
}
