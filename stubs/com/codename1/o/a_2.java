// Scrambled name of CN1 xml.Element; o.c_2 builds parsed trees out of it, so child lookups return a_2.
package com.codename1.o;

import com.codename1.xml.Element;

import java.util.Vector;

public class a_2 extends Element {
    public a_2(String tagName) { super(tagName); }
    public a_2(String text, boolean isTextElement) { super(text, isTextElement); }
    public void a(String name, String value) { setAttribute(name, value); }
    public String c(String name) { return getAttribute(name); }
    public a_2 e(String tagName) { return (a_2) getFirstChildByTagName(tagName); }
    public Vector f(String tagName) { return getChildrenByTagName(tagName); }
    public void a(Element child) { addChild(child); }
}
