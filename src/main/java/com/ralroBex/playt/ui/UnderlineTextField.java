package com.ralroBex.playt.ui;

import com.codename1.ui.TextField;


/**
 * Displays underline under the text field.
 */
public class UnderlineTextField extends TextField {
    public UnderlineTextField() {
        // Every instance gets the "Underline" name when constructed.
        setUIID("Underline");
    }

    @Override
    public void setHint(String hint) {
        super.setHint(hint);
        // Runs after super.setHint, so each hint set also applies "UnderlineHint".
        getHintLabel().setUIID("UnderlineHint");
    }
}
