/*
 * Request for StoreQuery_GetStoreMegaFeed for one meal code and store, with every feed section
 * switched on.
 */
package com.ralroBex.playt.request.store;

import com.ralroBex.playt.request.base.ApiRequest;

public class GetStoreMegaFeedRequest extends ApiRequest {

    public GetStoreMegaFeedRequest(String mealCode, String storeIdentifier, String loginEmailId) {
        super(loginEmailId);
        addParameter("mealCode", mealCode);
        addParameter("storeIdentifier", storeIdentifier);
        // All five section flags are always sent as "true"; this constructor offers no way to turn
        // them off.
        addParameter("showStoreLogo", "true");
        addParameter("showReceipt", "true");
        addParameter("showPointsCoupon", "true");
        addParameter("showSpecial", "true");
        addParameter("showNewsEvents", "true");
    }

    @Override
    protected String getApiName() {
        return "StoreQuery_GetStoreMegaFeed";
    }
}
