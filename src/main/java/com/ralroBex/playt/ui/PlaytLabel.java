package com.ralroBex.playt.ui;

import com.codename1.m.i.b_2;
import com.codename1.m.t;

public class PlaytLabel extends t {
    public PlaytLabel(){
        this("");
    }
    
    public PlaytLabel(String text){
        this(text, false);
    }
    public PlaytLabel(String text, boolean isBold){
        super();
        // The bold flag only chooses between the "PlaytLabelBold" and "PlaytLabel" names.
        if(isBold){
            a_("PlaytLabelBold");
        }else{
            a_("PlaytLabel");
        }
        b(text);
    }
    public PlaytLabel(boolean isBold){
        this("", isBold);
    }
    
    /**
     * Returns a new object on every call, so callers may change it freely.
     */
    public static b_2.a_2 createPaddingStyle(){
        b_2.a_2 retval = new b_2.a_2();
        retval.d(4);
        return retval;
    }
}
