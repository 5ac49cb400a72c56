/*
 * Centered, transparent label that draws a horizontal rule on each side of its text.
 */
package com.ralroBex.playt.ui;

import com.codename1.ui.Graphics;
import com.codename1.ui.Label;
import com.codename1.ui.Component;


public class TextDividerLine extends Label {
    private String text;
    public TextDividerLine(String text, int lineColor){
        this.text = text;
        setText(text);
        getStyle().setAlignment(Component.CENTER);
        getStyle().setFgColor(lineColor);
        getStyle().setBgTransparency(0);
    }
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        int xmin = getX();
        int ymin = getY();
        int width = getWidth();
        int height = getHeight();
        int textWidth = getStyle().getFont().stringWidth(text);
        int lineY = ymin + (height - 1) / 2;
        // Leaves a 10-pixel gap on each side of the text. Width 200 and text width 60 give (200 -
        // 80) / 2 = 60, so the lines run from 0 to 60 and from 140 to 200, measured from the left
        // edge.
        int lineLength = (width - (textWidth + 10 + 10)) / 2;
        
        g.drawLine(xmin, lineY, xmin + lineLength, lineY);
        g.drawLine(xmin + width - lineLength, lineY, xmin + width, lineY);
    }
}
