/*
 * Parses a bill summary response. When the base response reports success, it reads the payment
 * total, the bills and the meal code from attributes of the tableTransaction element. If the
 * response is not a success, the fields keep their defaults: 0 and null.
 */
package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;
import com.codename1.xml.Element;

public class BillSummaryRequest extends ApiResponse {

	private float paymentTotal;
	private String bills;
	private String mealCode;
	
	public BillSummaryRequest(String xmlCode) throws ServiceException {
		super(xmlCode);
		if (isSuccess()){
			loadSummary();
		}
	}
	
	private void loadSummary() {
		Element sum = this.data.getFirstChildByTagName("tableTransaction");
		// Float.parseFloat throws if the attribute is not numeric text, and nothing here catches
		// that, so the constructor fails.
		this.paymentTotal = Float.parseFloat(sum.getAttribute("paymenttotal"));
		this.bills = sum.getAttribute("bills");
		this.mealCode = sum.getAttribute("mealcode");
	}

	public float getPaymentTotal() {
		return paymentTotal;
	}

	public String getBills() {
		return bills;
	}

	
}
