// Scrambled name of CN1 io.Util (static facade).
package com.codename1.e;

import com.codename1.io.Util;

import java.io.IOException;
import java.io.InputStream;

public final class r {
    private r() {}
    public static void a(String name, Class type) { Util.register(name, type); }
    public static String[] b(String s, String separator) { return Util.split(s, separator); }
    public static String a(InputStream in) throws IOException { return Util.readToString(in); }
}
