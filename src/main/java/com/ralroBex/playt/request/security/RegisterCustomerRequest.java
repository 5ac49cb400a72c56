/*
 * Builds the SecurityService_RegisterNewCustomer request in two forms. One form sends a
 * caller-chosen device platform and authenticator id. The other fixes those values and adds
 * account-linking fields, with the account and PIN numbers encrypted under the login email.
 */
package com.ralroBex.playt.request.security;

import com.ralroBex.playt.core.ApiSigner;
import com.ralroBex.playt.request.base.ApiRequest;

public class RegisterCustomerRequest extends ApiRequest {
    
    public RegisterCustomerRequest(String loginEmailId, String password,
	    String nickname, int devicePlatformId, int authenticatorId) {
	super(loginEmailId);
	addParameter("password", password);
	addParameter("nickname", nickname);
	addParameter("devicePlatformId", String.valueOf(devicePlatformId));
	addParameter("authenticatorId", String.valueOf(authenticatorId));
    }
    
    public RegisterCustomerRequest(String loginEmailId, String password,
	    String nickname, boolean linkAccount, String accountNumber, String pinNumber) {
	super(loginEmailId);
	addParameter("password", password);
	addParameter("nickname", nickname);
	// This form always sends platform "1" and authenticator "0".
	addParameter("devicePlatformId", "1");
	addParameter("authenticatorId", "0");
	addParameter("linkAccount", String.valueOf(linkAccount));
	
	// The two encryptions run in order, so if only the PIN encryption fails, the request carries
	// accountNum without pinNum.
	try {
	    addParameter("accountNum", ApiSigner.encrypt(loginEmailId, accountNumber));
	    addParameter("pinNum", ApiSigner.encrypt(loginEmailId, pinNumber));
	} catch (Exception ex) {
	    // On encryption failure the remaining account fields are left out.
	}
	
    }

    @Override
    protected String getApiName() {
        return "SecurityService_RegisterNewCustomer";
    }
}
