// Scrambled com.codename1.ui.events.DataChangedListener; of() wraps a real listener (equality kept for removal).
package com.codename1.m.b;

import com.codename1.ui.events.DataChangedListener;

public interface d extends DataChangedListener {
    void a(int type, int index);

    default void dataChanged(int type, int index) { a(type, index); }

    static d of(DataChangedListener l) { return l instanceof d ? (d) l : new W(l); }

    final class W implements d {
        private final DataChangedListener l;

        W(DataChangedListener l) { this.l = l; }
        public void a(int type, int index) { l.dataChanged(type, index); }
        public boolean equals(Object o) { return o instanceof W && l.equals(((W) o).l); }
        public int hashCode() { return l.hashCode(); }
    }
}
