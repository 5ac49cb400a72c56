// Scrambled com.codename1.ui.layouts.BoxLayout.
package com.codename1.m.e;

import com.codename1.ui.layouts.BoxLayout;

public class b_2 extends BoxLayout {
    public b_2(int axis) { super(axis); }
}
