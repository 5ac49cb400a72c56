package com.ralroBex.playt.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Easy XmlUtil handling.
 * 
 */
public class XmlUtil {

    public static com.codename1.o.a_2 parseXml(String in) throws IOException {
        String xmlString = in.trim();

        if (!xmlString.startsWith("<?xml")) {
            xmlString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xmlString; // prepend an XML declaration when missing
        }

        xmlString = xmlString.trim();

        com.codename1.o.a_2 result;
        com.codename1.o.c_2 parser = new com.codename1.o.c_2();
        result = parser.a(new InputStreamReader(new ByteArrayInputStream(xmlString.getBytes())));

        return result;
    }

    public static String toXmlString(com.codename1.o.a_2 e) throws IOException {
        com.codename1.o.d domWriter = new com.codename1.o.d(true);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Writer writer = new OutputStreamWriter(outputStream);
        domWriter.a(writer, e);
        writer.flush();
        return new String(outputStream.toByteArray(), "UTF-8");
    }
}
