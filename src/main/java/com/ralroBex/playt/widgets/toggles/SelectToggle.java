/*
 * Check box shown as a bare toggle image, with no border or background in normal or selected
 * state.
 */
package com.ralroBex.playt.widgets.toggles;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.ui.CheckBox;
import com.codename1.ui.plaf.Border;

/**
 * Common code for check box style select toggles
 */
public class SelectToggle extends CheckBox {

    public SelectToggle() {
        getStyle().setBgTransparency(0);
        getStyle().setBorder(Border.createEmpty());

        getSelectedStyle().setBgTransparency(0);
        getSelectedStyle().setBorder(Border.createEmpty());

        setToggle(true);
        setTactileTouch(true);

        setIcon(ThemeManager.getInstance().getImage("SelectBackground.png"));
        // SelectBackground.png is the resting image and Select.png the pressed one; the selected
        // state gets no separate icon here.
        setPressedIcon(ThemeManager.getInstance().getImage("Select.png"));
    }
}
