/*
 * Reuses the whole pickup-time form and changes only the header and the time prompt, by overriding
 * the two protected getters that fill fields the base class declares.
 */
package com.ralroBex.playt.ui.order;

import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.ui.PlaytLabelPadded;
import com.ralroBex.playt.ui.TitleBar;
import com.codename1.ui.Component;
import com.codename1.ui.Label;

public class DineInTimeScreen extends PickupTimeScreen {
    
    @Override
    protected Component getTakeOutSection() {
        // The base buildLayout calls this override, so the dine-in title is what fills the shared
        // field.
        if (takeOutSection == null) {
            takeOutSection = new TitleBar("Dine-In Options");
        }
        return takeOutSection;
    }
    
    @Override
    protected Label getTimePrompt() {
        if (timePrompt == null) {
            timePrompt = new PlaytLabelPadded(true);
            timePrompt.setText(ThemeManager.getInstance().translate("Choose your dine-in time:"));
        }
        return timePrompt;
    }
}
