package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.core.ApiSigner;
import com.ralroBex.playt.request.base.ApiRequest;
import com.codename1.util.StringUtil;
import com.codename1.xml.Element;

public class ApplyPaymentRequest extends ApiRequest {

	public ApplyPaymentRequest(String deviceId, int typeId, float total, String cardNumber, String expiryDate, String cvv, String macA){
		super(deviceId);
		Element payment = new Element("payment");
		payment.setAttribute("typeId", String.valueOf(typeId));
		payment.setAttribute("amount", String.valueOf(total));
		try{
			payment.setAttribute("cardNumber", ApiSigner.encrypt(StringUtil.replaceAll(macA, "-", ""), cardNumber));
			payment.setAttribute("expirydate", ApiSigner.encrypt(StringUtil.replaceAll(macA, "-", ""), expiryDate));
			payment.setAttribute("pinNumber", ApiSigner.encrypt(StringUtil.replaceAll(macA, "-", ""), cvv));
		} catch (Exception e){}
		
		parameters.addChild(payment);
		Element mac = new Element("mealCode");
		mac.setAttribute("value", macA);
		parameters.addChild(mac);
	}
	
	@Override
	protected String getApiName() {
		return "PlaytTrans_ApplyPayment";
	}

}
