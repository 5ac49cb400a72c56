// Scrambled com.codename1.ui.plaf.Style: wrapper of a component's real Style.
package com.codename1.m.g;

import com.codename1.m.n;
import com.codename1.m.r;
import com.codename1.ui.plaf.Border;
import com.codename1.ui.plaf.Style;

public class d {
    private final Style s;

    private d(Style s) { this.s = s; }

    public static d of(Style s) { return s == null ? null : new d(s); }

    public void a(int color) { s.setBgColor(color); }
    public void e(int color) { s.setFgColor(color); }
    public void h(int transparency) { s.setBgTransparency(transparency); }
    public void b(int align) { s.setAlignment(align); }
    public void a(Border border) { s.setBorder(border); }
    public void setBorder(Border border) { s.setBorder(border); }
    public void a(r image) { s.setBgImage(r.cn1(image)); }
    public void a(n font) { s.setFont(n.cn1(font)); }
    public void a(int top, int bottom, int left, int right) { s.setPadding(top, bottom, left, right); }
    public void b(int top, int bottom, int left, int right) { s.setMargin(top, bottom, left, right); }
    public void b(int orientation, int gap) { s.setMargin(orientation, gap); }
    public void a(byte[] units) { if (units.length > 0) s.setPaddingUnit(units); }
    public void b(byte[] units) { if (units.length > 0) s.setMarginUnit(units); }
    public int i(int orientation) { return s.getPadding(orientation); }
    public n l() { return n.of(s.getFont()); }
}
