// Scrambled com.codename1.ui.Component: interface of every component adapter; cn1() is the real Component.
package com.codename1.m;

import com.codename1.m.g.d;
import com.codename1.ui.Component;

public interface h_2 {
    default Component cn1() { return (Component) this; }
    static Component cn1(h_2 c) { return c == null ? null : c.cn1(); }

    default d aH() { return d.of(cn1().getStyle()); }
    default d aI() { return d.of(cn1().getPressedStyle()); }
    default d aK() { return d.of(cn1().getSelectedStyle()); }
    default void a_(String uiid) { cn1().setUIID(uiid); }
    default void g(String name) { cn1().setName(name); }
    default String bc() { return cn1().getName(); }
    default int M() { return cn1().getX(); }
    default int N() { return cn1().getY(); }
    default int R() { return cn1().getWidth(); }
    default int S() { return cn1().getHeight(); }
    default void b(boolean v) { cn1().setVisible(v); }
    default void s(boolean v) { cn1().setEnabled(v); }
    default void e(boolean v) { cn1().setScrollVisible(v); }
    default void g(boolean v) { cn1().setFocusable(v); }
    default void v(boolean v) { cn1().setTactileTouch(v); }
    default void aM() { cn1().requestFocus(); }
    default void l(int h) { cn1().setPreferredH(h); }
    default void a(Runnable task) { cn1().addPullToRefresh(task); }
}
