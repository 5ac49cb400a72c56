/*
 * Controller for a payment result form: the go-to-home command pauses the controller registered
 * for LeaveRestaurantForm, and every other command is ignored. createModel supplies a new
 * PaymentResultForm, and refreshView changes nothing in the view.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.PaymentResultForm;
import com.codename1.ui.events.ActionEvent;

public class BackNavigationContainerController extends BaseFormController {

    @Override
    public void actionPerformed(ActionEvent event) {
        if (event.getCommand() == ActionKeys.PAYMENT_RESULT_GO_TO_HOME) {
            GuiManager.getController(LeaveRestaurantForm.class).pause();
        }
    }

    /**
     * Creates the model.
     *
     * @return The model.
     */
    @Override
    protected BaseController createModel() {
        return new PaymentResultForm();
    }

    /**
     * Updates the view with new data in the model.
     */
    @Override
    protected void refreshView() {

    }

}
