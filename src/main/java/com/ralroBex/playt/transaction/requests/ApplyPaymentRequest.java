package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.core.ApiSigner;
import com.ralroBex.playt.request.base.ApiRequest;

public class ApplyPaymentRequest extends ApiRequest {

	public ApplyPaymentRequest(String deviceId, int typeId, float total, String cardNumber, String expiryDate, String cvv, String macA){
		super(deviceId);
		com.codename1.o.a_2 payment = new com.codename1.o.a_2("payment");
		payment.a("typeId", String.valueOf(typeId));
		payment.a("amount", String.valueOf(total));
		try{
			payment.a("cardNumber", ApiSigner.encrypt(com.codename1.n.d.a(macA, "-", ""), cardNumber));
			payment.a("expirydate", ApiSigner.encrypt(com.codename1.n.d.a(macA, "-", ""), expiryDate));
			payment.a("pinNumber", ApiSigner.encrypt(com.codename1.n.d.a(macA, "-", ""), cvv));
		} catch (Exception e){}
		
		parameters.a(payment);
		com.codename1.o.a_2 mac = new com.codename1.o.a_2("mealCode");
		mac.a("value", macA);
		parameters.a(mac);
	}
	
	@Override
	protected String getApiName() {
		return "PlaytTrans_ApplyPayment";
	}

}
