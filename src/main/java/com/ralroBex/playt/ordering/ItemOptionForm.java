/*
 * Shows the menu item the user has just chosen options for, together with those options, and
 * handles the buttons on that screen. refreshView reads the selected item and its option list from
 * the AppState cache into two fields, then builds the list model from them. actionPerformed relies
 * on those fields when the item is added to the cart, along with any kitchen note cached under
 * KITCHEN_NOTE.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.OrderBuilder;
import com.ralroBex.playt.menu.model.MenuItemInfo;
import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.menu.model.OrderedOption;
import com.ralroBex.playt.menu.model.QuickMenuInfo;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.ui.AddKitchenNotesForm;
import com.ralroBex.playt.ui.ItemDetailForm;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.ItemOptionScreen;

import java.util.ArrayList;
import java.util.List;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.list.DefaultListModel;
import com.codename1.ui.list.ListModel;

/**
 * Handle user interaction with the {@link ItemOptionScreen}
 */
public class ItemOptionForm extends BaseFormController {

	/**
	 * Set by refreshView from the SELECTED_ITEM cache entry; read by buildOrderedItem and by the
	 * add-to-cart action.
	 */
	private MenuItemInfo menuItem;
	/**
	 * Set by refreshView from the ORDERED_OPTION_LIST cache entry; listed under the item row and
	 * passed to OrderBuilder.addOrder.
	 */
	private List<OrderedOption> selectedOptions;

	/**
	 * Builds a one-time display list: row 0 is a new OrderedMenuItem with quantity 1, the item's
	 * name and price and the user's first name, and each later row is one selected option. For
	 * example, two options give three rows. Needs menuItem and selectedOptions to be set, which
	 * refreshView does just before calling it.
	 */
	private ListModel buildOrderedItem() {
		List<Object> selectedOptionLst = new ArrayList<Object>();

		OrderedMenuItem orderItem = new OrderedMenuItem(menuItem.getId(),
				1,
				AppState.getUser().getFirstName());
		orderItem.setName(menuItem.getName());
		orderItem.setPrice(menuItem.getPrice());

		selectedOptionLst.add(orderItem);
		selectedOptionLst.addAll(selectedOptions);

        return new DefaultListModel<>(selectedOptionLst);

	}

    @Override
	public void actionPerformed(ActionEvent action) {

		if (action.getCommand() == ActionKeys.BACK_LABEL_ALT) {
			GuiManager.getController(OptionSelectContainerController.class)
					.resume();

		} else if (action.getCommand() == ActionKeys.ADD_TO_CART) {

			// The note typed in the kitchen notes popup is passed along with the item and its options.
			OrderBuilder.addOrder(menuItem, selectedOptions,
					(String) AppState.getCached("KITCHEN_NOTE"));
			// The note belongs to this item alone.
			AppState.putCached("KITCHEN_NOTE", "");

			// Confirmation popup that closes by itself after 1500 ms, followed by a return to the
			// menu controller.
			ItemDetailForm idf = new ItemDetailForm(
					"Item has been added to the cart.",
					ThemeManager.getInstance().getImage("Select.png")

			);

			idf.setTimeout(1500);
			idf.show();

			GuiManager.getController(MenuForm.class).resume();

		}

		else if (action.getCommand() == ActionKeys.CANCEL_LABEL_ALT) {

			GuiManager.getController(MenuForm.class).resume();
		}

		// Note Part
		else if (action.getCommand() == ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE) {

			// The note is not stored here; add-to-cart reads whatever is cached under KITCHEN_NOTE
			// at that moment.
			AddKitchenNotesForm addKitchenNotesForm = new AddKitchenNotesForm();

			addKitchenNotesForm.show();

		}

	}

    @Override
	protected BaseController createModel() {
		return new ItemOptionScreen();
	}

    @Override
	protected void refreshView() {

        ((ItemOptionScreen)this.getModel()).clearNote();

		AppState.getSelectedStore();

        QuickMenuInfo quickMenu =
				(QuickMenuInfo) AppState.getCached("SELECTED_QUICK_MENU");

		if (quickMenu != null) {

			this.getModel().setValue("ORDERITEMAFTEROPTION_TITLE",
					quickMenu.getName());

		}

		// Both fields are reloaded on each refresh, so the screen and the add-to-cart action
		// always use the latest cached selection.
		menuItem = (MenuItemInfo) AppState.getCached("SELECTED_ITEM");

		selectedOptions = (List<OrderedOption>) AppState
				.getCached("ORDERED_OPTION_LIST");

		this.getModel().setValue("ORDERITEMAFTEROPTION_ORDERED_ITEM_INFO",
				buildOrderedItem());
	}

}
