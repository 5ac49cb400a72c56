/*
 * Order type dialog that swaps in a dine-in button sending the scheduled dine-in command.
 */
package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.ActionKeys;
import com.codename1.ui.Button;

public class DineInOrderTypeForm extends OrderTypeForm {
    
    public DineInOrderTypeForm(boolean dineIn, boolean takeout, boolean delivery) {
        super(dineIn, takeout, delivery);
    }

    @Override
    protected Button createDineInButton() {
        if(dineInButton == null){
            dineInButton = new FillButton();
            dineInButton.setCommand(ActionKeys.ORDER_TYPE_SCHEDULED_DINE_IN);
            dineInButton.setText("Dine-in");
        }
        return dineInButton;
    }
}
