/*
 * Holds the XML element shared by requests and responses, and renders it as text for sending or
 * logging.
 */
package com.ralroBex.playt.request.base;

import com.ralroBex.playt.core.XmlUtil;

import java.io.IOException;
import com.codename1.io.Log;
import com.codename1.xml.Element;

public abstract class BaseMessage {
    
    protected Element xml;
    
    public Element getXml() { return xml; }
    
    @Override
    public String toString() {
        // Serialisation failures are logged and turned into an empty string, so toString never
        // throws IOException.
        try {
            return XmlUtil.toXmlString(xml);
        } catch (IOException e) {
            Log.e(e);
            return "";
        }
    }
}
