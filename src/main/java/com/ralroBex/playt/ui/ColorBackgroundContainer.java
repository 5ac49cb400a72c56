package com.ralroBex.playt.ui;

import com.codename1.m.g.a_2;
import com.codename1.m.i_2;

/**
 * Container passing false to e, with an a_2.f() border, named "ColorBackground".
 */
public class ColorBackgroundContainer extends i_2{
    public ColorBackgroundContainer(){
        super();
        e(false);
        aH().a(a_2.f());
        a_("ColorBackground");
    }
}
