// Scrambled com.codename1.ui.Form members, shared by p (Form) and k (Dialog).
package com.codename1.m;

import com.codename1.ui.Form;
import com.codename1.ui.animations.Transition;
import com.codename1.ui.events.ActionListener;

public interface FormOps extends ContainerOps {
    private Form fm() { return (Form) cn1(); }

    default ContentPaneView q() { return new ContentPaneView(fm().getContentPane()); }
    /** setTitle, once the title area is laid out for the new text: on a shown form setTitle scrolls a title wider than the old one. */
    default void b(String title) { fm().getTitleComponent().setText(title); fm().getTitleArea().revalidate(); fm().setTitle(title); }
    default void bH() { fm().show(); }
    default void d(g_2 cmd) { fm().setBackCommand(cmd); }
    default void f(g_2 cmd) { fm().addCommand(cmd); }
    default void a(g_2 cmd, int index) { fm().addCommand(cmd, index); }
    default void g(g_2 cmd) { fm().removeCommand(cmd); }
    default void k(ActionListener l) { fm().addCommandListener(l); }
    default h_2 bW() { return ComponentView.of(fm().getTitleArea()); }
    default void a(Transition t) { fm().setTransitionInAnimator(t); }
    default void b(Transition t) { fm().setTransitionOutAnimator(t); }
}
