// Scrambled com.codename1.ui.Container members, shared by the Container-level adapters.
package com.codename1.m;

import com.codename1.ui.Container;
import com.codename1.ui.layouts.Layout;

public interface ContainerOps extends h_2 {
    private Container ct() { return (Container) cn1(); }

    default void a(Layout l) { ct().setLayout(l); }
    default void a(Object constraint, h_2 c) { ct().addComponent(constraint, h_2.cn1(c)); }
    default void b(int index, h_2 c) { ct().addComponent(index, h_2.cn1(c)); }
    default void l(h_2 c) { ct().addComponent(h_2.cn1(c)); }
    default void m(h_2 c) { ct().removeComponent(h_2.cn1(c)); }
    default boolean q(h_2 c) { return ct().contains(h_2.cn1(c)); }
    default void F() { ct().removeAll(); }
    default void l_() { ct().revalidate(); }
    default void I() { ct().revalidate(); }
    default void x(boolean v) { ct().setScrollableY(v); }
    default void m(boolean v) { ct().setScrollableX(v); }
    default void y(boolean v) { ct().setScrollable(v); }
}
