/*
 * Icon button for the basket whose image reflects whether the cart holds items.
 */
package com.ralroBex.playt.widgets.icons;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.Command;

/**
 * Code to render the basket Icon
 */
public class BasketButton extends IconButton {

    public BasketButton(Command command) {
        super(ThemeManager.getInstance().getImage("Basket.png"), command);
    }

    public void setBasketState(boolean cartEmpty) {
        // true shows the plain Basket.png image; false shows FullCart.png.
        if (cartEmpty)
            setIcon(ThemeManager.getInstance().getImage("Basket.png"));
        else
            setIcon(ThemeManager.getInstance().getImage("FullCart.png"));
    }
}
