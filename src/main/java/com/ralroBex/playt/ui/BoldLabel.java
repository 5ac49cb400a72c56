package com.ralroBex.playt.ui;

import com.codename1.m.e_2;
import com.codename1.m.r;

/**
 * Every constructor path applies "PlaytLabelBold" and passes false to g.
 */
public class BoldLabel extends e_2 {

    public BoldLabel() {
        this("");
        a_("PlaytLabelBold");
        g(false);
    }

    public BoldLabel(String text) {
        this(text, null);
    }

    public BoldLabel(String text, r bullet) {
        super(text, bullet);
        a_("PlaytLabelBold");
        g(false);
    }
}
