package com.ralroBex.playt.ui;

import com.codename1.m.af;

/**
 * Displays underline under the text field.
 */
public class UnderlineTextField extends af {
    public UnderlineTextField() {
        // Every instance gets the "Underline" name when constructed.
        a_("Underline");
    }

    @Override
    public void h(String hint) {
        super.h(hint);
        // Runs after super.h, so each hint set also applies "UnderlineHint".
        bF().a_("UnderlineHint");
    }
}
