// Scrambled name of CN1 CodenameOneImplementation (its statics).
package com.codename1.impl;

import com.codename1.push.PushCallback;

public final class a_2 {
    private a_2() {}
    public static void a(PushCallback callback) { CodenameOneImplementation.setPushCallback(callback); }
}
