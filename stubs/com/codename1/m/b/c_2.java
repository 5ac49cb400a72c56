// Scrambled com.codename1.ui.events.BrowserNavigationCallback.
package com.codename1.m.b;

import com.codename1.ui.events.BrowserNavigationCallback;

public interface c_2 extends BrowserNavigationCallback {
    boolean a(String url);

    default boolean shouldNavigate(String url) { return a(url); }
}
