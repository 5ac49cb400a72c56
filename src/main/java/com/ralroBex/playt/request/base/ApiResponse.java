package com.ralroBex.playt.request.base;

import com.codename1.e.l;
import com.codename1.o.a_2;
import com.ralroBex.playt.core.XmlUtil;
import com.ralroBex.playt.exception.ServiceException;

import java.io.IOException;

public abstract class ApiResponse extends BaseMessage {
    
    protected a_2 data;
    protected a_2 error;

    /**
     * A reply without an error section is rejected, because success is decided solely from the
     * error code.
     */
    public ApiResponse(String xmlCode) throws ServiceException {
        parse(xmlCode);
        data = xml.e("data");
        error = xml.e("error");
        if ( error == null ) {
            throw new ServiceException("Message error from server: No error section found");
        }
    }
    
    private void setParseError(Throwable t) {
        xml = new a_2("response");
        a_2 dataElement = new a_2("data");
        xml.a(dataElement);
        a_2 e = new a_2("error");
        e.a("code", "-1");
        // Both description fields carry the parse message, so either lookup in getErrorDescription
        // finds it.
        String msg = "Failed to parse XML: \n" + t.getMessage();
        e.a("localizeddescription", msg);
        e.a("defaultdescription", msg);
        xml.a(e);
    }

    protected void parse(String xmlCode) {
        try {
            xml = XmlUtil.parseXml(xmlCode);
        } catch (IOException e) {
            l.a(e);
            setParseError(e);
        }
    }
    
    /**
     * Only the code "0" counts as success; the "-1" from a parse failure does not.
     */
    public boolean isSuccess() {
        return getErrorCode().equals("0");
    }
    
    public String getErrorCode() {
        return error.c("code");
    }
    
    /**
     * Prefers the localized text, falls back to the default one, and returns an empty string when
     * neither exists.
     */
    public String getErrorDescription() {
        String s = error.c("localizeddescription");
        if ( s == null ) {
           s = error.c("defaultdescription"); 
        }
        return s == null ? "" : s;
    }
    
}
