// Scrambled name of CN1 util.Base64 (static facade).
package com.codename1.n;

import com.codename1.util.Base64;

public final class a_2 {
    private a_2() {}
    public static String b(byte[] in) { return Base64.encode(in); }
    public static byte[] a(byte[] in) { return Base64.decode(in); }
}
