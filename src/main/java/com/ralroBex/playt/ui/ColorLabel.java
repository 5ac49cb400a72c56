/*
 * A plain Label whose only change is the "ColorLabel" style name.
 */
package com.ralroBex.playt.ui;

import com.codename1.ui.Label;


public class ColorLabel extends Label {
    public ColorLabel(){
        setUIID("ColorLabel");
    }
}
