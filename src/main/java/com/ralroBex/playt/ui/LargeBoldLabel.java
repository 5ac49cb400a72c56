package com.ralroBex.playt.ui;

import com.codename1.m.c.a_2;
import com.ralroBex.playt.actions.DeviceConstants;

public class LargeBoldLabel extends BoldLabel {
    @Override
    protected a_2 e() {
        // One tenth of the display width, e.g. 480 gives 48.
        return new a_2(DeviceConstants.DISPLAY_HEIGHT, DeviceConstants.DISPLAY_WIDTH / 10);
    }
}
