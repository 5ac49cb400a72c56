// Scrambled com.codename1.ui.plaf.UIManager: wrapper of the real UIManager.
package com.codename1.m.g;

import com.codename1.m.LookAndFeelView;
import com.codename1.ui.plaf.UIManager;

import java.util.Hashtable;

public class f {
    private final UIManager u;

    private f(UIManager u) { this.u = u; }

    public static f of(UIManager u) { return u == null ? null : new f(u); }
    public static UIManager cn1(f x) { return x == null ? null : x.u; }
    public static f a() { return of(UIManager.getInstance()); }

    public void a(Hashtable theme) { u.setThemeProps(theme); }
    public LookAndFeelView b() { return new LookAndFeelView(u.getLookAndFeel()); }
}
