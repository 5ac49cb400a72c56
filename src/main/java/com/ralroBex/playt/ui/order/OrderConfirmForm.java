/*
 * Shows an order for review before it is sent. The screen has a details box with the order type
 * (and, for some types, a ready or pick-up time), the ordered items in a list, and a Send Order
 * button. Widgets are built once by lazy getters and reused. The controller fills the screen
 * through setValue: the item model goes straight to the list, and the order type sets the label
 * text and whether the time row shows, with the time read from the app-wide AppState cache. Form
 * commands, including the send button's submit action, reach the controller through bindView.
 */
package com.ralroBex.playt.ui.order;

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
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.List;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.layouts.BoxLayout;
import com.codename1.ui.list.ListModel;
import com.codename1.ui.plaf.Border;
import com.codename1.ui.table.TableLayout;

public class OrderConfirmForm extends BaseController {
	
	private Container titleBar;
	private Container contentPanel;
	private Container itemPanel;
	private Button sendButton;
	private Label orderTypeLabel;
	private Label orderTypeValue;
	private Label readyAtLabel;
	private Label pickUpTimeValue;
	private List orderItemList;
	private Container detailPanel;
	private Container timePanel;

	private Component getTitleBar() {
		if(titleBar == null){
			titleBar = new TitleBar("Verify Items");
		}
		return titleBar;
	}

	/**
	 * Scrolling is off for this container, so the three rows share the visible height: 25%
	 * details, 65% item list and 10% send button.
	 */
	private Container getContentPanel() {
		if(contentPanel == null){
			contentPanel = new ColorBackgroundContainer();
			contentPanel.setScrollable(false);
			contentPanel.setLayout(new TableLayout(3,1));
			TableLayout.Constraint itemPanelConstraint = new TableLayout.Constraint();
			TableLayout.Constraint listConstraint = new TableLayout.Constraint();
			TableLayout.Constraint sendConstraint = new TableLayout.Constraint();
			itemPanelConstraint.setHeightPercentage(25);
			itemPanelConstraint.setWidthPercentage(100);
			listConstraint.setHeightPercentage(65);
			sendConstraint.setHeightPercentage(10);
			contentPanel.addComponent(itemPanelConstraint,getItemPanel());
			contentPanel.addComponent(listConstraint,getOrderItemList());
			contentPanel.addComponent(sendConstraint,getSendButton());
		}
		return contentPanel;
	}
	
	private List getOrderItemList() {
		if(orderItemList == null){
			orderItemList = new List();
			orderItemList.setUIID("orderItemList");
			ItemCellRenderer renderer = new ItemCellRenderer();
			orderItemList.setRenderer(renderer);
			orderItemList.getStyle().setBgTransparency(0);
			orderItemList.getSelectedStyle().setBgTransparency(0);
			orderItemList.getPressedStyle().setBgTransparency(0);
			// Codename One's compound border takes top, bottom, left and right in that order. So
			// only a 2-pixel line is drawn, across the top of the list.
			orderItemList.getStyle().setBorder(Border.createCompoundBorder(Border.createLineBorder(2,0x999492), Border.createEmpty(), Border.createEmpty(), Border.createEmpty()));
		}
		return orderItemList;
	}
	
	private Button getSendButton() {
		if(sendButton == null){
			sendButton = new FillButton();
			sendButton.setCommand(ActionKeys.ORDER_CONFIRM_SUBMIT);
			sendButton.setText(ThemeManager.getInstance().translate("Send Order"));
		}
		return sendButton;
	}
	
	private Label getOrderTypeLabel(){
		if(orderTypeLabel == null){
			orderTypeLabel = new ColorLabel();
			orderTypeLabel.setText("Order Type");
		}
		return orderTypeLabel;
	}
	
	private Label getOrderTypeValue(){
		if(orderTypeValue == null){
			orderTypeValue = new PlaytLabel();
		}
		return orderTypeValue;
	}
	
	private Container getItemPanel(){
		if(itemPanel == null){
			itemPanel = new Container();
			itemPanel.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
			// Style.setMargin takes top, bottom, left and right. The box gets a 20-pixel margin on
			// every side except the bottom, which gets 40.
			itemPanel.getStyle().setMargin(20, 40, 20, 20);
			itemPanel.getStyle().setBgColor(0xffffff);
			itemPanel.addComponent(getDetailPanel());
		}
		return itemPanel;
	}
	
	private Container getDetailPanel(){
		if(detailPanel == null){
			detailPanel = new Container();
			detailPanel.setLayout(new TableLayout(1,2));
			TableLayout.Constraint cellConstraint = new TableLayout.Constraint();
			// One 50%-width constraint serves both cells, so the row splits evenly between the
			// caption and its value.
			cellConstraint.setWidthPercentage(50);
			detailPanel.addComponent(cellConstraint, getOrderTypeLabel());
			detailPanel.addComponent(cellConstraint, getOrderTypeValue());
		}
		return detailPanel;
	}
	
	private Container getTimePanel(){
		if(timePanel == null){
			timePanel = new Container();
			timePanel.setLayout(new TableLayout(1,2));
			TableLayout.Constraint labelConstraint = new TableLayout.Constraint();
			labelConstraint.setWidthPercentage(50);
			TableLayout.Constraint valueConstraint = new TableLayout.Constraint();
			valueConstraint.setWidthPercentage(50);
			timePanel.addComponent(labelConstraint, getReadyAtLabel());
			timePanel.addComponent(valueConstraint, getPickUpTimeValue());
		}
		return timePanel;
	}
	
	private Label getReadyAtLabel(){
		if(readyAtLabel == null){
			readyAtLabel = new ColorLabel();
		}
		return readyAtLabel;
	}
	
	private Label getPickUpTimeValue(){
		if(pickUpTimeValue == null){
			pickUpTimeValue = new PlaytLabel();
		}
		return pickUpTimeValue;
	}
	
	@Override
	public void setValue(String key, Object value) {
		// This uses the field directly, so buildLayout must have built the content panel first, or
		// this throws NullPointerException.
		if("ORDERCONFIRM_LIST_MODEL".equals(key))
			orderItemList.setModel((ListModel)value);
		else if("ORDERCONFIRM_ORDER_TYPE".equals(key)){
			// Unboxing needs an Integer: null throws NullPointerException and any other type
			// throws ClassCastException.
			int orderType = (Integer)value;
			// the time row is only shown for order types that carry a pick-up time
			getItemPanel().removeComponent(getTimePanel());
			if(ActionFlags.ONE == orderType){
				getOrderTypeValue().setText("Dine In");
				
			}else if(ActionFlags.SIXTEEN == orderType){
				getOrderTypeValue().setText("Dine In");
				getReadyAtLabel().setText("Ready At");
				
				// If nothing is cached under PICK_UP_TIME_SLOT, the value label keeps its text
				// from an earlier call, which is empty on first use.
				TimedMessage priorTime = (TimedMessage)AppState.getCached("PICK_UP_TIME_SLOT");
				if(priorTime != null)
					getPickUpTimeValue().setText(priorTime.toString());
				getItemPanel().addComponent(getTimePanel());
			}
			else if(ActionFlags.TWO == orderType){
				getOrderTypeValue().setText("Take Out");
				getReadyAtLabel().setText("Pick Up At");
				
				TimedMessage priorTime = (TimedMessage)AppState.getCached("PICK_UP_TIME_SLOT");
				if(priorTime != null)
					getPickUpTimeValue().setText(priorTime.toString());
				getItemPanel().addComponent(getTimePanel());
			}
			else
				getOrderTypeValue().setText("Unknown");
			// This lays the form out again, so adding or removing the time row changes the height
			// of the details box.
			revalidate();
		}
	}
	
	@Override
	protected void buildLayout() {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().addComponent("North", getTitleBar());
		getContentPane().addComponent("Center", getContentPanel());
		// The back command is ActionKeys.BACK, so pressing back reaches the handler bound in
		// bindView as that action.
		setBackCommand(ActionKeys.BACK);
	}
	
	@Override
	public Object getValue(String key) {
		
		return null;
	}

	@Override
	public void bindView(ActionListener handler) {
		// Only form commands are forwarded. The item list gets no listener, so tapping an item
		// does not reach the handler.
		addCommandListener(handler);
	}
	
}
