/*
 * Request for StoreQuery_GetMainMenuItems, scoped to the given store identifier.
 */
package com.ralroBex.playt.request.store;

import com.ralroBex.playt.request.base.ApiRequest;

public class GetMainMenuItemsRequest extends ApiRequest {

    public GetMainMenuItemsRequest(String storeIdentifier, String loginEmailId) {
        super(loginEmailId);
        addParameter("storeIdentifier", storeIdentifier);
    }

    @Override
    protected String getApiName() {
        return "StoreQuery_GetMainMenuItems";
    }
}
