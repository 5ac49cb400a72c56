// Scrambled com.codename1.ui.TextField.
package com.codename1.m;

import com.codename1.ui.Graphics;
import com.codename1.ui.TextField;
import com.codename1.ui.geom.Dimension;

public class af extends TextField implements TextAreaOps {
    public void a(com.codename1.m.b.d l) { addDataChangedListener(l); }
    public void bQ() { clear(); }
    protected Dimension e() { return super.calcPreferredSize(); }
    @Override protected Dimension calcPreferredSize() { return e(); }
    public void a(q g) { super.paint(q.cn1(g)); }
    @Override public void paint(Graphics g) { a(q.of(g)); }
}
