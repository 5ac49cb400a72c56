// Scrambled com.codename1.ui.Font: wrapper of the real Font.
package com.codename1.m;

import com.codename1.ui.Font;

public class n {
    private final Font f;

    private n(Font f) { this.f = f; }

    public static n of(Font f) { return f == null ? null : new n(f); }
    public static Font cn1(n x) { return x == null ? null : x.f; }
    public static n a(int face, int style, int size) { return of(Font.createSystemFont(face, style, size)); }

    public int a(String text) { return f.stringWidth(text); }
}
