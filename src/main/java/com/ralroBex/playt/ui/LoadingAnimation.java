package com.ralroBex.playt.ui;

import com.codename1.b.c_2;
import com.codename1.m.g.d;
import com.codename1.m.k;
import com.codename1.m.q;
import com.codename1.m.r;
import com.ralroBex.playt.ui2.ThemeManager;

public class LoadingAnimation extends c_2 {
    private r frame1;
    private r frame2;
    private r frame3;
    private r frame4;
    private int frameCounter = 0;
    
    public LoadingAnimation() {
        frame1 = ThemeManager.getInstance().getStyle("LoadingDrink1.png");
        frame2 = ThemeManager.getInstance().getStyle("LoadingDrink2.png");
        frame3 = ThemeManager.getInstance().getStyle("LoadingDrink3.png");
        frame4 = ThemeManager.getInstance().getStyle("LoadingDrink4.png");
    }
    
    /**
     * Shows this animation in a modeless dialog; the caller disposes it. Returns null, with no
     * dialog, when the form under it can't be taken down: the desktop port's browser throws when
     * it is taken down before its first paint.
     */
    public k showDialog() {
        k dialog = new k();
        dialog.q().a(new com.codename1.m.e.a_2());
        dialog.q().a((Object) "Center", this);
        try {
            dialog.bI();
        } catch (IllegalArgumentException unpaintedBrowser) {
            return null;
        }
        return dialog;
    }

    @Override
    public void a(q g) {
        frameCounter++;
        // Each frame holds for four calls, cycling every sixteen. Calls 1–3 draw frame1, 4–7
        // frame2, 8–11 frame3, 12–15 frame4, and 16 returns to frame1.
        int frameCorrect = (frameCounter / 4) % 4;
        d style = aH();
        // After int overflow the counter is negative, the remainder is negative, no case matches,
        // and nothing is drawn.
        switch(frameCorrect){
            case 0:
                g.a(frame1, M() + style.i(1), N() + style.i(0));
                break;
            case 1:
                g.a(frame2, M() + style.i(1), N() + style.i(0));
                break;
            case 2:
                g.a(frame3, M() + style.i(1), N() + style.i(0));
                break;
            case 3:
                g.a(frame4, M() + style.i(1), N() + style.i(0));
                break;
        }
    }
}
