// Scrambled com.codename1.ui.util.EventDispatcher.
package com.codename1.m.j;

import com.codename1.ui.util.EventDispatcher;

public class b_2 extends EventDispatcher {
    public void a(Object listener) { addListener(listener); }
    public void b(Object listener) { removeListener(listener); }
    public void a(int index, int type) { fireDataChangeEvent(index, type); }
    public void b(int oldSelected, int newSelected) { fireSelectionEvent(oldSelected, newSelected); }
}
