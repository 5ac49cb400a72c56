// Scrambled com.codename1.ui.list.ListModel: the real calls are routed to the scrambled ones.
package com.codename1.m.f;

import com.codename1.m.b.d;
import com.codename1.m.b.g;
import com.codename1.ui.events.DataChangedListener;
import com.codename1.ui.events.SelectionListener;
import com.codename1.ui.list.ListModel;

public interface h<T> extends ListModel<T> {
    int a();
    T a(int index);
    int b();
    void c(int index);
    void a(d l);
    void b(d l);
    void a(g l);
    void b(g l);
    void c(T item);

    default int getSize() { return a(); }
    default T getItemAt(int index) { return a(index); }
    default int getSelectedIndex() { return b(); }
    default void setSelectedIndex(int index) { c(index); }
    default void addDataChangedListener(DataChangedListener l) { a(d.of(l)); }
    default void removeDataChangedListener(DataChangedListener l) { b(d.of(l)); }
    default void addSelectionListener(SelectionListener l) { a(g.of(l)); }
    default void removeSelectionListener(SelectionListener l) { b(g.of(l)); }
    default void addItem(T item) { c(item); }
    default void removeItem(int index) { throw new UnsupportedOperationException(); }
}
