// Scrambled com.codename1.ui.CheckBox.
package com.codename1.m;

import com.codename1.ui.CheckBox;
import com.codename1.ui.Graphics;
import com.codename1.ui.geom.Dimension;

public class e_2 extends CheckBox implements ButtonOps {
    public e_2() {}
    public e_2(String text, r icon) { super(text, r.cn1(icon)); }

    public void d(boolean selected) { setSelected(selected); }
    public boolean B() { return isSelected(); }
    protected Dimension e() { return super.calcPreferredSize(); }
    @Override protected Dimension calcPreferredSize() { return e(); }
    public void a(q g) { super.paint(q.cn1(g)); }
    @Override public void paint(Graphics g) { a(q.of(g)); }
}
