// Scrambled com.codename1.ui.list.FilterProxyListModel; check() is routed to a(Object,String).
package com.codename1.m.f;

import com.codename1.ui.list.FilterProxyListModel;
import com.codename1.ui.list.ListModel;

public class e<T> extends FilterProxyListModel<T> {
    public e(ListModel<T> model) { super(model); }

    public void a(String text) { filter(text); }
    protected boolean a(Object item, String text) { return super.check(item, text); }
    @Override protected boolean check(Object item, String text) { return a(item, text); }
}
