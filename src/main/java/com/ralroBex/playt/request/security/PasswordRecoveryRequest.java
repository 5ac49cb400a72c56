/*
 * Request for SecurityService_RequestPasswordRecovery; the email is sent as the loginEmailId
 * parameter.
 */
package com.ralroBex.playt.request.security;

import com.ralroBex.playt.request.base.ApiRequest;

public class PasswordRecoveryRequest extends ApiRequest {
    
    public PasswordRecoveryRequest(String email) {
        super(email);
    }

    @Override
    protected String getApiName() {
        return "SecurityService_RequestPasswordRecovery";
    }
}
