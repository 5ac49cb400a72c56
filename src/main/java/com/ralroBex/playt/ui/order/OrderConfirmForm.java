package com.ralroBex.playt.ui.order;

import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.codename1.m.u;
import com.ralroBex.playt.actions.ActionFlags;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.menu.model.TimedMessage;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.ColorLabel;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.TitleBar;
import com.ralroBex.playt.cart.ItemCellRenderer;
import com.ralroBex.playt.controllers2.BaseController;

/**
 * Order review screen: the order type, an optional ready or pick-up time row, the item list and a
 * Send Order button.
 */
public class OrderConfirmForm extends BaseController {
	
	private i_2 titleBar;
	private i_2 contentPanel;
	private i_2 itemPanel;
	private c_2 sendButton;
	private t orderTypeLabel;
	private t orderTypeValue;
	private t readyAtLabel;
	private t pickUpTimeValue;
	private u orderItemList;
	private i_2 detailPanel;
	private i_2 timePanel;

	private h_2 getTitleBar() {
		if(titleBar == null){
			titleBar = new TitleBar("Verify Items");
		}
		return titleBar;
	}

	private i_2 getContentPanel() {
		if(contentPanel == null){
			contentPanel = new ColorBackgroundContainer();
			contentPanel.y(false);
			contentPanel.a(new com.codename1.m.i.b_2(3,1));
			com.codename1.m.i.b_2.a_2 itemPanelConstraint = new com.codename1.m.i.b_2.a_2();
			com.codename1.m.i.b_2.a_2 listConstraint = new com.codename1.m.i.b_2.a_2();
			com.codename1.m.i.b_2.a_2 sendConstraint = new com.codename1.m.i.b_2.a_2();
			// Heights 25, 65 and 10 add up to 100 for the type panel, the list and the send
			// button.
			itemPanelConstraint.d(25);
			itemPanelConstraint.c(100);
			listConstraint.d(65);
			sendConstraint.d(10);
			contentPanel.a(itemPanelConstraint,getItemPanel());
			contentPanel.a(listConstraint,getOrderItemList());
			contentPanel.a(sendConstraint,getSendButton());
		}
		return contentPanel;
	}
	
	private u getOrderItemList() {
		if(orderItemList == null){
			orderItemList = new u();
			orderItemList.a_("orderItemList");
			ItemCellRenderer renderer = new ItemCellRenderer();
			orderItemList.a(renderer);
			orderItemList.aH().h(0);
			orderItemList.aK().h(0);
			orderItemList.aI().h(0);
			orderItemList.aH().a(com.codename1.m.g.a_2.a(com.codename1.m.g.a_2.h(2,0x999492), com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.f(), com.codename1.m.g.a_2.f()));
		}
		return orderItemList;
	}
	
	private c_2 getSendButton() {
		if(sendButton == null){
			sendButton = new FillButton();
			sendButton.a(ActionKeys.ORDER_CONFIRM_SUBMIT);
			sendButton.b(ThemeManager.getInstance().translate("Send Order"));
		}
		return sendButton;
	}
	
	private t getOrderTypeLabel(){
		if(orderTypeLabel == null){
			orderTypeLabel = new ColorLabel();
			orderTypeLabel.b("Order Type");
		}
		return orderTypeLabel;
	}
	
	private t getOrderTypeValue(){
		if(orderTypeValue == null){
			orderTypeValue = new PlaytLabel();
		}
		return orderTypeValue;
	}
	
	private i_2 getItemPanel(){
		if(itemPanel == null){
			itemPanel = new i_2();
			itemPanel.a(new com.codename1.m.e.b_2(2));
			itemPanel.aH().b(20, 40, 20, 20);
			itemPanel.aH().a(0xffffff);
			// Only the detail row is added here. The time row is added later by setValue, for
			// order types that have a time.
			itemPanel.l(getDetailPanel());
		}
		return itemPanel;
	}
	
	private i_2 getDetailPanel(){
		if(detailPanel == null){
			detailPanel = new i_2();
			detailPanel.a(new com.codename1.m.i.b_2(1,2));
			com.codename1.m.i.b_2.a_2 type = new com.codename1.m.i.b_2.a_2();
			// One constraint object serves both cells, each at width 50.
			type.c(50);
			detailPanel.a(type, getOrderTypeLabel());
			detailPanel.a(type, getOrderTypeValue());
		}
		return detailPanel;
	}
	
	private i_2 getTimePanel(){
		if(timePanel == null){
			timePanel = new i_2();
			timePanel.a(new com.codename1.m.i.b_2(1,2));
			com.codename1.m.i.b_2.a_2 readyAt = new com.codename1.m.i.b_2.a_2();
			readyAt.c(50);
			com.codename1.m.i.b_2.a_2 pickUpTime = new com.codename1.m.i.b_2.a_2();
			pickUpTime.c(50);
			timePanel.a(readyAt, getReadyAtLabel());
			timePanel.a(pickUpTime, getPickUpTimeValue());
		}
		return timePanel;
	}
	
	private t getReadyAtLabel(){
		if(readyAtLabel == null){
			readyAtLabel = new ColorLabel();
		}
		return readyAtLabel;
	}
	
	private t getPickUpTimeValue(){
		if(pickUpTimeValue == null){
			pickUpTimeValue = new PlaytLabel();
		}
		return pickUpTimeValue;
	}
	
	@Override
	public void setValue(String key, Object value) {
		// orderItemList is read directly, so the list model key needs buildLayout to have run
		// first.
		if("ORDERCONFIRM_LIST_MODEL".equals(key))
			orderItemList.a((com.codename1.m.f.h)value);
		else if("ORDERCONFIRM_ORDER_TYPE".equals(key)){
			// A null value throws NullPointerException when unboxed; a non-Integer value throws
			// ClassCastException.
			int orderType = (Integer)value;
			// the time row is only shown for order types that carry a pick-up time
			getItemPanel().m(getTimePanel());
			// The time row is taken out on every call. Repeating a type leaves one time row at
			// most; switching to ONE or to an unknown type leaves none.
			if(ActionFlags.ONE == orderType){
				getOrderTypeValue().b("Dine In");
				
			}else if(ActionFlags.SIXTEEN == orderType){
				// SIXTEEN shows the same "Dine In" text as ONE but adds a "Ready At" row.
				getOrderTypeValue().b("Dine In");
				getReadyAtLabel().b("Ready At");
				
				TimedMessage priorTime = (TimedMessage)AppState.getCached("PICK_UP_TIME_SLOT");
				// With no cached slot, the time label keeps whatever text it had from an earlier
				// call.
				if(priorTime != null)
					getPickUpTimeValue().b(priorTime.toString());
				getItemPanel().l(getTimePanel());
			}
			else if(ActionFlags.TWO == orderType){
				getOrderTypeValue().b("Take Out");
				getReadyAtLabel().b("Pick Up At");
				
				TimedMessage priorTime = (TimedMessage)AppState.getCached("PICK_UP_TIME_SLOT");
				if(priorTime != null)
					getPickUpTimeValue().b(priorTime.toString());
				getItemPanel().l(getTimePanel());
			}
			else
				getOrderTypeValue().b("Unknown");
			I();
		}
	}
	
	@Override
	protected void buildLayout() {
		q().a(new com.codename1.m.e.a_2());
		q().a("North", (h_2)getTitleBar());
		q().a("Center", (h_2)getContentPanel());
		d(ActionKeys.BACK);
	}
	
	@Override
	public Object getValue(String key) {
		
		return null;
	}

	@Override
	public void bindView(com.codename1.m.b.b_2 handler) {
		k(handler);
	}
	
}
