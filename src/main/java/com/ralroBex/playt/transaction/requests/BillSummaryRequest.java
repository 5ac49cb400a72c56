package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

public class BillSummaryRequest extends ApiResponse {

	private float paymentTotal;
	private String bills;
	private String mealCode;
	
	public BillSummaryRequest(String deviceId) throws ServiceException {
		super(deviceId);
		if (isSuccess()){
			loadSummary();
		}
	}
	
	private void loadSummary() {
		com.codename1.o.a_2 sum = this.data.e("tableTransaction");
		this.paymentTotal = Float.parseFloat(sum.c("paymenttotal"));
		this.bills = sum.c("bills");
		this.mealCode = sum.c("mealcode");
	}

	public float getPaymentTotal() {
		return paymentTotal;
	}

	public String getBills() {
		return bills;
	}

	
}
