// Scrambled name of CN1 XMLParser; builds the tree out of o.a_2 elements.
package com.codename1.o;

import com.codename1.xml.Element;
import com.codename1.xml.XMLParser;

import java.io.Reader;

public class c_2 extends XMLParser {
    public a_2 a(Reader in) { return (a_2) parse(in); }
    @Override protected Element createNewElement(String name) { return new a_2(name); }
    @Override protected Element createNewTextElement(String text) { return new a_2(text, true); }
}
