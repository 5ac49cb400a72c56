/*
 * Reply to customer registration, with only the base status accessors.
 */
package com.ralroBex.playt.request.security;

import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

public class RegisterCustomerResponse extends ApiResponse {
    
    public RegisterCustomerResponse(String xmlCode) throws ServiceException {
        super(xmlCode);
    }
}
