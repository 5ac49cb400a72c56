// Scrambled com.codename1.ui.Label.
package com.codename1.m;

import com.codename1.ui.Graphics;
import com.codename1.ui.Label;
import com.codename1.ui.geom.Dimension;

public class t extends Label implements LabelOps {
    public t() {}
    public t(String text) { super(text); }

    protected Dimension e() { return super.calcPreferredSize(); }
    @Override protected Dimension calcPreferredSize() { return e(); }
    public void a(q g) { super.paint(q.cn1(g)); }
    @Override public void paint(Graphics g) { a(q.of(g)); }
}
