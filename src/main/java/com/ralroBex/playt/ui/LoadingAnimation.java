/*
 * Progress indicator that replaces the InfiniteProgress drawing with a cycle of four images loaded
 * from the theme. Each paint call advances a counter, and the counter picks which image to draw at
 * the top-left corner inside the padding. showDialog places the indicator in a dialog that does
 * not block the caller.
 */
package com.ralroBex.playt.ui;

import com.ralroBex.playt.ui2.ThemeManager;
import com.codename1.components.InfiniteProgress;
import com.codename1.ui.Dialog;
import com.codename1.ui.Graphics;
import com.codename1.ui.Image;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.plaf.Style;
import com.codename1.ui.Component;

public class LoadingAnimation extends InfiniteProgress {
    private Image frame1;
    private Image frame2;
    private Image frame3;
    private Image frame4;
    /**
     * Counts paint calls and is never reset, so the image on screen depends only on how many
     * paints have happened.
     */
    private int frameCounter = 0;
    
    public LoadingAnimation() {
        frame1 = ThemeManager.getInstance().getImage("LoadingDrink1.png");
        frame2 = ThemeManager.getInstance().getImage("LoadingDrink2.png");
        frame3 = ThemeManager.getInstance().getImage("LoadingDrink3.png");
        frame4 = ThemeManager.getInstance().getImage("LoadingDrink4.png");
    }
    
    /**
     * Shows this animation in a modeless dialog; the caller disposes it. Returns null, with no
     * dialog, when the form under it can't be taken down: the desktop port's browser throws when
     * it is taken down before its first paint.
     */
    public Dialog showDialog() {
        Dialog dialog = new Dialog();
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().addComponent("Center", this);
        try {
            dialog.showModeless();
        } catch (IllegalArgumentException unpaintedBrowser) {
            return null;
        }
        return dialog;
    }

    @Override
    public void paint(Graphics g) {
        // The counter advances before the image is chosen, so the first paint uses counter 1.
        frameCounter++;
        // Each image holds for four paints: counters 1 to 3 give 0, 4 to 7 give 1, 12 to 15 give
        // 3, and 16 wraps back to 0.
        int frameIndex = (frameCounter / 4) % 4;
        Style style = getStyle();
        switch(frameIndex){
            case 0:
                // super.paint is not called, so only this image is drawn, offset by the left and
                // top padding and not centered.
                g.drawImage(frame1, getX() + style.getPadding(Component.LEFT), getY() + style.getPadding(Component.TOP));
                break;
            case 1:
                g.drawImage(frame2, getX() + style.getPadding(Component.LEFT), getY() + style.getPadding(Component.TOP));
                break;
            case 2:
                g.drawImage(frame3, getX() + style.getPadding(Component.LEFT), getY() + style.getPadding(Component.TOP));
                break;
            case 3:
                g.drawImage(frame4, getX() + style.getPadding(Component.LEFT), getY() + style.getPadding(Component.TOP));
                break;
        }
    }
}
