/*
 * Label that applies "PlaytLabelBold" or "PlaytLabel" by a bold flag. Every constructor ends in
 * the text-and-flag one, with empty text and not bold as defaults.
 */
package com.ralroBex.playt.ui;

import com.codename1.ui.Label;
import com.codename1.ui.table.TableLayout;


public class PlaytLabel extends Label {
    public PlaytLabel(){
        this("");
    }
    
    public PlaytLabel(String text){
        this(text, false);
    }
    public PlaytLabel(String text, boolean isBold){
        super();
        if(isBold){
            setUIID("PlaytLabelBold");
        }else{
            setUIID("PlaytLabel");
        }
        setText(text);
    }
    public PlaytLabel(boolean isBold){
        this("", isBold);
    }
    
    /**
     * Returns a new constraint on each call, sized to 4 percent of the table height.
     */
    public static TableLayout.Constraint createPaddingStyle(){
        TableLayout.Constraint retval = new TableLayout.Constraint();
        retval.setHeightPercentage(4);
        return retval;
    }
}
