/*
 * Reply that carries an HTML fragment inside a data/htmlcontent element.
 */
package com.ralroBex.playt.request.store;

import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;
import com.codename1.util.StringUtil;

public class HtmlContentResponse extends ApiResponse {
    
    public HtmlContentResponse(String xmlCode) throws ServiceException {
        super(xmlCode);
    }
    
    public String getHtmlContent() {
	// The element is turned into its XML text, and then its exact wrapper text is stripped. If the
	// element is missing, the result is the text "null", and any wrapper whitespace that differs
	// from these patterns is left in place.
	String s = String.valueOf(data.getFirstChildByTagName("htmlcontent"));
	s=StringUtil.replaceAll(s, "<htmlcontent>\n '", "");
	s=StringUtil.replaceAll(s, "'\n</htmlcontent>", "");
	return s;
    }
}
