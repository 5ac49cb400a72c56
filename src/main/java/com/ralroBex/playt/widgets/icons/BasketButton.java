package com.ralroBex.playt.widgets.icons;

import com.codename1.m.g_2;
import com.ralroBex.playt.ui2.ThemeManager;

/**
 * Code to render the basket Icon
 */
public class BasketButton extends IconButton {

    public BasketButton(g_2 listener) {
        super(ThemeManager.getInstance().getStyle("Basket.png"), listener);
    }

    public void setBasketState(boolean basket) {
        if (basket)
            d(ThemeManager.getInstance().getStyle("Basket.png"));
        else
            d(ThemeManager.getInstance().getStyle("FullCart.png"));
    }
}
