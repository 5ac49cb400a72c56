/*
 * Builds an API request that applies the price modification with the given id to the bill of the
 * given meal code. applyNow is always sent as true.
 */
package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.request.base.ApiRequest;

public class ApplyBillPriceModRequest extends ApiRequest {

	public ApplyBillPriceModRequest(String loginEmailId, String mealCode, String priceModId) {
		super(loginEmailId);
		addParameter("mealCode", mealCode);
		addParameter("priceModId", priceModId);
		addParameter("applyNow", "true");
	}
	
	@Override
	protected String getApiName() {
		return "StoreTransaction_ApplyBillPriceMod";
	}

}
