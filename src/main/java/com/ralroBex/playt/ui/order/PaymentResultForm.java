package com.ralroBex.playt.ui.order;

import com.codename1.m.ae;
import com.codename1.m.c_2;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.t;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.PlaytTextArea;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.controllers2.BaseController;

/**
 * Final screen after payment: a thank-you line, a message and a button back to home.
 */
public class PaymentResultForm extends BaseController {

	private TitleContainer titleBar;
	private i_2 contentPanel;
	private c_2 homeButton;
	private ae messageLabel;
	private t thankYouLabel;

	private ae getMessageLabel() {
		if(messageLabel == null){
			messageLabel = new PlaytTextArea();
			messageLabel.aH().b(4);
			messageLabel.b("Your order has been successfully processed. An email confirmation has been sent to you.");
		}
		return messageLabel;
	}
	
	private i_2 getContentPanel() {
		if(contentPanel == null){
			contentPanel = new ColorBackgroundContainer();
			contentPanel.a(new com.codename1.m.i.b_2(6,1));
			com.codename1.m.i.b_2.a_2 topConstraint = new com.codename1.m.i.b_2.a_2();
			topConstraint.d(20);
			com.codename1.m.i.b_2.a_2 middleConstraint = new com.codename1.m.i.b_2.a_2();
			middleConstraint.d(40);
			com.codename1.m.i.b_2.a_2 fullConstraint = new com.codename1.m.i.b_2.a_2();
			com.codename1.m.i.b_2.a_2 bottomConstraint = new com.codename1.m.i.b_2.a_2();
			fullConstraint.c(100);
			fullConstraint.d(90);
			bottomConstraint.d(10);
			// Row heights in add order are 10, 20, 20, 40 and 10, which add up to 100.
			// topConstraint and bottomConstraint each serve two rows, so changing one changes
			// both.
			contentPanel.a(bottomConstraint,new PlaytLabel());
			contentPanel.a(topConstraint,getThankYouLabel());
			contentPanel.a(topConstraint,getMessageLabel());
			contentPanel.a(middleConstraint, new PlaytLabel());
			contentPanel.a(bottomConstraint,getHomeButton());
		}
		return contentPanel;
	}
	private TitleContainer getTitleBar() {
		if(titleBar == null){
			titleBar = new TitleContainer("Payment Done");
		}
		return titleBar;
	}
	
	private c_2 getHomeButton(){
		if(homeButton == null){
			homeButton = new FillButton();
			homeButton.a(ActionKeys.PAYMENT_RESULT_GO_TO_HOME);
			homeButton.b(ThemeManager.getInstance().translate("Go to Home"));
		}
		return homeButton;
	}

	private t getThankYouLabel(){
		if(thankYouLabel == null){
			thankYouLabel = new t();
			thankYouLabel.a_("LargeLabel");
			thankYouLabel.b("Thank you!");
		}
		return thankYouLabel;
	}
	
	@Override
	public void setValue(String key, Object value) {
		if("PAYMENTRESULT_INFO".equals(key)){
			// String.valueOf turns a null value into "null". This text replaces the default
			// message.
			getMessageLabel().b(String.valueOf(value));
		}
	}

	@Override
	protected void buildLayout() {
		y(false);
		q().a(new com.codename1.m.e.a_2());
		q().a("North",(h_2) getTitleBar());
		q().a("Center", (h_2)getContentPanel());
	}

	@Override
	public Object getValue(String key) {
		
		return null;
	}

	@Override
	public void bindView(com.codename1.m.b.b_2 handler) {
		// Only the home button is given the handler; k(handler) is not called here.
		getHomeButton().a(handler);
	}
	
}
