package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.DeviceConstants;
import com.codename1.ui.geom.Dimension;

public class LargeBoldLabel extends BoldLabel {
    @Override
    protected Dimension calcPreferredSize() {
        // One tenth of the display height, e.g. 480 gives 48.
        return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 10);
    }
}
