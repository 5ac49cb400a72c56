package com.ralroBex.playt.ui;

import com.codename1.m.af;
import com.codename1.m.c.a_2;
import com.ralroBex.playt.actions.DeviceConstants;

public class TransparentTextField extends af
{

    public TransparentTextField()
    {
        a_("TransTextField");
    }

    public static TransparentTextField createPasswordField()
    {
        TransparentTextField r = new TransparentTextField()
        {
            @Override
            protected a_2 e()
            {
                return new a_2(DeviceConstants.DISPLAY_HEIGHT / 2, DeviceConstants.DISPLAY_WIDTH / 10);
            }

        };
        r.h("Password");
        r.e(0x10000);
        return r;
    }

    public static TransparentTextField createEmailField()
    {
        TransparentTextField r = new TransparentTextField()
        {
            @Override
            protected a_2 e()
            {
                return new a_2(DeviceConstants.DISPLAY_HEIGHT / 2, DeviceConstants.DISPLAY_WIDTH / 10);
            }
        };
        r.h("someone@mail.example");
        r.e(1);
        return r;
    }

}
