/*
 * Lets the user pick one of the store deals cached under AVAILABLE_DEALS and apply it to the
 * current bill. A tap on the list toggles the featured mark on the tapped deal and clears the
 * others. Applying sends the deal id, the cached meal code and the user's first name to the web
 * service. On success it caches the new payment total and bill, reloads store deals and returns to
 * the total controller. Back and cancel return there without applying anything.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.ServerCalls;
import com.ralroBex.playt.menu.model.StoreDeal;
import com.ralroBex.playt.menu.model.WebService;
import com.ralroBex.playt.transaction.requests.ApplyBillPriceModRequest;
import com.ralroBex.playt.transaction.requests.BillSummaryRequest;
import com.ralroBex.playt.cart.OrderItemListModel;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.PaymentScreen;

import java.util.List;
import com.codename1.io.Log;
import com.codename1.ui.Dialog;
import com.codename1.ui.events.ActionEvent;

/**
 * Handles user interaction with the {@link PaymentScreen}
 */
public class RewardsForm extends BaseFormController {

	/**
	 * Read from the cache on each refresh; the list model is replaced only when this is non-empty.
	 */
	private List<StoreDeal> deals;
	/**
	 * Meal code sent with the price-modifier request; refreshed from CURRENT_TEMP_MEAL_CODE on
	 * each refresh.
	 */
	private String mealCode;

	private void applyPriceModifier() {
		// Does nothing when the screen reports no selected deal. SELECTED_DEAL is cached before
		// the request, so it is set whether or not the request succeeds.
		Object selectedDeal = getModel().getValue("TOTAL_SELECT_DEAL");
		if (selectedDeal != null) {
			AppState.putCached("SELECTED_DEAL", selectedDeal);
			StoreDeal deal = (StoreDeal) selectedDeal;
			// make packet
			ApplyBillPriceModRequest packet = new ApplyBillPriceModRequest(AppState.getUser().getFirstName(), mealCode,
					String.valueOf(deal.getId()));
			// Any exception while sending or parsing is logged with the deal id and reported as a
			// generic error dialog.
			try {
				String response = WebService.getInstance().send(packet);
				BillSummaryRequest result = new BillSummaryRequest(response);

				if (result.isSuccess()) {
					float paymentTotal = result.getPaymentTotal();
					String bills = result.getBills();
					AppState.putCached("PAYMENT_TOTAL", paymentTotal);
					AppState.putCached("TEMP_BILL", bills);
					// Deals are reloaded before the total screen resumes, so later screens see the
					// list as it is after the change.
					ServerCalls.loadStoreDeals();
					GuiManager.getController(TotalController.class).resume();

				} else {
					Dialog.show("Error", result.getErrorDescription(),
							"OK", null);
				}
			} catch (Exception e) {
				Log.p("Fail to apply price modifier (id: " + deal.getId() + ")");
				Dialog.show("Error", "Fail to apply price modifier!",
						"OK", null);
			}
		}
	}

    @Override
	public void actionPerformed(ActionEvent action) {

		if (action.getSource() instanceof com.codename1.ui.List) {
			com.codename1.ui.List list = (com.codename1.ui.List) action.getSource();
			// The cast holds because refreshView installs an OrderItemListModel built from the
			// deals.
			OrderItemListModel model = (OrderItemListModel) list.getModel();

			StoreDeal deal = (StoreDeal) list.getSelectedItem();
            // resetSelections runs in both cases; only a deal that was not selected is then marked,
            // so tapping the selected deal just clears it.
            if (deal.isFeatured()) {
                model.resetSelections();
			} else {
                model.resetSelections();
                deal.setFeatured(true);
			}

		} else if (action.getCommand() == ActionKeys.BACK) {

			GuiManager.getController(TotalController.class).resume();

		} else if (action.getCommand() == ActionKeys.CANCEL) {
			GuiManager.getController(TotalController.class).resume();
		} else if (action.getCommand() == ActionKeys.TOTAL_APPLY_DEAL) {

			// apply the selected deal, if any
			applyPriceModifier();

		}

	}

    @Override
	protected BaseController createModel() {
		return new PaymentScreen();
	}

    @SuppressWarnings("unchecked")
    @Override
	protected void refreshView() {
		deals = (List<StoreDeal>) AppState.getCached("AVAILABLE_DEALS");
		// use the deals to create the models and push into the model
		if (deals != null && deals.size() > 0) {
			OrderItemListModel model = new OrderItemListModel(deals);
			getModel().setValue("TOTAL_REWARDS_LIST_MODEL", model);
		}
		mealCode = (String) AppState.getCached("CURRENT_TEMP_MEAL_CODE");

	}

}
