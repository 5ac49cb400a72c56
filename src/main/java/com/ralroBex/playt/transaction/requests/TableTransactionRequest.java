/*
 * Parses a table transaction response when the base response reports success. It reads the id,
 * bills, customer id, payment total and meal code from the tableTransaction element. The notes
 * come from the value attribute of an additionalNotes element found directly under the data
 * element.
 */
package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;
import com.codename1.xml.Element;

public class TableTransactionRequest extends ApiResponse {

	private int id;
	private String bills;
	private int customerId;
	private float paymentTotal;
	private String mealCode;
	private String additionalNotes;
	
	public TableTransactionRequest(String xmlCode) throws ServiceException {
		super(xmlCode);
		if (isSuccess()){
			loadDetails();
		}
	}

	private void loadDetails() {
		// Attribute names are matched exactly as written, including the capitalised "Id" next to
		// the lower-case names.
		Element sum = this.data.getFirstChildByTagName("tableTransaction");
		// The numbers are parsed without a catch, so a missing or malformed value makes the
		// constructor throw a runtime exception.
		this.id = Integer.parseInt(sum.getAttribute("Id"));
		this.bills = sum.getAttribute("bills");
		this.customerId = Integer.parseInt(sum.getAttribute("customerid"));
		this.paymentTotal = Float.parseFloat(sum.getAttribute("paymenttotal"));
		this.mealCode = sum.getAttribute("mealcode");
		this.additionalNotes = data.getFirstChildByTagName("additionalNotes").getAttribute("value");
	}

	public String getBills() {
		return bills;
	}

	public float getPaymentTotal() {
		return paymentTotal;
	}

	public String getMealCode() {
		return mealCode;
	}
	
}
