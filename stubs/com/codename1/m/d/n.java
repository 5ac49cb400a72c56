// Scrambled com.codename1.ui.html.HTMLComponent: marks b.g.a()'s fallback (non-native) browser.
package com.codename1.m.d;

import com.codename1.ui.html.HTMLComponent;

public class n {
    private final HTMLComponent html;

    public n(HTMLComponent html) { this.html = html; }
}
