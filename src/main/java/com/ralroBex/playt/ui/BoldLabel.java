/*
 * A CheckBox with an optional image, dressed as bold label text that can't take focus.
 */
package com.ralroBex.playt.ui;

import com.codename1.ui.CheckBox;
import com.codename1.ui.Image;


/**
 * Every constructor path applies "PlaytLabelBold" and passes false to setFocusable.
 */
public class BoldLabel extends CheckBox {

    public BoldLabel() {
        this("");
        setUIID("PlaytLabelBold");
        setFocusable(false);
    }

    public BoldLabel(String text) {
        // Passes a null image to the two-argument constructor.
        this(text, null);
    }

    public BoldLabel(String text, Image bullet) {
        super(text, bullet);
        setUIID("PlaytLabelBold");
        setFocusable(false);
    }
}
