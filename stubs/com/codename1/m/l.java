// Scrambled com.codename1.ui.Display (final): static facade; c() is a singleton view over Display.getInstance().
package com.codename1.m;

import com.codename1.ui.Component;
import com.codename1.ui.Display;
import com.codename1.ui.Form;
import com.codename1.ui.events.ActionListener;

import java.io.InputStream;

public final class l {
    private static final l INSTANCE = new l();

    private l() {}

    public static l c() { return INSTANCE; }
    public static void a(Object main) { Display.init(main); }
    public static boolean b() { return Display.isInitialized(); }
    public static void a() { Display.deinitialize(); }

    private static Display dp() { return Display.getInstance(); }

    public int A() { return dp().getDisplayHeight(); }
    public int z() { return dp().getDisplayWidth(); }
    public void a(Runnable r) { dp().callSerially(r); }
    /** The current form; one that is no adapter (a Dialog, the side menu's form) is shown through a p that hands on to it. */
    public p x() {
        Form f = dp().getCurrent();
        return f == null || f instanceof p ? (p) f : new p() { @Override public Component cn1() { return f; } };
    }
    public String a(String key, String def) { return dp().getProperty(key, def); }
    public void b(String key, String value) { dp().setProperty(key, value); }
    public String U() { return dp().getPlatformName(); }
    public void e(boolean portrait) { dp().lockOrientation(portrait); }
    public void i(int behavior) { dp().setCommandBehavior(behavior); }
    public void a(ActionListener l) { dp().addEdtErrorHandler(l); }
    public void a(h_2 c, int maxSize, int constraint, String text) { dp().editString(h_2.cn1(c), maxSize, constraint, text); }
    public void c(String phone) { dp().dial(phone); }
    public InputStream a(Class cls, String resource) { return dp().getResourceAsStream(cls, resource); }
}
