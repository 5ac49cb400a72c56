// Scrambled com.codename1.ui.list.DefaultListModel.
package com.codename1.m.f;

import com.codename1.ui.list.DefaultListModel;

import java.util.List;

public class d<T> extends DefaultListModel<T> implements h<T> {
    public d() {}
    public d(List<T> items) { super(items); }
    @SafeVarargs
    public d(T... items) { super(items); }

    public int a() { return getSize(); }
    public T a(int index) { return getItemAt(index); }
    public int b() { return getSelectedIndex(); }
    public void c(int index) { setSelectedIndex(index); }
    public void a(com.codename1.m.b.d l) { addDataChangedListener(l); }
    public void b(com.codename1.m.b.d l) { removeDataChangedListener(l); }
    public void a(com.codename1.m.b.g l) { addSelectionListener(l); }
    public void b(com.codename1.m.b.g l) { removeSelectionListener(l); }
    public void c(T item) { addItem(item); }
}
