// Scrambled com.codename1.ui.events.ActionListener: the real callback is routed to a(a_2).
package com.codename1.m.b;

import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;

public interface b_2 extends ActionListener<ActionEvent> {
    void a(a_2 evt);

    default void actionPerformed(ActionEvent evt) { a(a_2.of(evt)); }
    default void actionPerformed(a_2 evt) { a(evt); }
}
