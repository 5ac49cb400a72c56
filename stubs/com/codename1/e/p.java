// Scrambled name of CN1 Preferences (static facade).
package com.codename1.e;

import com.codename1.io.Preferences;

public final class p {
    private p() {}
    public static long b(String key, long def) { return Preferences.get(key, def); }
    public static boolean b(String key, boolean def) { return Preferences.get(key, def); }
    public static void a(String key, long value) { Preferences.set(key, value); }
    public static void a(String key, boolean value) { Preferences.set(key, value); }
}
