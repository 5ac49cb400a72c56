// Scrambled com.codename1.ui.TextArea members, shared by ae (TextArea) and af (TextField).
package com.codename1.m;

import com.codename1.ui.TextArea;

public interface TextAreaOps extends h_2 {
    private TextArea ta() { return (TextArea) cn1(); }

    default void b(String text) { ta().setText(text); }
    default String s() { return ta().getText(); }
    default void c(boolean editable) { ta().setEditable(editable); }
    default boolean t() { return ta().isEditable(); }
    default void e(int constraint) { ta().setConstraint(constraint); }
    default int q() { return ta().getConstraint(); }
    default void f(int max) { ta().setMaxSize(max); }
    default int u() { return ta().getMaxSize(); }
    default void h(int rows) { ta().setRows(rows); }
    default void y(int columns) { ta().setColumns(columns); }
    default void h(String hint) { ta().setHint(hint); }
    default h_2 bF() { return ComponentView.of(ta().getHintLabel()); }
}
