/*
 * Builds a payment request. Its payment element carries the type id and amount as plain
 * attributes, and the card number, expiry date and CVV each passed through ApiSigner.encrypt with
 * the meal code as first argument. A separate mealCode element carries the meal code unchanged.
 */
package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.core.ApiSigner;
import com.ralroBex.playt.request.base.ApiRequest;
import com.codename1.util.StringUtil;
import com.codename1.xml.Element;

public class ApplyPaymentRequest extends ApiRequest {

	public ApplyPaymentRequest(String loginEmailId, int typeId, float total, String cardNumber, String expiryDate, String cvv, String mealCode){
		super(loginEmailId);
		Element payment = new Element("payment");
		payment.setAttribute("typeId", String.valueOf(typeId));
		// String.valueOf on a float produces Java's float text, so 12.5f is sent as "12.5".
		payment.setAttribute("amount", String.valueOf(total));
		try{
			// Hyphens are removed from the meal code before it is passed, so "AB-12-C" becomes
			// "AB12C". The mealCode element below keeps the hyphens.
			payment.setAttribute("cardNumber", ApiSigner.encrypt(StringUtil.replaceAll(mealCode, "-", ""), cardNumber));
			payment.setAttribute("expirydate", ApiSigner.encrypt(StringUtil.replaceAll(mealCode, "-", ""), expiryDate));
			payment.setAttribute("pinNumber", ApiSigner.encrypt(StringUtil.replaceAll(mealCode, "-", ""), cvv));
		} catch (Exception e){}
		
		parameters.addChild(payment);
		Element mealCodeElement = new Element("mealCode");
		mealCodeElement.setAttribute("value", mealCode);
		parameters.addChild(mealCodeElement);
	}
	
	@Override
	protected String getApiName() {
		return "PlaytTrans_ApplyPayment";
	}

}
