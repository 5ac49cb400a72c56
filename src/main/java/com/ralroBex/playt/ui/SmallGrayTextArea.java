package com.ralroBex.playt.ui;

import com.codename1.m.ae;

/**
 * Adds the "SmallGrayTextArea" name and fixed settings, nothing else.
 */
public class SmallGrayTextArea extends ae {
    public SmallGrayTextArea(){
        a_("SmallGrayTextArea");
        s(false);
        h(3);
        y(3);
        g(true);
    }
}
