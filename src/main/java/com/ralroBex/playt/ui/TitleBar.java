package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.ralroBex.playt.widgets.icons.CancelIconButton;
import com.codename1.ui.Button;
import com.codename1.ui.Component;

/**
 * Title bar with a back button on the left and a cancel button on the right.
 */
public class TitleBar extends TitleContainer{
    
    private Button westButton;
    private Button eastButton;
    
    /**
     * The superclass puts the title label in "Center". This class adds a button on each side.
     */
    public TitleBar(String text){
        super(text);
        addComponent("West", getTitleLabel());
        addComponent("East", createEastButton());
    }
    
    
    /**
     * Private, so it does not override TitleContainer's getTitleLabel. It returns the back button.
     */
    private Button getTitleLabel(){
        if(westButton == null){
            westButton = new BackButton(ActionKeys.BACK);
        }
        return westButton;
    } 
    
    private Button createEastButton(){
        if(eastButton == null){
            eastButton = new CancelIconButton(ActionKeys.CANCEL);
        }
        return eastButton;
    }
}
