package com.ralroBex.playt.ui;

import com.codename1.m.c_2;
import com.ralroBex.playt.actions.ActionKeys;

/**
 * Same chooser, but dine-in triggers ORDER_TYPE_SCHEDULED_DINE_IN.
 */
public class DineInOrderTypeForm extends OrderTypeForm {
    
    public DineInOrderTypeForm(boolean dineIn, boolean takeout, boolean delivery) {
        super(dineIn, takeout, delivery);
    }

    @Override
    protected c_2 createDineInButton() {
        if(dineInButton == null){
            dineInButton = new FillButton();
            dineInButton.a(ActionKeys.ORDER_TYPE_SCHEDULED_DINE_IN);
            dineInButton.b("Dine-in");
        }
        return dineInButton;
    }
}
