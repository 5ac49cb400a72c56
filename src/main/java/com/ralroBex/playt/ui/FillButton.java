/*
 * Button with the "FillButton" style whose preferred size is the full display width by a twelfth
 * of the display height.
 */
package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.DeviceConstants;
import com.codename1.ui.Button;
import com.codename1.ui.geom.Dimension;

public class FillButton extends Button {
    private int fillColor = 0;
    public FillButton(){
        // The no-argument and text-only constructors both pass 0xC8640F as the fill color.
        this( " ", 0xC8640F);
    }  
    public FillButton(String content){
        this(content, 0xC8640F);
    }
    
    public FillButton(String content, int fillColor){
        super(content);
        this.fillColor = fillColor;
        setUIID("FillButton");
    }

    @Override
    protected Dimension calcPreferredSize() {
        // Second value is one twelfth of the display height, truncated, e.g. 480 gives 40.
        return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
    }
}
