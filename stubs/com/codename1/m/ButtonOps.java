// Scrambled com.codename1.ui.Button members, shared by c_2, e_2 and h.f.
package com.codename1.m;

import com.codename1.ui.Button;
import com.codename1.ui.events.ActionListener;

public interface ButtonOps extends LabelOps {
    private Button bt() { return (Button) cn1(); }

    default void a(g_2 cmd) { bt().setCommand(cmd); }
    default void a(ActionListener l) { bt().addActionListener(l); }
    default void c(boolean toggle) { bt().setToggle(toggle); }
    default void b(r icon) { bt().setPressedIcon(r.cn1(icon)); }
}
