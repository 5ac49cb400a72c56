// Scrambled name of CN1 L10NManager: c() is a view of the platform's real instance.
package com.codename1.f;

import com.codename1.l10n.L10NManager;

public final class d {
    private final L10NManager manager;
    private d(L10NManager manager) { this.manager = manager; }
    public static d c() { return new d(L10NManager.getInstance()); }
    public String a() { return manager.getLanguage(); }
    public String b() { return manager.getLocale(); }
}
