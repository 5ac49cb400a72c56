// Scrambled com.codename1.ui.Label members, shared by the Label-level adapters.
package com.codename1.m;

import com.codename1.ui.Label;

public interface LabelOps extends h_2 {
    private Label lb() { return (Label) cn1(); }

    default void b(String text) { lb().setText(text); }
    default void d(r icon) { lb().setIcon(r.cn1(icon)); }
    default void g(int position) { lb().setTextPosition(position); }
    default void h(int gap) { lb().setGap(gap); }
}
