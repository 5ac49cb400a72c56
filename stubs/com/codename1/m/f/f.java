// Scrambled com.codename1.ui.list.GenericListCellRenderer.
package com.codename1.m.f;

import com.codename1.m.h_2;
import com.codename1.ui.list.GenericListCellRenderer;

public class f<T> extends GenericListCellRenderer<T> {
    public f(h_2 selected, h_2 unselected) { super(h_2.cn1(selected), h_2.cn1(unselected)); }
}
