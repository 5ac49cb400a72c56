/*
 * Request for StoreQuery_GetMenuOptions, scoped to the given store identifier.
 */
package com.ralroBex.playt.request.store;

import com.ralroBex.playt.request.base.ApiRequest;

public class GetMenuOptionsRequest extends ApiRequest {

    public GetMenuOptionsRequest(String storeIdentifier, String loginEmailId) {
        super(loginEmailId);
        addParameter("storeIdentifier", storeIdentifier);
    }
    
    @Override
    protected String getApiName() {
        return "StoreQuery_GetMenuOptions";
    }
}
