package com.ralroBex.playt.ui;

import com.codename1.m.c.a_2;
import com.codename1.m.c_2;
import com.ralroBex.playt.actions.DeviceConstants;

public class FillButton extends c_2 {
    private int fillColor = 0;
    public FillButton(){
        // Both shorter constructors pass 0xC8640F on to the full constructor.
        this( " ", 0xC8640F);
    }  
    public FillButton(String content){
        this(content, 0xC8640F);
    }
    
    public FillButton(String content, int fillColor){
        super(content);
        this.fillColor = fillColor;
        a_("FillButton");
    }

    @Override
    protected a_2 e() {
        // Second value is one twelfth of the display width, truncated, e.g. 480 gives 40.
        return new a_2(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
    }
}
