// Scrambled name of CN1 NetworkEvent: the m.b.a_2 event view over a real NetworkEvent.
package com.codename1.e;

import com.codename1.io.NetworkEvent;

public class m extends com.codename1.m.b.a_2 {
    public m(NetworkEvent e) { super(e); }
    public int d() { return ((NetworkEvent) cn1()).getResponseCode(); }
}
