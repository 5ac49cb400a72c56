/*
 * Dialog for picking dine-in, take-out or delivery, each a FillButton sending its own order type
 * command. The constructor builds a five-row grid with blank labels in the first and last rows and
 * the three buttons between them. When the dialog finishes showing, each button is shown and
 * enabled, or hidden and disabled, by a flag. The flag comes from the three-argument constructor
 * or, when not given, from AppState's selected store.
 */
package com.ralroBex.playt.ui;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;
import com.codename1.ui.Button;
import com.codename1.ui.Container;
import com.codename1.ui.Dialog;
import com.codename1.ui.animations.CommonTransitions;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.GridLayout;
import com.codename1.ui.plaf.UIManager;

public class OrderTypeForm extends Dialog {
    private Container optionsContainer;
    private Button takeOutButton;
    private Button deliveryButton;
    /**
     * Protected so a subclass can build its own dine-in button while the base layout still places
     * it in row one.
     */
    protected Button dineInButton;
    /**
     * Null means the value was not given and is read from the selected store on show.
     */
    private Boolean dineInEnabled = null;
    private Boolean takeOutEnabled = null;
    private Boolean deliveryEnabled = null;
    
    /**
     * Leaves all three flags null, so every flag comes from the selected store.
     */
    public OrderTypeForm(){
        super();
        setTitle("Choose Order Type");
        getContentPane().setLayout(new BorderLayout());
        getContentPane().addComponent("Center", createOptionsContainer());

    }
    
    public OrderTypeForm(boolean dineIn, boolean takeout, boolean delivery){
        // Buttons are built by this() before the flags are set. The flags are read only in onShowCompleted.
        this();
        dineInEnabled = dineIn;
        takeOutEnabled = takeout;
        deliveryEnabled = delivery;
    }

    private Container createOptionsContainer() {
        if(optionsContainer == null){
            optionsContainer = new ColorBackgroundContainer();
            optionsContainer.setLayout(new GridLayout(5,1));
            // Blank labels take rows 0 and 4, so the buttons fill only the middle three rows.
            optionsContainer.addComponent(0, new PlaytLabel());
            optionsContainer.addComponent(1, createDineInButton());
            optionsContainer.addComponent(2, createTakeOutButton());
            optionsContainer.addComponent(3, createDeliveryButton());
            optionsContainer.addComponent(4, new PlaytLabel());
        }
        return optionsContainer;
    }

    private Button createTakeOutButton() {
        if(takeOutButton == null){
            takeOutButton = new FillButton();
            takeOutButton.setCommand(ActionKeys.ORDER_TYPE_TAKE_OUT);
            takeOutButton.setText("Take-out");
        }
        return takeOutButton;
    }

    private Button createDeliveryButton() {
        if(deliveryButton == null){
            deliveryButton = new FillButton();
            deliveryButton.setCommand(ActionKeys.ORDER_TYPE_DELIVERY);
            deliveryButton.setText("Delivery");
        }
        return deliveryButton;
    }

    @Override
    protected void initLaf(UIManager style) {
        super.initLaf(style);
        // Vertical slides of 200 ms both ways, differing only in the direction flag.
        setTransitionOutAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, false, 200));
        setTransitionInAnimator(CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 200));
    }

    /**
     * Called from the constructor through createOptionsContainer, so an override runs before the
     * subclass's own fields are initialized.
     */
    protected Button createDineInButton() {
        if(dineInButton == null){
            dineInButton = new FillButton();
            dineInButton.setCommand(ActionKeys.ORDER_TYPE_DINE_IN);
            dineInButton.setText("Dine-in");
        }
        return dineInButton;
    }

    /**
     * Enables or disables the buttons; values not given to the constructor come from the selected store.
     */
    @Override
    protected void onShowCompleted() {
        super.onShowCompleted();
        // A selected store must exist whenever any flag is still null. Once filled, a flag is not
        // re-read on later onShowCompleted runs.
        if(takeOutEnabled == null){
            takeOutEnabled = AppState.getSelectedStore().isAllowsDelivery();
        }
        if(deliveryEnabled == null){
            deliveryEnabled = AppState.getSelectedStore().isAllowsDineIn();
        }

        if(dineInEnabled == null){
            dineInEnabled = AppState.getSelectedStore().isAllowsPickup();
        }
        // Each flag is passed to both setVisible and setEnabled of its button.
        createDeliveryButton().setVisible(deliveryEnabled);
        createDeliveryButton().setEnabled(deliveryEnabled);
        createDineInButton().setVisible(dineInEnabled);
        createDineInButton().setEnabled(dineInEnabled);

        createTakeOutButton().setVisible(takeOutEnabled);
        createTakeOutButton().setEnabled(takeOutEnabled);
    }
}
