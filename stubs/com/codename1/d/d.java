// Sign-in stand-in: scrambled name of CN1 facebook.User, filled by the d.b_2 stand-in.
package com.codename1.d;

import com.codename1.facebook.User;

public class d extends User {
    public String a() { return getId(); }
    public String b() { return getName(); }
    public String c() { return getEmail(); }
}
