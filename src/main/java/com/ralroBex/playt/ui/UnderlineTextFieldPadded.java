package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.DeviceConstants;
import com.codename1.ui.geom.Dimension;

public class UnderlineTextFieldPadded extends UnderlineTextField {

    @Override
    protected Dimension calcPreferredSize() {
        // One twelfth of the display height, e.g. 480 gives 40.
        return new Dimension(DeviceConstants.DISPLAY_WIDTH, DeviceConstants.DISPLAY_HEIGHT / 12);
    }
}
