/*
 * Parses a pickup slot response into TimedMessage objects, one for each pickupTimeSlot child of
 * the pickupTimeSlots element. Parsing happens only when the base response reports success.
 */
package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.menu.model.TimedMessage;
import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import com.codename1.xml.Element;

public class PickupSlotListRequest extends ApiResponse {

	private List<TimedMessage> slots;
	
	public PickupSlotListRequest(String xmlCode) throws ServiceException {
		super(xmlCode);
		if (isSuccess()){
			loadSlots();
		}
	}

	private void loadSlots() throws ServiceException {
		try {
			List<Element> slotXml = this.data.getFirstChildByTagName("pickupTimeSlots").getChildrenByTagName("pickupTimeSlot");
			this.slots = new ArrayList<TimedMessage>();
			for (Element slotElement: slotXml){
				TimedMessage slot = new TimedMessage(slotElement);
				this.slots.add(slot);
			}
		} catch (Exception e){
			throw new ServiceException("Cannot build pickup time slot list");
		}
		
	}

	
	
	public List<TimedMessage> getSlots() {
		// Returns null when the response was not a success, because the list is created only in
		// loadSlots.
		return slots;
	}
	
}
