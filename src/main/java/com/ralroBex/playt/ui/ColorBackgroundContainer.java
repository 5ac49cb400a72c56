package com.ralroBex.playt.ui;

import com.codename1.ui.Container;
import com.codename1.ui.plaf.Border;


/**
 * Container passing false to setScrollVisible, with a Border.createEmpty() border, named "ColorBackground".
 */
public class ColorBackgroundContainer extends Container{
    public ColorBackgroundContainer(){
        super();
        setScrollVisible(false);
        getStyle().setBorder(Border.createEmpty());
        setUIID("ColorBackground");
    }
}
