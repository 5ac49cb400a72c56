// Scrambled name of CN1 PushCallback.
package com.codename1.k;

public interface a_2 extends com.codename1.push.PushCallback {
}
