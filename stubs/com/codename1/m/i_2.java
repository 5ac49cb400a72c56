// Scrambled com.codename1.ui.Container.
package com.codename1.m;

import com.codename1.ui.Container;
import com.codename1.ui.Graphics;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.layouts.Layout;

public class i_2 extends Container implements ContainerOps {
    public i_2() {}
    public i_2(Layout layout) { super(layout); }

    protected Dimension e() { return super.calcPreferredSize(); }
    @Override protected Dimension calcPreferredSize() { return e(); }
    public void a(q g) { super.paint(q.cn1(g)); }
    @Override public void paint(Graphics g) { a(q.of(g)); }
}
