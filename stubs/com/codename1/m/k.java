// Scrambled com.codename1.ui.Dialog.
package com.codename1.m;

import com.codename1.m.g.f;
import com.codename1.ui.Dialog;
import com.codename1.ui.plaf.UIManager;

public class k extends Dialog implements FormOps {
    public static boolean a(String title, String text, String ok, String cancel) { return show(title, text, ok, cancel); }
    public void bI() { showModeless(); }
    public void bJ() { dispose(); }
    protected void a(f uim) { super.initLaf(f.cn1(uim)); }
    @Override protected void initLaf(UIManager uim) { a(f.of(uim)); }
    protected void cm() { super.onShowCompleted(); }
    @Override protected void onShowCompleted() { cm(); }
}
