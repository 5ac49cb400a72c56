package com.ralroBex.playt.ui;

import com.codename1.m.a.d;
import com.codename1.m.c_2;
import com.codename1.m.e.a_2;
import com.codename1.m.e.g;
import com.codename1.m.g.f;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.k;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;

/**
 * Order type chooser. A null flag means the value is taken from the selected store.
 */
public class OrderTypeForm extends k {
    private i_2 optionsContainer;
    private c_2 takeOutButton;
    private c_2 deliveryButton;
    protected c_2 dineInButton;
    private Boolean dineInEnabled = null;
    private Boolean takeOutEnabled = null;
    private Boolean deliveryEnabled = null;
    
    public OrderTypeForm(){
        super();
        b("Choose Order Type");
        q().a(new a_2());
        q().a((Object)"Center", (h_2)createOptionsContainer());

    }
    
    public OrderTypeForm(boolean dineIn, boolean takeout, boolean delivery){
        // Buttons are built by this() before the flags are set. The flags are read only in cm.
        this();
        dineInEnabled = dineIn;
        takeOutEnabled = takeout;
        deliveryEnabled = delivery;
    }

    private i_2 createOptionsContainer() {
        if(optionsContainer == null){
            optionsContainer = new ColorBackgroundContainer();
            optionsContainer.a(new g(5,1));
            // Blank labels at positions 0 and 4 pad the three buttons.
            optionsContainer.b(0, new PlaytLabel());
            optionsContainer.b(1, createDineInButton());
            optionsContainer.b(2, createTakeOutButton());
            optionsContainer.b(3, createDeliveryButton());
            optionsContainer.b(4, new PlaytLabel());
        }
        return optionsContainer;
    }

    private c_2 createTakeOutButton() {
        if(takeOutButton == null){
            takeOutButton = new FillButton();
            takeOutButton.a(ActionKeys.ORDER_TYPE_TAKE_OUT);
            takeOutButton.b("Take-out");
        }
        return takeOutButton;
    }

    private c_2 createDeliveryButton() {
        if(deliveryButton == null){
            deliveryButton = new FillButton();
            deliveryButton.a(ActionKeys.ORDER_TYPE_DELIVERY);
            deliveryButton.b("Delivery");
        }
        return deliveryButton;
    }

    @Override
    protected void a(f style) {
        super.a(style);
        b(d.b(1, false, 200));
        a(d.b(1, true, 200));
    }

    /**
     * Called from the constructor through createOptionsContainer, so an override runs before
     * subclass fields are initialised.
     */
    protected c_2 createDineInButton() {
        if(dineInButton == null){
            dineInButton = new FillButton();
            dineInButton.a(ActionKeys.ORDER_TYPE_DINE_IN);
            dineInButton.b("Dine-in");
        }
        return dineInButton;
    }

    /**
     * Enables or disables the buttons; values not given to the constructor come from the selected store.
     */
    @Override
    protected void cm() {
        super.cm();
        // A selected store must exist whenever any flag is still null. Once filled, a flag is not
        // re-read on later cm runs.
        if(takeOutEnabled == null){
            takeOutEnabled = AppState.getSelectedStore().isAllowsDelivery();
        }
        if(deliveryEnabled == null){
            deliveryEnabled = AppState.getSelectedStore().isAllowsDineIn();
        }

        if(dineInEnabled == null){
            dineInEnabled = AppState.getSelectedStore().isAllowsPickup();
        }
        // Each flag is passed to both b and s of its button.
        createDeliveryButton().b(deliveryEnabled);
        createDeliveryButton().s(deliveryEnabled);
        createDineInButton().b(dineInEnabled);
        createDineInButton().s(dineInEnabled);

        createTakeOutButton().b(takeOutEnabled);
        createTakeOutButton().s(takeOutEnabled);
    }
}
