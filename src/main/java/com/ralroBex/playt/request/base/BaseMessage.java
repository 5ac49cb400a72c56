package com.ralroBex.playt.request.base;

import com.codename1.e.l;
import com.codename1.o.a_2;
import com.ralroBex.playt.core.XmlUtil;

import java.io.IOException;

public abstract class BaseMessage {
    
    protected a_2 xml;
    
    public a_2 getXml() { return xml; }
    
    /**
     * Returns an empty string instead of propagating the IOException, so logging a message never
     * throws.
     */
    @Override
    public String toString() {
        try {
            return XmlUtil.toXmlString(xml);
        } catch (IOException e) {
            l.a(e);
            return "";
        }
    }
}
