// Scrambled com.codename1.ui.BrowserComponent: wrapper of the browser made by b.g.a() (WebBrowser.getInternal()).
package com.codename1.m;

import com.codename1.ui.BrowserComponent;

public class b_2 {
    private final BrowserComponent bc;

    public b_2(BrowserComponent bc) { this.bc = bc; }

    public void a(String html, String baseUrl) { bc.setPage(html, baseUrl); }
    public void b(String js) { bc.execute(js); }
}
