package com.ralroBex.playt.ui;

import com.codename1.m.q;
import com.codename1.m.t;

public class TextDividerLine extends t {
    private String text;
    public TextDividerLine(String text, int lineColor){
        this.text = text;
        b(text);
        aH().b(4);
        aH().e(lineColor);
        aH().h(0);
    }
    @Override
    public void a(q g) {
        super.a(g);
        int xmin = M();
        int ymin = N();
        int width = R();
        int height = S();
        int width2 = aH().l().a(text);
        // Middle row of the height, e.g. height 21 puts the line at ymin + 10.
        int ymin2 = ymin + (height - 1) / 2;
        // Leaves 10 on each side of the text. Example: width 200, text 60 gives (200 − 80) / 2 =
        // 60 per line.
        int lineLength = (width - (width2 + 10 + 10)) / 2;
        
        g.c(xmin, ymin2, xmin + lineLength, ymin2);
        // The right line mirrors the left, ending at the right edge.
        g.c(xmin + width - lineLength, ymin2, xmin + width, ymin2);
    }
}
