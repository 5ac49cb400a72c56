/*
 * Builds a query for a store's available pickup slots, sending the store identifier and the
 * device's default time zone id.
 */
package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.request.base.ApiRequest;

import java.util.TimeZone;

public class GetPickupSlotsRequest extends ApiRequest {

	public GetPickupSlotsRequest(String loginEmailId, String storeIdentifier) {
		super(loginEmailId);
		addParameter("storeIdentifier", storeIdentifier);
		addParameter("timeZoneId", TimeZone.getDefault().getID().toString());
	}
	
	@Override
	protected String getApiName() {
		return "StoreQuery_GetAvaliablePickupSlots";
	}

}
