package com.ralroBex.playt.ui;

import com.codename1.ui.Graphics;


/**
 * The default label with a line drawn along its bottom edge.
 */
public class RightRuleLabel extends PlaytLabel {
    public RightRuleLabel(String text){
        super(text);
    }
    
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        // y is getY() + getHeight() − 1 so the line sits on the last row inside the height, not one past it.
        g.drawLine(getX(), getY() + getHeight() - 1, getX() + getWidth(), getY() + getHeight() - 1);
    }
}
