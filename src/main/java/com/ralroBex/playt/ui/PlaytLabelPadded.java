package com.ralroBex.playt.ui;

import com.codename1.m.c.a_2;
import com.ralroBex.playt.actions.DeviceConstants;

public class PlaytLabelPadded extends PlaytLabel  {
    
    public PlaytLabelPadded() {
        super();
    }
    public PlaytLabelPadded(boolean isBold) {
        super(isBold);
    }

    @Override
    protected a_2 e() {
        // One twelfth of the display width, e.g. 480 gives 40.
        return new a_2(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 12);
    }
}
