// Stand-in for the Android port's AndroidImplementation (port not served).
package com.codename1.impl.android;

import android.content.Context;
import com.codename1.push.PushCallback;

public final class AndroidImplementation {
    private AndroidImplementation() {}
    /** The stand-in receives no pushes, so none are pending. */
    public static void firePendingPushes(PushCallback callback, Context context) {}
}
