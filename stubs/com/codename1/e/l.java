// Scrambled name of CN1 Log (static facade).
package com.codename1.e;

import com.codename1.io.Log;

public final class l {
    private l() {}
    public static void a(String text) { Log.p(text); }
    public static void a(Throwable t) { Log.e(t); }
}
