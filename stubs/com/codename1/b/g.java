// Scrambled com.codename1.components.WebBrowser; a() hands out the internal browser as m.b_2 / m.d.n.
package com.codename1.b;

import com.codename1.components.WebBrowser;
import com.codename1.m.ContainerOps;
import com.codename1.m.b_2;
import com.codename1.m.d.n;
import com.codename1.ui.BrowserComponent;
import com.codename1.ui.Component;
import com.codename1.ui.html.HTMLComponent;

public class g extends WebBrowser implements ContainerOps {
    public Object a() {
        Component c = getInternal();
        if (c instanceof BrowserComponent) return new b_2((BrowserComponent) c);
        return c instanceof HTMLComponent ? new n((HTMLComponent) c) : c;
    }
    public void c(String url) { setURL(url); }
    public void a(com.codename1.m.b.c_2 callback) { setBrowserNavigationCallback(callback); }
    public void f() { super.reload(); }
    @Override public void reload() { f(); }
    public void b(String url) { super.onLoad(url); }
    @Override public void onLoad(String url) { b(url); }
}
