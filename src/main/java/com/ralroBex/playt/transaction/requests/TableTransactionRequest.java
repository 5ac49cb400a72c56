package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

public class TableTransactionRequest extends ApiResponse {

	private int id;
	private String bills;
	private int customerId;
	private float paymentTotal;
	private String mealCode;
	private String additionalNotes;
	
	public TableTransactionRequest(String deviceId) throws ServiceException {
		super(deviceId);
		if (isSuccess()){
			loadDetails();
		}
	}

	private void loadDetails() {
		com.codename1.o.a_2 sum = this.data.e("tableTransaction");
		this.id = Integer.parseInt(sum.c("Id"));
		this.bills = sum.c("bills");
		this.customerId = Integer.parseInt(sum.c("customerid"));
		this.paymentTotal = Float.parseFloat(sum.c("paymenttotal"));
		this.mealCode = sum.c("mealcode");
		this.additionalNotes = data.e("additionalNotes").c("value");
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
