// Scrambled name of CN1 XMLWriter.
package com.codename1.o;

import com.codename1.xml.Element;
import com.codename1.xml.XMLWriter;

import java.io.IOException;
import java.io.Writer;

public class d extends XMLWriter {
    public d(boolean encodeText) { super(encodeText); }
    public void a(Writer writer, Element root) throws IOException { writeXML(writer, root); }
}
