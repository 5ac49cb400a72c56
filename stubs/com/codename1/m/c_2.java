// Scrambled com.codename1.ui.Button.
package com.codename1.m;

import com.codename1.ui.Button;
import com.codename1.ui.Graphics;
import com.codename1.ui.geom.Dimension;

public class c_2 extends Button implements ButtonOps {
    public c_2() {}
    public c_2(String text) { super(text); }

    protected Dimension e() { return super.calcPreferredSize(); }
    @Override protected Dimension calcPreferredSize() { return e(); }
    public void a(q g) { super.paint(q.cn1(g)); }
    @Override public void paint(Graphics g) { a(q.of(g)); }
}
