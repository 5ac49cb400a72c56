package com.ralroBex.playt.ui;

import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.ralroBex.playt.widgets.icons.CancelIconButton;

/**
 * Title bar with a back button on the left and a cancel button on the right.
 */
public class TitleBar extends TitleContainer{
    
    private c_2 westButton;
    private c_2 eastButton;
    
    /**
     * The superclass puts the title label in "Center". This class adds a button on each side.
     */
    public TitleBar(String text){
        super(text);
        a((Object)"West", (h_2)getTitleLabel());
        a((Object)"East", (h_2)createEastButton());
    }
    
    
    /**
     * Private, so it does not override TitleContainer's getTitleLabel. It returns the back button.
     */
    private c_2 getTitleLabel(){
        if(westButton == null){
            westButton = new BackButton(ActionKeys.BACK);
        }
        return westButton;
    } 
    
    private c_2 createEastButton(){
        if(eastButton == null){
            eastButton = new CancelIconButton(ActionKeys.CANCEL);
        }
        return eastButton;
    }
}
