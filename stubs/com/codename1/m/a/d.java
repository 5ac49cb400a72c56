// Scrambled com.codename1.ui.animations.CommonTransitions (static factories).
package com.codename1.m.a;

import com.codename1.ui.animations.CommonTransitions;
import com.codename1.ui.animations.Transition;

public final class d {
    public static Transition a(int duration) { return CommonTransitions.createFade(duration); }
    public static Transition b(int type, boolean forward, int duration) { return CommonTransitions.createSlide(type, forward, duration); }
    public static Transition c() { return CommonTransitions.createEmpty(); }
}
