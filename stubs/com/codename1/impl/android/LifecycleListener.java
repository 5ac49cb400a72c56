// Stand-in for the Android port's LifecycleListener; the port is not served, see PlaytDemoMainStub.
package com.codename1.impl.android;

/**
 * Declares none of the Android port interface's callbacks, such as onResume and onPause.
 */
public interface LifecycleListener {
}
