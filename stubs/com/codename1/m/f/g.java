// Scrambled com.codename1.ui.list.ListCellRenderer: the real calls are routed to the scrambled ones.
package com.codename1.m.f;

import com.codename1.m.h_2;
import com.codename1.m.u;
import com.codename1.ui.Component;
import com.codename1.ui.List;
import com.codename1.ui.list.ListCellRenderer;

public interface g<T> extends ListCellRenderer<T> {
    h_2 a(u list, T value, int index, boolean selected);
    h_2 a(u list);

    default Component getListCellRendererComponent(List list, T value, int index, boolean selected) { return h_2.cn1(a((u) list, value, index, selected)); }
    default Component getListFocusComponent(List list) { return h_2.cn1(a((u) list)); }
}
