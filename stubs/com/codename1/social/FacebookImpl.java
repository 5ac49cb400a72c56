// Stand-in for the Android port's FacebookImpl (port not served): only its lifecycle-listener role.
package com.codename1.social;

public final class FacebookImpl implements com.codename1.impl.android.LifecycleListener {
    private static final FacebookImpl INSTANCE = new FacebookImpl();
    private FacebookImpl() {}
    public static FacebookImpl getInstance() { return INSTANCE; }
}
