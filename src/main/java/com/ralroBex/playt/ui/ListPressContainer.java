package com.ralroBex.playt.ui;

import com.codename1.m.t;

/**
 * Adds no behaviour beyond carrying the "ListPressContainer" name.
 */
public class ListPressContainer extends t {
    public ListPressContainer(){
        a_("ListPressContainer");
    }
}
