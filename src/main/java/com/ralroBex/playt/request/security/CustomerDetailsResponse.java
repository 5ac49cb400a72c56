/*
 * Parses the customer details reply and copies its customer attributes onto the current session
 * user. The customer element is cached at construction. updateSession must be called afterwards to
 * apply it, and it writes the same user object back through AppState.setUser.
 */
package com.ralroBex.playt.request.security;

import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.menu.model.UserInfo;
import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;
import com.codename1.xml.Element;

public class CustomerDetailsResponse extends ApiResponse {
    
    protected Element customer;

    public CustomerDetailsResponse(String xmlCode) throws ServiceException {
        super(xmlCode);
	// The customer element is looked up on the root of the reply, not under data.
	customer = xml.getFirstChildByTagName("customer");
    }
    
    public void updateSession() {
	UserInfo u = AppState.getUser();
	u.setEmail(customer.getAttribute("nickname"));
	// Each numeric attribute goes through Integer.valueOf, so a missing or non-numeric value
	// throws NumberFormatException and leaves the user partly updated.
	u.setRole( Integer.valueOf(customer.getAttribute("status")) );
	u.setPhone(customer.getAttribute("currentlevelname"));
	u.setLevel( Integer.valueOf(customer.getAttribute("availablepoints")) );
	u.setMinPoints( Integer.valueOf(customer.getAttribute("currentlevelpoint")) );
	u.setCurrentPoints( Integer.valueOf(customer.getAttribute("useraccumulatedtotal")) );
	u.setMaxPoints( Integer.valueOf(customer.getAttribute("nextlevelpoint")) );
	u.setBonusPoints( Integer.valueOf(customer.getAttribute("currentlevel")) );
	
	AppState.setUser(u);
    }
    
}
