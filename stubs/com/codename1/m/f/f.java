// Scrambled com.codename1.ui.list.GenericListCellRenderer.
package com.codename1.m.f;

import com.codename1.m.h_2;
import com.codename1.m.r;
import com.codename1.ui.Component;
import com.codename1.ui.List;
import com.codename1.ui.list.GenericListCellRenderer;
import java.util.HashMap;
import java.util.Map;

public class f<T> extends GenericListCellRenderer<T> {
    public f(h_2 selected, h_2 unselected) { super(h_2.cn1(selected), h_2.cn1(unselected)); }

    /** Row values that are app images (wrappers) are handed on as the real images. */
    @Override
    @SuppressWarnings("unchecked")
    public Component getListCellRendererComponent(List list, T value, int index, boolean isSelected) {
        if (value instanceof Map) {
            Map<Object, Object> row = new HashMap<>((Map<Object, Object>) value);
            row.replaceAll((k, v) -> v instanceof r ? r.cn1((r) v) : v);
            value = (T) row;
        }
        return super.getListCellRendererComponent(list, value, index, isSelected);
    }
}
