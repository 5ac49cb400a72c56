// Stand-in for the Android port's FacebookImpl (scrambled a_2; port not served): only its lifecycle-listener role.
package com.codename1.social;

public final class a_2 implements com.codename1.impl.android.m {
    private static final a_2 INSTANCE = new a_2();
    private a_2() {}
    public static a_2 getInstance() { return INSTANCE; }
}
