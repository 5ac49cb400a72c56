package com.ralroBex.playt.ui.order;

import com.codename1.m.h_2;
import com.codename1.m.t;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.ui.PlaytLabelPadded;
import com.ralroBex.playt.ui.TitleBar;

/**
 * Same form as PickupTimeScreen; only the title and the prompt text differ. Both overrides keep
 * the null checks, so the inherited fields still hold one instance each.
 */
public class DineInTimeScreen extends PickupTimeScreen {
    
    @Override
    protected h_2 getTakeOutSection() {
        if (takeOutSection == null) {
            takeOutSection = new TitleBar("Dine-In Options");
        }
        return takeOutSection;
    }
    
    @Override
    protected t getTimePrompt() {
        if (timePrompt == null) {
            timePrompt = new PlaytLabelPadded(true);
            timePrompt.b(ThemeManager.getInstance().translate("Choose your dine-in time:"));
        }
        return timePrompt;
    }
}
