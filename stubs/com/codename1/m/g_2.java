// Scrambled com.codename1.ui.Command; actionPerformed is routed to a(a_2).
package com.codename1.m;

import com.codename1.m.b.a_2;
import com.codename1.ui.Command;
import com.codename1.ui.events.ActionEvent;

public class g_2 extends Command {
    public g_2(String name) { super(name); }
    public g_2(String name, r icon) { super(name, r.cn1(icon)); }

    public String b() { return getCommandName(); }
    public void a(String key, h_2 value) { putClientProperty(key, h_2.cn1(value)); }
    public void a(a_2 evt) { super.actionPerformed(evt.cn1()); }
    @Override public void actionPerformed(ActionEvent evt) { a(a_2.of(evt)); }
}
