/*
 * Disabled but focusable text area with the "SmallGrayTextArea" style, three rows by three
 * columns.
 */
package com.ralroBex.playt.ui;

import com.codename1.ui.TextArea;


public class SmallGrayTextArea extends TextArea {
    public SmallGrayTextArea(){
        setUIID("SmallGrayTextArea");
        setEnabled(false);
        setRows(3);
        setColumns(3);
        setFocusable(true);
    }
}
