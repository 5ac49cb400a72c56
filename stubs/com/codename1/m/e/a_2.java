// Scrambled com.codename1.ui.layouts.BorderLayout.
package com.codename1.m.e;

import com.codename1.ui.layouts.BorderLayout;

public class a_2 extends BorderLayout {
    public void a(int behavior) { setCenterBehavior(behavior); }
}
