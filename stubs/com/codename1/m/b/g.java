// Scrambled com.codename1.ui.events.SelectionListener; of() wraps a real listener (equality kept for removal).
package com.codename1.m.b;

import com.codename1.ui.events.SelectionListener;

public interface g extends SelectionListener {
    void a(int oldSelected, int newSelected);

    default void selectionChanged(int oldSelected, int newSelected) { a(oldSelected, newSelected); }

    static g of(SelectionListener l) { return l instanceof g ? (g) l : new W(l); }

    final class W implements g {
        private final SelectionListener l;

        W(SelectionListener l) { this.l = l; }
        public void a(int oldSelected, int newSelected) { l.selectionChanged(oldSelected, newSelected); }
        public boolean equals(Object o) { return o instanceof W && l.equals(((W) o).l); }
        public int hashCode() { return l.hashCode(); }
    }
}
