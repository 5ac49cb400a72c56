// Scrambled com.codename1.ui.spinner.Picker. a(ListModel)/bJ()/x(int) give it the List-style calls the app makes.
package com.codename1.m.h;

import com.codename1.m.ButtonOps;
import com.codename1.m.q;
import com.codename1.ui.Display;
import com.codename1.ui.Graphics;
import com.codename1.ui.geom.Dimension;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.spinner.Picker;

public class f extends Picker implements ButtonOps {
    private ListModel model;

    public void v(int type) { setType(type); }
    public void a(String[] strings) { setStrings(strings); }
    public void c(String s) { setSelectedString(s); }
    public String bF() { return getSelectedString(); }
    public void a(ListModel m) {
        String[] s = new String[m.getSize()];
        for (int i = 0; i < s.length; i++) s[i] = String.valueOf(m.getItemAt(i));
        model = m;
        setType(Display.PICKER_TYPE_STRINGS);
        setStrings(s);
        if (s.length > 0) setSelectedString(s[0]);
    }
    public Object bJ() {
        int i = getSelectedStringIndex();
        return model == null || i < 0 ? getValue() : model.getItemAt(i);
    }
    public void x(int index) { setSelectedStringIndex(index); }
    protected Dimension e() { return super.calcPreferredSize(); }
    @Override protected Dimension calcPreferredSize() { return e(); }
    public void a(q g) { super.paint(q.cn1(g)); }
    @Override public void paint(Graphics g) { a(q.of(g)); }
}
