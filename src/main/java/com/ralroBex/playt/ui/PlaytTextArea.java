package com.ralroBex.playt.ui;

import com.codename1.ui.TextArea;


/**
 * Adds only the "PlaytTextArea" name and passes false to setEnabled.
 */
public class PlaytTextArea extends TextArea {
    public PlaytTextArea(){
        setUIID("PlaytTextArea");
        setEnabled(false);
    }
}
