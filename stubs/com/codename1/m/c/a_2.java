// Scrambled com.codename1.ui.geom.Dimension.
package com.codename1.m.c;

import com.codename1.ui.geom.Dimension;

public class a_2 extends Dimension {
    public a_2(int width, int height) { super(width, height); }
}
