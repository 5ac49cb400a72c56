package com.ralroBex.playt.ui;

import com.codename1.m.g.a_2;
import com.codename1.m.t;

public class StyledContainer extends t {
    /**
     * These values are compared by equality. Any other style leaves the border unchanged but still
     * applies the colours below.
     */
    public static int STYLE_NONE = 0;
    public static int STYLE_TOP = 1;
    public static int STYLE_BOTTOM = 2;
    public static int STYLE_BOTH = 3;
    public StyledContainer(){
        this("", STYLE_NONE);
    }
    
    public StyledContainer(int style){
        this("", style);
    }
    
    public StyledContainer(String text, int style){
        super(text);
        if(style == STYLE_TOP){
            aH().a(a_2.a(a_2.h(2, 0x999492), 
                    a_2.f(), a_2.f(), a_2.f()));
        }else if(style == STYLE_BOTTOM){
            aH().a(a_2.a(a_2.f(), 
                    a_2.h(2, 0x999492), 
                    a_2.f(), a_2.f()));
        }else if(style == STYLE_BOTH){
            // STYLE_BOTH passes 2 for the first side and 1 for the second.
            aH().a(a_2.a(a_2.h(2, 0x999492), 
                    a_2.h(1, 0x999492), 
                    a_2.f(), a_2.f()));
        }
        aH().a(0xFFF7EC);
        aH().e(0x999492);
        aH().b(4);
        aH().a(30, 30, 0, 0);
        aH().h(0xFF);
    }
}
