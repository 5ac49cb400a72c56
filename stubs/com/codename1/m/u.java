// Scrambled com.codename1.ui.List.
package com.codename1.m;

import com.codename1.ui.List;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.list.ListCellRenderer;
import com.codename1.ui.list.ListModel;

public class u<T> extends List<T> implements h_2 {
    public int C() { return getSelectedIndex(); }
    public Object D() { return getSelectedItem(); }
    public ListModel<T> E() { return getModel(); }
    public ListCellRenderer bt() { return getRenderer(); }
    @SuppressWarnings("unchecked")
    public void a(ListModel model) { setModel(model); }
    public void a(ListCellRenderer renderer) { setRenderer(renderer); }
    public void a(ActionListener l) { addActionListener(l); }
}
