/*
 * TitleContainer whose title is centered by the parent's constructor, with two buttons added on
 * the west and east of its border layout that send the BACK and CANCEL commands.
 */
package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.ralroBex.playt.widgets.icons.CancelIconButton;
import com.codename1.ui.Button;

/**
 * Title bar with a back button on the left and a cancel button on the right.
 */
public class TitleBar extends TitleContainer{
    
    private Button backButton;
    private Button cancelButton;
    
    public TitleBar(String text){
        super(text);
        // Each create method builds its button once and returns the same button on later calls.
        addComponent("West", createBackButton());
        addComponent("East", createCancelButton());
    }
    
    
    private Button createBackButton(){
        if(backButton == null){
            backButton = new BackButton(ActionKeys.BACK);
        }
        return backButton;
    } 
    
    private Button createCancelButton(){
        if(cancelButton == null){
            cancelButton = new CancelIconButton(ActionKeys.CANCEL);
        }
        return cancelButton;
    }
}
