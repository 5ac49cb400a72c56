// Scrambled com.codename1.ui.Image: wrapper of a real Image.
package com.codename1.m;

import com.codename1.ui.Image;

public class r {
    private final Image img;

    private r(Image img) { this.img = img; }

    public static r of(Image img) { return img == null ? null : new r(img); }
    public static Image cn1(r x) { return x == null ? null : x.img; }

    public r b(int width, int height) { return of(img.scaled(width, height)); }
}
