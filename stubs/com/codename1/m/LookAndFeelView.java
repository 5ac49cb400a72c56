// View over the real LookAndFeel, returned by m.g.f.b() (UIManager.getLookAndFeel()).
package com.codename1.m;

import com.codename1.ui.plaf.LookAndFeel;

public class LookAndFeelView {
    private final LookAndFeel laf;

    public LookAndFeelView(LookAndFeel laf) { this.laf = laf; }

    public void a(Class menuBar) { laf.setMenuBarClass(menuBar); }
}
