package com.ralroBex.playt.ui;

import com.codename1.m.q;

/**
 * The default label with a line drawn along its bottom edge.
 */
public class RightRuleLabel extends PlaytLabel {
    public RightRuleLabel(String text){
        super(text);
    }
    
    @Override
    public void a(q g) {
        super.a(g);
        // y is N() + S() − 1 so the line sits on the last row inside the height, not one past it.
        g.c(M(), N() + S() - 1, M() + R(), N() + S() - 1);
    }
}
