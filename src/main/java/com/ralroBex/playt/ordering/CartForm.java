package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionFlags;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.core.OrderBuilder;
import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.menu.model.OrderedOption;
import com.ralroBex.playt.cart.ItemCellRenderer;
import com.ralroBex.playt.cart.ItemListModel;
import com.ralroBex.playt.cart.SelectableCellRenderer;
import com.ralroBex.playt.ui.DineInOrderTypeForm;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.CartScreen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.codename1.ui.Command;
import com.codename1.ui.Dialog;
import com.codename1.ui.events.ActionEvent;

/**
 * This class controls user interaction with the {@link CartScreen}
 */
public class CartForm extends BaseFormController {

	/**
	 * Sets the previous of order confirmation, then calls the order confirm
	 * controller.
	 */
	private void openOrderConfirmation() {
		// The previous screen is cached before resume(), so it is already in place when the
		// confirmation controller is displayed.
		AppState.putCached("PREVIOUS_OF_ORDER_CONFIRMATION", this.getClass());
		GuiManager.getController(OrderConfirmController.class).resume();
	}

	/**
	 * Sets the previous of the pickup time, then calls the pickup time for
	 * take out.
	 */
	private void openPickupTime() {
		// The previous screen is cached before resume(), so it is already in place when the pickup
		// time controller is displayed.
		AppState.putCached("PREVIOUS_OF_PICKUP_TIME", this.getClass());
		GuiManager.getController(PickUpTimeController.class).resume();
	}

	/**
	 * Sets the previous of the pickup time, then calls the time selection
	 * for scheduled dine in.
	 */
	private void openScheduledDineInTime() {
		// This uses the same previous-screen key as openPickupTime, so both time screens record
		// this controller the same way.
		AppState.putCached("PREVIOUS_OF_PICKUP_TIME", this.getClass());
		GuiManager.getController(ScheduledDineInController.class).resume();
	}

	/**
	 * This order type has no follow-up screen.
	 */
	private void doNothing() {
	}


    /**
     * Handles the cart screen's commands. Taps on list rows remove an item, but only while remove
     * mode is active.
     */
    @SuppressWarnings("unchecked")
    @Override
	public void actionPerformed(ActionEvent action) {
		Command command = action.getCommand();
		if (ActionKeys.SUBMIT_ORDER_LABEL == command) {

			// Submitting needs at least one enabled order type; otherwise only an apology dialog
			// is shown.
			if (AppState.getSelectedStore().countOrderTypes() == 0) {
				Dialog.show("Sorry",
						"No order type is enabled by the restaurant", "OK",
						null);
			} else {

				DineInOrderTypeForm dineInForm = new DineInOrderTypeForm(true,
						true, false);
				Command selectedCommand = dineInForm.showDialog();
				// Each chosen command maps to an order-type flag: delivery FOUR, take-out TWO,
				// dine-in ONE, scheduled dine-in SIXTEEN.
				if (selectedCommand == ActionKeys.ORDER_TYPE_DELIVERY) {

					DataStore.put("KEY_ORDER_TYPE", ActionFlags.FOUR);
				} else if (selectedCommand == ActionKeys.ORDER_TYPE_TAKE_OUT) {

					DataStore.put("KEY_ORDER_TYPE", ActionFlags.TWO);
				} else if (selectedCommand == ActionKeys.ORDER_TYPE_DINE_IN) {

					DataStore.put("KEY_ORDER_TYPE", ActionFlags.ONE);
				} else if (selectedCommand == ActionKeys.ORDER_TYPE_SCHEDULED_DINE_IN) {

				DataStore.put("KEY_ORDER_TYPE", ActionFlags.SIXTEEN);
				}

				// The dispatch reads the type back from the store, so it acts on whatever
				// KEY_ORDER_TYPE holds after the mapping above.
				Integer orderType = (Integer) DataStore.get("KEY_ORDER_TYPE");

				if (orderType.equals(ActionFlags.FOUR)) {

					doNothing();

				} else if (orderType.equals(ActionFlags.ONE)) {

					openOrderConfirmation();

				}

				else if (orderType.equals(ActionFlags.TWO)) {

					openPickupTime();
				}

				 else if (orderType.equals(ActionFlags.SIXTEEN)) {

					openScheduledDineInTime();
				}

			}

		} else if (ActionKeys.GOTO_ORDER == command) {

			GuiManager.getController(OrderMenuContainerController.class)
					.resume();

		}

		else if (ActionKeys.DELETE_LABEL == command) {

			// Remove mode swaps in the selectable renderer; the row branch below removes rows only
			// while that renderer is installed.
			getModel().setValue("REMOVE_MODE", Boolean.valueOf(true));
			getModel().setValue("CART_LIST_RENDERER",
					new SelectableCellRenderer());

			ItemListModel cartModel = (ItemListModel) getModel().getValue(
					"CART_LIST_MODEL");

		}

		else if (ActionKeys.BACK_LABEL == command) {

			// Leaving remove mode restores the plain renderer and rebuilds the rows from the
			// stored order list.
			getModel().setValue("REMOVE_MODE", Boolean.valueOf(false));
			getModel().setValue("CART_LIST_RENDERER", new ItemCellRenderer());
			refreshView();

		} else if (ActionKeys.CLEAR_LABEL == command) {

			List<OrderedMenuItem> lstOrderMenuItems = (List<OrderedMenuItem>) DataStore
					.get("KEY_ORDERED_ITEMS");
			// The stored order list is emptied and stored again; the view then gets a fresh empty
			// model, a zero amount and no submit button.
			if (lstOrderMenuItems == null) {
				lstOrderMenuItems = new ArrayList<OrderedMenuItem>();
			}
			lstOrderMenuItems.clear();
			DataStore.put("KEY_ORDERED_ITEMS", lstOrderMenuItems);

			ItemListModel cartModel = new ItemListModel();

			this.getModel().setValue("CART_LIST_MODEL", cartModel);
			this.getModel().setValue("CART_LIST_SHOW_BUTTON", Boolean.FALSE);

			// Update view
			this.getModel().setValue("CART_LIST_AMOUNT",
					OrderBuilder.formatDecimal(0.0F, 2));
		}

		else {
			if (action.getSource() instanceof com.codename1.ui.List) {

				int index = -1;
				com.codename1.ui.List list = (com.codename1.ui.List) action.getSource();

				if (list.getRenderer() instanceof SelectableCellRenderer) {

					ItemListModel cartModel = (ItemListModel) list.getModel();

					SelectableCellRenderer renderer = (SelectableCellRenderer) list
							.getRenderer();

					// A removal happens only while the renderer is armed, and only for a menu-item
					// row; tapping an option row changes nothing.
					if (renderer.isRemovable()) {
						index = list.getSelectedIndex();
						Object selected = list.getSelectedItem();
						if (selected instanceof OrderedMenuItem) {
							OrderedMenuItem orderMenuItem = (OrderedMenuItem) selected;
							cartModel.removeItem(index);

							// remove the options listed below the removed item
							Object optionItem = cartModel.getItemAt(index);

							// Removing a row shifts the next one into index, so this keeps
							// deleting at the same index until a non-option row or the end. It
							// relies on refreshView placing each item's options directly after it.
							while (optionItem != null
									&& optionItem instanceof OrderedOption) {
								cartModel.removeItem(index);
								optionItem = cartModel.getItemAt(index);
							}

							List<OrderedMenuItem> lstOrderMenuItems = (List<OrderedMenuItem>) DataStore
									.get("KEY_ORDERED_ITEMS");
							// The row object is the same instance refreshView took from this list,
							// so remove() matches it.
							lstOrderMenuItems.remove(orderMenuItem);

							DataStore.put("KEY_ORDERED_ITEMS",
									lstOrderMenuItems);
							// The renderer is disarmed after one removal, so each further removal
							// must arm it again.
							renderer.setRemovable(false);

							this.getModel().setValue(
									"CART_LIST_AMOUNT",
									OrderBuilder.formatDecimal(
											cartModel.getTotal(), 2));

						}

					}

				}

			}

		}

	}

    @Override
	protected BaseController createModel() {
		return new CartScreen();
	}

    /**
     * Rebuilds the cart rows from KEY_ORDERED_ITEMS. A null or empty list hides the submit button
     * and shows a zero amount and an empty model.
     */
    @SuppressWarnings("unchecked")
    @Override
	protected void refreshView() {

		List<OrderedMenuItem> lstOrderMenuItems = (List<OrderedMenuItem>) DataStore
				.get("KEY_ORDERED_ITEMS");

		if (lstOrderMenuItems == null || lstOrderMenuItems.size() == 0) {

			this.getModel().setValue("CART_LIST_SHOW_BUTTON", Boolean.FALSE);

			// Update view
			this.getModel().setValue("CART_LIST_AMOUNT",
					OrderBuilder.formatDecimal(0.0F, 2));

			ItemListModel cartModel = new ItemListModel();

			this.getModel().setValue("CART_LIST_MODEL", cartModel);

		} else {

			// Rows are flattened as each item followed by its options. For example, an item with
			// two options gives three rows; removal in actionPerformed depends on this order.
			List<Object> cartItemList = new ArrayList<Object>();

			Iterator<OrderedMenuItem> iter = lstOrderMenuItems.iterator();
			while (iter.hasNext()) {

				OrderedMenuItem orderMenuItem = iter.next();
				cartItemList.add(orderMenuItem);

				// if has options
				if (orderMenuItem.getOptions() != null
						&& orderMenuItem.getOptions().size() > 0) {
					Iterator<OrderedOption> childIter = orderMenuItem
							.getOptions().iterator();
					while (childIter.hasNext()) {
						OrderedOption orderedMenuItemOption = childIter.next();
						cartItemList.add(orderedMenuItemOption);
					}
				}

			}

			ItemListModel cartModel = new ItemListModel(cartItemList);

			this.getModel().setValue("CART_LIST_MODEL", cartModel);

			// Update view
			this.getModel().setValue("CART_LIST_AMOUNT",
					OrderBuilder.formatDecimal(cartModel.getTotal(), 2));

			if (lstOrderMenuItems != null && lstOrderMenuItems.size() > 0) {
				this.getModel().setValue("CART_LIST_SHOW_BUTTON", Boolean.TRUE);
			} else {
				this.getModel().setValue("CART_LIST_SHOW_BUTTON",
						Boolean.FALSE);
			}

		}

	}

}
