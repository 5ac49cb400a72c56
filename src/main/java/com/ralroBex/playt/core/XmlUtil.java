/*
 * Converts between XML text and Codename One Element trees. ApiSigner relies on toXmlString to
 * serialize the parameters element before computing its checksums.
 */
package com.ralroBex.playt.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import com.codename1.xml.Element;
import com.codename1.xml.XMLParser;
import com.codename1.xml.XMLWriter;

/**
 * Easy XmlUtil handling.
 * 
 */
public class XmlUtil {

    public static Element parseXml(String in) throws IOException {
        String xmlString = in.trim();

        // Text that already starts with a declaration is parsed unchanged. Any other text gets a
        // UTF-8 declaration prepended.
        if (!xmlString.startsWith("<?xml")) {
            xmlString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xmlString; // prepend an XML declaration when missing
        }

        xmlString = xmlString.trim();

        XMLParser parser = new XMLParser();
        return parser.parse(new InputStreamReader(new ByteArrayInputStream(xmlString.getBytes())));
    }

    /**
     * Writes through a writer over a byte buffer, then decodes the bytes as UTF-8. The flush must
     * come before reading the buffer, or trailing characters would still be held in the writer.
     */
    public static String toXmlString(Element e) throws IOException {
        XMLWriter domWriter = new XMLWriter(true);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Writer writer = new OutputStreamWriter(outputStream);
        domWriter.writeXML(writer, e);
        writer.flush();
        return new String(outputStream.toByteArray(), "UTF-8");
    }
}
