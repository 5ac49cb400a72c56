/*
 * Label drawn as an opaque, centered band with fixed colors, whose border is picked by a style
 * constant.
 */
package com.ralroBex.playt.ui;

import com.codename1.ui.Label;
import com.codename1.ui.plaf.Border;
import com.codename1.ui.Component;


public class StyledContainer extends Label {
    /**
     * Style values are 0 for none, 1 for a top rule, 2 for a bottom rule and 3 for both; any other
     * value also gets no border.
     */
    public static int STYLE_NONE = 0;
    public static int STYLE_TOP = 1;
    public static int STYLE_BOTTOM = 2;
    public static int STYLE_BOTH = 3;
    public StyledContainer(){
        this("", STYLE_NONE);
    }
    
    public StyledContainer(int style){
        this("", style);
    }
    
    public StyledContainer(String text, int style){
        super(text);
        if(style == STYLE_TOP){
            // Borders are given in the order top, bottom, left, right. Style 1 gets a thickness-2
            // line on top, style 2 gets one at the bottom, and style 3 gets a thickness-2 top with
            // a thickness-1 bottom.
            getStyle().setBorder(Border.createCompoundBorder(Border.createLineBorder(2, 0x999492), 
                    Border.createEmpty(), Border.createEmpty(), Border.createEmpty()));
        }else if(style == STYLE_BOTTOM){
            getStyle().setBorder(Border.createCompoundBorder(Border.createEmpty(), 
                    Border.createLineBorder(2, 0x999492), 
                    Border.createEmpty(), Border.createEmpty()));
        }else if(style == STYLE_BOTH){
            getStyle().setBorder(Border.createCompoundBorder(Border.createLineBorder(2, 0x999492), 
                    Border.createLineBorder(1, 0x999492), 
                    Border.createEmpty(), Border.createEmpty()));
        }
        getStyle().setBgColor(0xFFF7EC);
        getStyle().setFgColor(0x999492);
        getStyle().setAlignment(Component.CENTER);
        // Padding runs top, bottom, left, right: 30 above and below, none at the sides.
        getStyle().setPadding(30, 30, 0, 0);
        // Full opacity, so the background color is painted.
        getStyle().setBgTransparency(0xFF);
    }
}
