/*
 * Check box shown as a bare toggle image, with no border or background in either normal or
 * selected state.
 */
package com.ralroBex.playt.widgets.toggles;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.CheckBox;
import com.codename1.ui.plaf.Border;

/**
 * Common code to render cancel toggles
 */
public class CancelToggle extends CheckBox {

    public CancelToggle() {
        getStyle().setBgTransparency(0);
        getStyle().setBorder(Border.createEmpty());

        getSelectedStyle().setBgTransparency(0);
        getSelectedStyle().setBorder(Border.createEmpty());

        // Toggle mode, with tactile feedback on touch.
        setToggle(true);
        setTactileTouch(true);

        setIcon(ThemeManager.getInstance().getImage("Cancel.png"));
        // The same Cancel.png image is used when pressed, so the look does not change on touch.
        setPressedIcon(ThemeManager.getInstance().getImage("Cancel.png"));
    }
}
