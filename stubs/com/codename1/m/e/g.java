// Scrambled com.codename1.ui.layouts.GridLayout.
package com.codename1.m.e;

import com.codename1.ui.layouts.GridLayout;

public class g extends GridLayout {
    public g(int rows, int columns) { super(rows, columns); }
}
