// Scrambled com.codename1.ui.table.TableLayout, with its Constraint as a_2.
package com.codename1.m.i;

import com.codename1.ui.table.TableLayout;

public class b_2 extends TableLayout {
    public b_2(int rows, int columns) { super(rows, columns); }

    public static class a_2 extends TableLayout.Constraint {
        public void b(int span) { setHorizontalSpan(span); }
        public void c(int percent) { setWidthPercentage(percent); }
        public void d(int percent) { setHeightPercentage(percent); }
    }
}
