// ContainerOps view over a Form's real content pane (what FormOps.q() = getContentPane() returns).
package com.codename1.m;

import com.codename1.ui.Container;
import com.codename1.ui.layouts.Layout;

public class ContentPaneView extends ComponentView implements ContainerOps {
    ContentPaneView(Container c) { super(c); }

    public void setLayout(Layout l) { a(l); }
}
