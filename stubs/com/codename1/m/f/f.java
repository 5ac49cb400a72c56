// Scrambled com.codename1.ui.list.GenericListCellRenderer. Row values the app puts in as scrambled
// images (m.r) are handed to the real renderer as the real images they hold.
package com.codename1.m.f;

import com.codename1.m.h_2;
import com.codename1.m.r;
import com.codename1.ui.Component;
import com.codename1.ui.list.GenericListCellRenderer;

import java.util.Map;

public class f<T> extends GenericListCellRenderer<T> {
    public f(h_2 selected, h_2 unselected) { super(h_2.cn1(selected), h_2.cn1(unselected)); }

    @Override
    public Component getCellRendererComponent(Component list, Object model, T value, int index, boolean isSelected) {
        if (value instanceof Map) {
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) value).entrySet()) {
                if (e.getValue() instanceof r) e.setValue(r.cn1((r) e.getValue()));
            }
        }
        return super.getCellRendererComponent(list, model, value, index, isSelected);
    }
}
