// Scrambled com.codename1.ui.plaf.Border (static factories, returning the real Border).
package com.codename1.m.g;

import com.codename1.ui.plaf.Border;

public final class a_2 {
    public static Border f() { return Border.createEmpty(); }
    public static Border h(int thickness, int color) { return Border.createLineBorder(thickness, color); }
    public static Border a(int arcWidth, int arcHeight, int color) { return Border.createRoundBorder(arcWidth, arcHeight, color); }
    public static Border a(Border top, Border bottom, Border left, Border right) { return Border.createCompoundBorder(top, bottom, left, right); }
}
