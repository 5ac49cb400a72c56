// Stand-in for the Android port's AndroidNativeUtil (port not served): keeps the lifecycle listeners.
package com.codename1.impl.android;

import java.util.ArrayList;
import java.util.List;

public final class AndroidNativeUtil {
    private static final List<LifecycleListener> LISTENERS = new ArrayList<>();
    private AndroidNativeUtil() {}
    /**
     * Listeners are only stored here, while the Android port calls them on the activity's
     * lifecycle events.
     */
    public static void addLifecycleListener(LifecycleListener listener) { LISTENERS.add(listener); }
}
