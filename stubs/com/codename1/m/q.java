// Scrambled com.codename1.ui.Graphics (final): wrapper handed to the app's paint overrides a(q).
package com.codename1.m;

import com.codename1.ui.Graphics;

public class q {
    private final Graphics g;

    private q(Graphics g) { this.g = g; }

    public static q of(Graphics g) { return new q(g); }
    public static Graphics cn1(q x) { return x.g; }

    public void a(r img, int x, int y) { g.drawImage(r.cn1(img), x, y); }
    public void c(int x1, int y1, int x2, int y2) { g.drawLine(x1, y1, x2, y2); }
}
