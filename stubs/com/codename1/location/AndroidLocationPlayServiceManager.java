// Stand-in for the Android port's AndroidLocationPlayServiceManager (port not served): only its lifecycle-listener role.
package com.codename1.location;

public final class AndroidLocationPlayServiceManager implements com.codename1.impl.android.LifecycleListener {
    private static final AndroidLocationPlayServiceManager INSTANCE = new AndroidLocationPlayServiceManager();
    private AndroidLocationPlayServiceManager() {}
    public static AndroidLocationPlayServiceManager getInstance() { return INSTANCE; }
}
