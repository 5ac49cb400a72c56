/*
 * Builds a request that creates a temporary order. It sends the store, the submit and pickup
 * times, the tab name, the phone number and the order type as parameters, then appends the XML
 * that OrderXmlBuilder produces for the selected items.
 */
package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.request.OrderXmlBuilder;
import com.ralroBex.playt.request.base.ApiRequest;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import com.codename1.xml.Element;

public class CreateTempOrderRequest extends ApiRequest {

	public CreateTempOrderRequest(String loginEmailId, String storeIdentifier, Date submitDate, String tabName, String pickupDate,
			String phoneNumber, int orderType, List<OrderedMenuItem> selectedItems) {
		super(loginEmailId);
		addParameter("storeIdentifier", storeIdentifier);
		// The submit time uses Date.toString, Java's default text form of a date, while the pickup
		// time is sent exactly as the caller gave it.
		addParameter("submitTimestamp", submitDate.toString());
		addParameter("tabName", tabName);
		addParameter("pickupTimestamp", pickupDate);
		// The device's default time zone id, such as "Europe/Paris", is sent alongside the two
		// times.
		addParameter("timeZoneId", TimeZone.getDefault().getID());
		addParameter("phoneNumber", phoneNumber);
		addParameter("orderType", String.valueOf(orderType));

		Element orderXml = OrderXmlBuilder.build(selectedItems );
		parameters.addChild(orderXml);
	
		
	}

	@Override
	protected String getApiName() {
		return "PlaytTrans_CreateTempOrder";
	}

}
