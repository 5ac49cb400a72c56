package com.ralroBex.playt.ui;

import com.codename1.m.t;

/**
 * Adds no behaviour beyond carrying the "ColorLabel" name.
 */
public class ColorLabel extends t {
    public ColorLabel(){
        a_("ColorLabel");
    }
}
