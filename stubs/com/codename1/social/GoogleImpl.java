// Stand-in for the Android port's GoogleImpl (port not served): registers itself as GoogleConnect's implementation, adding nothing.
package com.codename1.social;

public class GoogleImpl extends GoogleConnect {
    public static void init() { setImplClass(GoogleImpl.class); }
}
