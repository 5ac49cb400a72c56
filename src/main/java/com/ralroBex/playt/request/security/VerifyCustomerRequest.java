/*
 * Request for SecurityService_VerifyCustomer, sending the password, nickname and account type.
 */
package com.ralroBex.playt.request.security;

import com.ralroBex.playt.request.base.ApiRequest;

public class VerifyCustomerRequest extends ApiRequest {
    
    public VerifyCustomerRequest(
	    String loginEmailId,
	    String password,
	    String nickname,
	    int accountType) {
	super(loginEmailId);
	addParameter("password", password);
	addParameter("nickName", nickname);
	// The int account type is sent as its decimal text, for example 2 becomes "2".
	addParameter("accountType", String.valueOf(accountType));
    }

    @Override
    protected String getApiName() {
        return "SecurityService_VerifyCustomer";
    }
}
