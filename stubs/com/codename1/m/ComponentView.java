// h_2 view over a real Component that is not an adapter (e.g. a hint label or an event source).
package com.codename1.m;

import com.codename1.ui.Component;

public class ComponentView implements h_2 {
    private final Component c;

    ComponentView(Component c) { this.c = c; }

    public static h_2 of(Component c) { return c == null || c instanceof h_2 ? (h_2) c : new ComponentView(c); }

    public Component cn1() { return c; }
}
