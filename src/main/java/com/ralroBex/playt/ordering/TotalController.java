/*
 * Controller for the bill total screen, on a BillTotalScreen model. refreshView pulls the
 * available deals, meal code, total and bill text from the AppState cache and the payment types
 * from the selected store, then pushes them into the model. actionPerformed then handles deal taps
 * in the rewards list and the navigation commands.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.menu.model.PaymentType;
import com.ralroBex.playt.menu.model.StoreDeal;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.BillTotalScreen;
import com.ralroBex.playt.cart.OrderItemListModel;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.OrderBuilder;

import java.util.List;
import com.codename1.ui.Dialog;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.list.DefaultListModel;

public class TotalController extends BaseFormController {

	/**
	 * Filled by refreshView; actionPerformed reads paymentTypes, so refreshView must run first.
	 */
	private float totalAmount;
	private String billInfo;
	private List<PaymentType> paymentTypes;
	private List<StoreDeal> deals;
	private String mealCode;
	
	/**
	 * Resumes the RewardsForm controller; reached from the apply-deal command.
	 */
	private void openRewards() {
		
		GuiManager.getController(RewardsForm.class).resume();
	}
	
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		
		// Taps in the rewards list arrive with the list as source, and the list's model is cast to
		// the OrderItemListModel that refreshView set.
		if(evt.getSource() instanceof com.codename1.ui.List) {
			
			com.codename1.ui.List list = (com.codename1.ui.List) evt.getSource();
			
			OrderItemListModel listModel = (OrderItemListModel) list.getModel();
			
			StoreDeal clickedDeal = (StoreDeal) list.getSelectedItem();
			
			// resetSelections runs in both branches and only a deal that was not featured is then
			// marked featured, so tapping the featured deal does not mark it again.
			if(clickedDeal.isFeatured()) {
				listModel.resetSelections();
			} else {
				
				listModel.resetSelections();
				
				clickedDeal.setFeatured(true);
			}
			
		} else if (evt.getCommand() == ActionKeys.BACK) {
			
			GuiManager.getController(OrderConfirmController.class).pause();
			
		} else if( evt.getCommand() == ActionKeys.CANCEL){
			
			GuiManager.getController(CartForm.class).pause();
		}else if( evt.getCommand() == ActionKeys.TOTAL_APPLY_DEAL) {
			openRewards();
			
		} else if( evt.getCommand() == ActionKeys.TOTAL_GO_TO_PAYMENT) {
			
			// With an empty list the user stays on this screen; otherwise PaymentController is
			// resumed.
			if(paymentTypes.size() == 0) {
				Dialog.show("Sorry", "No payment type is allowed.", "OK", null );
				
			} else {
				GuiManager.getController(PaymentController.class).resume();
				
				PaymentType currentType = (PaymentType) getModel().getValue("TOTAL_SELECT_PAYMENT_TYPE");

			}
		}
		
	}

	@Override
	protected BaseController createModel() {
		return new BillTotalScreen();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void refreshView() {
		
		// pull available deals from data store
		deals = (List<StoreDeal>) AppState.getCached("AVAILABLE_DEALS");
		
		// With no cached deals, or an empty list, an empty rewards model is set and the apply-deal
		// button is hidden.
		if(deals != null && deals.size() > 0 ) {
			OrderItemListModel rewardsListModel = new OrderItemListModel(deals);
			
			getModel().setValue("TOTAL_REWARDS_LIST_MODEL", rewardsListModel);
			getModel().setValue("TOTAL_SHOW_APPLY_DEAL_BUTTON", true);
		} else {
			OrderItemListModel rewardsListModel = new OrderItemListModel();
			getModel().setValue("TOTAL_REWARDS_LIST_MODEL", rewardsListModel);
			getModel().setValue("TOTAL_SHOW_APPLY_DEAL_BUTTON", false);
		}
			
		
		mealCode = (String) AppState.getCached("CURRENT_TEMP_MEAL_CODE");
		
		// The cast unboxes a Float, so PAYMENT_TOTAL must be cached before a refresh or a
		// NullPointerException follows.
		totalAmount = (Float) AppState.getCached("PAYMENT_TOTAL");
		
		billInfo = (String) AppState.getCached("TEMP_BILL");
		
		
		getModel().setValue("TOTAL_TOTAL_PRICE", OrderBuilder.formatDecimal(totalAmount, 2));
		
		getModel().setValue("TOTAL_BILL_INFO", billInfo);
		
		// The types are read again from the selected store on every refresh, so a change of store
		// shows on the next refresh.
		paymentTypes = AppState.getSelectedStore().getPaymentTypes();
		
		DefaultListModel listModel = new DefaultListModel<>( paymentTypes );
		
		getModel().setValue("TOTAL_LIST_MODEL", listModel); // Populate this list model to the screen
		
	}

}
