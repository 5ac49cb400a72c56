package com.ralroBex.playt.ui;

import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.ralroBex.playt.actions.DeviceConstants;

/**
 * Container named "TitleContainer". Its title label is created lazily and reused.
 */
public class TitleContainer extends i_2 {
    private t titleLabel;
    public TitleContainer(){
        a_("TitleContainer");
        com.codename1.m.e.a_2 layout = new com.codename1.m.e.a_2();
        layout.a(2);
        a(layout);
    }
    public TitleContainer(String text) {
        this();
        getTitleLabel().b(text);
        a((Object)"Center", (h_2)getTitleLabel());
    }
    
    private t getTitleLabel(){
        if(titleLabel == null){
            // A single space keeps the label non-empty until a title is set.
            titleLabel = new t(" ");
            titleLabel.a_("WhiteTitle");
        }
        return titleLabel;
    }
    
    /**
     * Reuses the same label, so the title can change after construction.
     */
    public void setTitle(String titleStr){
        getTitleLabel().b(titleStr);
        // laid out again, so that a new title on a shown screen gets the width it needs
        l_();
    }

    @Override
    protected com.codename1.m.c.a_2 e() {
        // One tenth of the display width, e.g. 480 gives 48.
        return new com.codename1.m.c.a_2(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 10);
    }
}
