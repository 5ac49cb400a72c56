package com.ralroBex.playt.ui;

import com.codename1.m.ae;

/**
 * Adds only the "PlaytTextArea" name and passes false to s.
 */
public class PlaytTextArea extends ae {
    public PlaytTextArea(){
        a_("PlaytTextArea");
        s(false);
    }
}
