package com.ralroBex.playt.request.store;

import com.codename1.n.d;
import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

public class HtmlContentResponse extends ApiResponse {
    
    public HtmlContentResponse(String xmlCode) throws ServiceException {
        super(xmlCode);
    }
    
    /**
     * Strips the wrapping text around the content; if the text does not match exactly, it is left
     * in place.
     */
    public String getHtmlContent() {
	String s = String.valueOf(data.e("htmlcontent"));
	s=d.a(s, "<htmlcontent>\n '", "");
	s=d.a(s, "'\n</htmlcontent>", "");
	return s;
    }
}
