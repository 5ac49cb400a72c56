// Scrambled name of CN1 NetworkManager: e() is a view of the real singleton.
package com.codename1.e;

import com.codename1.io.ConnectionRequest;
import com.codename1.io.NetworkManager;

public final class n {
    private static final n INSTANCE = new n();
    private n() {}
    public static n e() { return INSTANCE; }
    public void a(ConnectionRequest r) { NetworkManager.getInstance().addToQueueAndWait(r); }
    public void b(ConnectionRequest r) { NetworkManager.getInstance().addToQueue(r); }
}
