/*
 * Text fields drawn with the TransTextField theme style. Factory methods build a masked password
 * field and an email field, each with a fixed preferred size and a placeholder hint.
 */
package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.DeviceConstants;
import com.codename1.ui.TextField;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.TextArea;

public class TransparentTextField extends TextField
{

    public TransparentTextField()
    {
        setUIID("TransTextField");
    }

    public static TransparentTextField createPasswordField()
    {
        TransparentTextField r = new TransparentTextField()
        {
            @Override
            protected Dimension calcPreferredSize()
            {
                // Half the display width by a tenth of its height, so a 480 by 800 display gives
                // 240 by 80, whatever the text.
                return new Dimension(DeviceConstants.DISPLAY_WIDTH / 2, DeviceConstants.DISPLAY_HEIGHT / 10);
            }

        };
        r.setHint("Password");
        // Masks the typed characters.
        r.setConstraint(TextArea.PASSWORD);
        return r;
    }

    public static TransparentTextField createEmailField()
    {
        TransparentTextField r = new TransparentTextField()
        {
            @Override
            protected Dimension calcPreferredSize()
            {
                return new Dimension(DeviceConstants.DISPLAY_WIDTH / 2, DeviceConstants.DISPLAY_HEIGHT / 10);
            }
        };
        r.setHint("someone@mail.example");
        // Requests email-style input.
        r.setConstraint(TextArea.EMAILADDR);
        return r;
    }

}
