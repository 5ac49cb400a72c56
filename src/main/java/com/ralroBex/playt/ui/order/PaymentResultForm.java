/*
 * Shows the end of a payment: a "Payment Done" title, a thank-you heading, a message and a Go to
 * Home button. The message starts with default text that setValue can replace. Widgets are created
 * once by lazy getters, and the home button is the only control that reports to the controller.
 */
package com.ralroBex.playt.ui.order;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.ui.ColorBackgroundContainer;
import com.ralroBex.playt.ui.FillButton;
import com.ralroBex.playt.ui.PlaytLabel;
import com.ralroBex.playt.ui.PlaytTextArea;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.controllers2.BaseController;
import com.codename1.ui.Button;
import com.codename1.ui.Component;
import com.codename1.ui.Container;
import com.codename1.ui.Label;
import com.codename1.ui.TextArea;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.table.TableLayout;

public class PaymentResultForm extends BaseController {

	private TitleContainer titleBar;
	private Container contentPanel;
	private Button homeButton;
	private TextArea messageLabel;
	private Label thankYouLabel;

	private TextArea getMessageLabel() {
		if(messageLabel == null){
			messageLabel = new PlaytTextArea();
			messageLabel.getStyle().setAlignment(Component.CENTER);
			messageLabel.setText("Your order has been successfully processed. An email confirmation has been sent to you.");
		}
		return messageLabel;
	}
	
	private Container getContentPanel() {
		if(contentPanel == null){
			contentPanel = new ColorBackgroundContainer();
			// Rows fill top to bottom in the order they are added: an empty spacer label, the
			// thank-you heading, the message, a second spacer, then the home button. The blank
			// PlaytLabels only take up height.
			contentPanel.setLayout(new TableLayout(6,1));
			TableLayout.Constraint topConstraint = new TableLayout.Constraint();
			topConstraint.setHeightPercentage(20);
			TableLayout.Constraint middleConstraint = new TableLayout.Constraint();
			middleConstraint.setHeightPercentage(40);
			TableLayout.Constraint fullConstraint = new TableLayout.Constraint();
			TableLayout.Constraint bottomConstraint = new TableLayout.Constraint();
			fullConstraint.setWidthPercentage(100);
			fullConstraint.setHeightPercentage(90);
			bottomConstraint.setHeightPercentage(10);
			contentPanel.addComponent(bottomConstraint,new PlaytLabel());
			contentPanel.addComponent(topConstraint,getThankYouLabel());
			contentPanel.addComponent(topConstraint,getMessageLabel());
			contentPanel.addComponent(middleConstraint, new PlaytLabel());
			contentPanel.addComponent(bottomConstraint,getHomeButton());
		}
		return contentPanel;
	}
	private TitleContainer getTitleBar() {
		if(titleBar == null){
			titleBar = new TitleContainer("Payment Done");
		}
		return titleBar;
	}
	
	private Button getHomeButton(){
		if(homeButton == null){
			homeButton = new FillButton();
			homeButton.setCommand(ActionKeys.PAYMENT_RESULT_GO_TO_HOME);
			homeButton.setText(ThemeManager.getInstance().translate("Go to Home"));
		}
		return homeButton;
	}

	private Label getThankYouLabel(){
		if(thankYouLabel == null){
			thankYouLabel = new Label();
			thankYouLabel.setUIID("LargeLabel");
			thankYouLabel.setText("Thank you!");
		}
		return thankYouLabel;
	}
	
	@Override
	public void setValue(String key, Object value) {
		if("PAYMENTRESULT_INFO".equals(key)){
			// String.valueOf turns a null value into the text "null" instead of throwing.
			getMessageLabel().setText(String.valueOf(value));
		}
	}

	@Override
	protected void buildLayout() {
		// This turns off scrolling for the whole form, so the content stays a fixed page under the
		// title bar.
		setScrollable(false);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().addComponent("North",getTitleBar());
		// No back command is set here. The home button's action is the only exit this form reports
		// to its handler.
		getContentPane().addComponent("Center", getContentPanel());
	}

	@Override
	public Object getValue(String key) {
		
		return null;
	}

	@Override
	public void bindView(ActionListener handler) {
		// Only the home button is given the handler; addCommandListener(handler) is not called here.
		getHomeButton().addActionListener(handler);
	}
	
}
