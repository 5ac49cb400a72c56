// Scrambled com.codename1.ui.events.ActionEvent: wrapper of the real event (NetworkEvents become com.codename1.e.m).
package com.codename1.m.b;

import com.codename1.io.NetworkEvent;
import com.codename1.m.ComponentView;
import com.codename1.m.g_2;
import com.codename1.m.h_2;
import com.codename1.ui.Command;
import com.codename1.ui.events.ActionEvent;

public class a_2 {
    private final ActionEvent evt;

    protected a_2(ActionEvent evt) { this.evt = evt; }
    public a_2(Command cmd, h_2 source, int x, int y) { this(new ActionEvent(cmd, h_2.cn1(source), x, y)); }

    public static a_2 of(ActionEvent e) { return e instanceof NetworkEvent ? new com.codename1.e.m((NetworkEvent) e) : new a_2(e); }
    public ActionEvent cn1() { return evt; }

    public Object h() { return evt.getSource(); }
    public g_2 j() {
        Command c = evt.getCommand();
        return c == null || c instanceof g_2 ? (g_2) c : new g_2(c.getCommandName());
    }
    public h_2 k() { return ComponentView.of(evt.getComponent()); }
    public void l() { evt.consume(); }
}
