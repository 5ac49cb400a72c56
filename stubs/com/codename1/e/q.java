// Scrambled name of CN1 Storage.
package com.codename1.e;

import com.codename1.io.Storage;

public class q extends Storage {
    public boolean a(String name, Object o) { return writeObject(name, o); }
    public void b() { clearStorage(); }
    public String[] c() { return listEntries(); }
    public boolean d(String name) { return exists(name); }
    public Object f(String name) { return readObject(name); }
}
