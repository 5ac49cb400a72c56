// Scrambled com.codename1.ui.EncodedImage: only the static Image.createImage(w,h) the app calls.
package com.codename1.m;

import com.codename1.ui.Image;

public final class m {
    public static r d(int width, int height) { return r.of(Image.createImage(width, height)); }
}
