/*
 * A Label whose only change is the "ListPressContainer" style name.
 */
package com.ralroBex.playt.ui;

import com.codename1.ui.Label;


public class ListPressContainer extends Label {
    public ListPressContainer(){
        setUIID("ListPressContainer");
    }
}
