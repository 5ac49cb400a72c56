/*
 * Request for SecurityService_GetCustomerDetails; it sends only the common parameters.
 */
package com.ralroBex.playt.request.security;

import com.ralroBex.playt.request.base.ApiRequest;

public class GetCustomerDetailsRequest extends ApiRequest {

    public GetCustomerDetailsRequest(String loginEmailId) {
	super(loginEmailId);
    }

    @Override
    protected String getApiName() {
        return "SecurityService_GetCustomerDetails";
    }
}
