package com.ralroBex.playt.transaction.requests;

import com.ralroBex.playt.menu.model.TimedMessage;
import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class PickupSlotListRequest extends ApiResponse {

	private List<TimedMessage> slots;
	
	public PickupSlotListRequest(String deviceId) throws ServiceException {
		super(deviceId);
		if (isSuccess()){
			loadSlots();
		}
	}

	private void loadSlots() throws ServiceException {
		try {
			List slotXml = this.data.e("pickupTimeSlots").f("pickupTimeSlot");
			this.slots = new ArrayList<TimedMessage>();
			for (com.codename1.o.a_2 slotElement: (List<com.codename1.o.a_2>) slotXml){
				TimedMessage slot = new TimedMessage(slotElement);
				this.slots.add(slot);
			}
		} catch (Exception e){
			throw new ServiceException("Cannot build pickup time slot list");
		}
		
	}

	
	
	public List<TimedMessage> getSlots() {
		return slots;
	}
	
}
