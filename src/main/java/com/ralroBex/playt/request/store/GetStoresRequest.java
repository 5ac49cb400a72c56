/*
 * Request for StoreQuery_GetStores, with an extra flag when demo mode is on.
 */
package com.ralroBex.playt.request.store;

import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.request.base.ApiRequest;

public class GetStoresRequest extends ApiRequest {
    
    public GetStoresRequest(String loginEmailId) {
	super(loginEmailId);
	
	// The SenecaMode parameter is added only in demo mode; otherwise the request carries just the
	// common parameters.
	if ( AppSettings.demoModeOverride ) {
	    addParameter("SenecaMode", "true");
	}
    }

    @Override
    protected String getApiName() {
        return "StoreQuery_GetStores";
    }
}
