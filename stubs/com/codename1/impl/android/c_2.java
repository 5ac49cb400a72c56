// Stand-in for the Android port's AndroidImplementation (scrambled c_2; port not served).
package com.codename1.impl.android;

import android.content.Context;
import com.codename1.push.PushCallback;

public final class c_2 {
    private c_2() {}
    /** firePendingPushes: the stand-in receives no pushes, so none are pending. */
    public static void a(PushCallback callback, Context context) {}
}
