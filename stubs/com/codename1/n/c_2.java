// Scrambled name of CN1 util.MathUtil (static facade).
package com.codename1.n;

import com.codename1.util.MathUtil;

public final class c_2 {
    private c_2() {}
    public static double a(double y, double x) { return MathUtil.atan2(y, x); }
}
