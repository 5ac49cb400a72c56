/*
 * Base for every parsed server reply. The constructor parses the XML text into the shared xml
 * field and caches its data and error children. Subclasses read these after super returns, and the
 * store responses build their lists only when isSuccess holds. If parsing fails, a synthetic reply
 * with error code -1 takes its place, so callers see a failed response instead of an IOException.
 */
package com.ralroBex.playt.request.base;

import com.ralroBex.playt.core.XmlUtil;
import com.ralroBex.playt.exception.ServiceException;

import java.io.IOException;
import com.codename1.io.Log;
import com.codename1.xml.Element;

public abstract class ApiResponse extends BaseMessage {
    
    protected Element data;
    protected Element error;

    /**
     * A reply with no error child is rejected outright; a successful reply must therefore still
     * carry an error element, which holds code "0".
     */
    public ApiResponse(String xmlCode) throws ServiceException {
        parse(xmlCode);
        data = xml.getFirstChildByTagName("data");
        error = xml.getFirstChildByTagName("error");
        if ( error == null ) {
            throw new ServiceException("Message error from server: No error section found");
        }
    }
    
    /**
     * Builds a reply shaped like a real one, with an empty data element and an error element whose
     * code is "-1", so the error checks in the constructor pass.
     */
    private void setParseError(Throwable t) {
        xml = new Element("response");
        Element dataElement = new Element("data");
        xml.addChild(dataElement);
        Element e = new Element("error");
        e.setAttribute("code", "-1");
        String msg = "Failed to parse XML: \n" + t.getMessage();
        e.setAttribute("localizeddescription", msg);
        e.setAttribute("defaultdescription", msg);
        xml.addChild(e);
    }

    protected void parse(String xmlCode) {
        try {
            xml = XmlUtil.parseXml(xmlCode);
        } catch (IOException e) {
            Log.e(e);
            setParseError(e);
        }
    }
    
    /**
     * Success means only the exact code string "0"; any other code, including the parse failure
     * code "-1", counts as failure.
     */
    public boolean isSuccess() {
        return getErrorCode().equals("0");
    }
    
    public String getErrorCode() {
        return error.getAttribute("code");
    }
    
    public String getErrorDescription() {
        String s = error.getAttribute("localizeddescription");
        if ( s == null ) {
           s = error.getAttribute("defaultdescription"); 
        }
        return s == null ? "" : s;
    }
    
}
