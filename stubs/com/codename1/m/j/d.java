// Scrambled com.codename1.ui.util.Resources: wrapper of a real resource file.
package com.codename1.m.j;

import com.codename1.m.r;
import com.codename1.ui.util.Resources;

import java.io.IOException;
import java.util.Hashtable;

public class d {
    private final Resources res;

    private d(Resources res) { this.res = res; }

    public static d c(String name) throws IOException { return new d(Resources.openLayered(name)); }
    public static d d(String name) throws IOException { return new d(Resources.open(name)); }

    public String[] b() { return res.getThemeResourceNames(); }
    public Hashtable g(String theme) { return res.getTheme(theme); }
    public r e(String name) { return r.of(res.getImage(name)); }
    public Hashtable<String, String> a(String bundle, String language) { return res.getL10N(bundle, language); }
}
