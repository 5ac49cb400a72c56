package com.ralroBex.playt.request.security;

import com.codename1.o.a_2;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.menu.model.UserInfo;
import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

public class CustomerDetailsResponse extends ApiResponse {
    
    protected a_2 customer;

    public CustomerDetailsResponse(String xmlCode) throws ServiceException {
        super(xmlCode);
	customer = xml.e("customer");
    }
    
    /**
     * Reads the customer section and writes it into the current user; the numeric fields must
     * parse as integers, otherwise NumberFormatException escapes.
     */
    public void updateSession() {
	UserInfo u = AppState.getUser();
	u.setEmail(customer.c("nickname"));
	u.setRole( Integer.valueOf(customer.c("status")) );
	u.setPhone(customer.c("currentlevelname"));
	u.setLevel( Integer.valueOf(customer.c("availablepoints")) );
	u.setMinPoints( Integer.valueOf(customer.c("currentlevelpoint")) );
	u.setCurrentPoints( Integer.valueOf(customer.c("useraccumulatedtotal")) );
	u.setMaxPoints( Integer.valueOf(customer.c("nextlevelpoint")) );
	u.setBonusPoints( Integer.valueOf(customer.c("currentlevel")) );
	
	// Stores the updated user back so the new values are published through AppState.
	AppState.setUser(u);
    }
    
}
