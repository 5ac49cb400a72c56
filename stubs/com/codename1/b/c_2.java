// Scrambled com.codename1.components.InfiniteProgress.
package com.codename1.b;

import com.codename1.components.InfiniteProgress;
import com.codename1.m.h_2;
import com.codename1.m.q;
import com.codename1.ui.Graphics;

public class c_2 extends InfiniteProgress implements h_2 {
    public void a(q g) { super.paint(q.cn1(g)); }
    @Override public void paint(Graphics g) { a(q.of(g)); }
}
