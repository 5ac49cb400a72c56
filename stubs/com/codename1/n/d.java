// Scrambled name of CN1 util.StringUtil (static facade).
package com.codename1.n;

import com.codename1.util.StringUtil;

import java.util.List;

public final class d {
    private d() {}
    public static String a(String source, String pattern, String replace) { return StringUtil.replaceAll(source, pattern, replace); }
    public static List<String> b(String source, String separator) { return StringUtil.tokenize(source, separator); }
}
