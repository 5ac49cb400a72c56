/*
 * Shows the items of the cached quick menu as a list and reacts to taps on it. refreshView builds
 * one row per item, in the same order as the menuItems field, so a tapped list index picks the
 * matching item. Item images are then fetched in the background, with a placeholder shown
 * meanwhile. A tap either adds the item to the cart, sending items that have linked options on to
 * option selection first, or opens the item detail controller. The cart flag shown on the screen
 * is recalculated from the stored ordered items on refresh and on reload.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.core.DelimitedRecords;
import com.ralroBex.playt.core.OrderBuilder;
import com.ralroBex.playt.core.Reloadable;
import com.ralroBex.playt.menu.model.MenuItemCache;
import com.ralroBex.playt.menu.model.MenuItemInfo;
import com.ralroBex.playt.menu.model.MenuItemLink;
import com.ralroBex.playt.menu.model.OrderedMenuItem;
import com.ralroBex.playt.menu.model.QuickMenuInfo;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.ui.ItemDetailForm;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.OrderMenuForm;

import java.util.Hashtable;
import java.util.List;
import com.codename1.io.ConnectionRequest;
import com.codename1.io.Log;
import com.codename1.io.services.ImageDownloadService;
import com.codename1.ui.Image;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.list.DefaultListModel;

/**
 * Handles user interaction with the {@link OrderMenuForm}
 */
public class MenuForm extends BaseFormController implements Reloadable {

	/**
	 * Filled by refreshView; actionPerformed indexes it with the list's selected index, so it must
	 * stay in row order.
	 */
	List<MenuItemInfo> menuItems;

	/**
	 * Skips rows with an empty image URL or an empty hash. Otherwise it records the hash under the
	 * row key, e.g. "S1-42". If that key held "abc" and the hash is now "def", the entry stored
	 * under "abc" is cleared first. The download is then requested with the hash as its storage
	 * name, and the row's MenuItemIcon at the given index is updated when it arrives.
	 */
	private void loadItemImage(com.codename1.ui.List list, Hashtable row, int index) {
		Image iconPlaceholder = ThemeManager.getInstance().getImage(
				"PlaceholderSalad.png");

		String imageUrl = (String) row.get("MenuItemImageUrl");
		String name = (String) row.get("MenuItemName");

		if (imageUrl == null || imageUrl.trim().equals("")) {
			return;
		}

		String key = (String) row.get("MenuItemKey");
		String hashCode = (String) row.get("ImageHashCode");
		if (hashCode == null || hashCode.trim().equals("")) {

			return;

		} else {
			String oldHash = (String) DataStore.get(key);
			if (oldHash != null && !oldHash.equals(hashCode)) {
				DataStore.put(oldHash, null);
			}

			DataStore.put(key, hashCode);

		}

		ImageDownloadService.createImageToStorage(imageUrl, list, index, "MenuItemIcon", hashCode, iconPlaceholder,
				ConnectionRequest.PRIORITY_NORMAL);

	}

	/**
	 * With a null argument it falls back to the cached SELECTED_ITEM and does nothing if that is
	 * also null. An item with at least one linked option goes to option selection instead of the
	 * cart, because options must be chosen first. Any other item is added at once and a short
	 * confirmation is shown.
	 */
	private void addSelectedItem(MenuItemInfo itemSelected) {

		if (itemSelected == null) {

			itemSelected = (MenuItemInfo) AppState.getCached("SELECTED_ITEM");

			if (itemSelected == null) {

				return;

			}
		}

		List<MenuItemLink> optionLinks = itemSelected.getLinkedOptions();

		if (optionLinks != null && optionLinks.size() > 0) {

			ItemDetailForm idf = new ItemDetailForm(
					"Please choose your options.", ThemeManager.getInstance()
							.getImage("Select.png")

			);

			idf.setTimeout(1500);
			idf.show();

			GuiManager.getController(OptionSelectContainerController.class)
					.resume();

		} else {

			OrderBuilder.addOrder(itemSelected);

			ItemDetailForm idf = new ItemDetailForm(
					"Item has been added to the cart.",
					ThemeManager.getInstance().getImage("Select.png")

			);
			idf.setTimeout(1500);
			idf.show();
			
		}

	}

	/**
	 * Builds one Hashtable per item, in list order. The thumbnail URL and its hash are preferred
	 * over the full image ones, and an empty string is stored when neither exists, which makes
	 * loadItemImage skip that row. The row key joins the store identifier and item id, e.g. "S1"
	 * and 42 give "S1-42".
	 */
	private Hashtable[] buildMenuRows(List<MenuItemInfo> menuItems) {

		String storeCode = AppState.getSelectedStore().getIdentifier();
		Image iconPlaceholder = ThemeManager.getInstance().getImage(
				"PlaceholderSalad.png");
		Hashtable[] menuImageItems = new Hashtable[menuItems.size()];
		for (int i = 0; i < menuItems.size(); i++) {
			MenuItemInfo item = menuItems.get(i);
			menuImageItems[i] = new Hashtable();

			menuImageItems[i].put("MenuItemName", item.getName());
			String itemPrice = "Price: $"
					+ OrderBuilder.formatDecimal(item.getPrice(), 2);
			menuImageItems[i].put("MenuItemPrice", itemPrice);

			// Image related
			String imageUrl = item.getImageThumbnailUrl();
			if (imageUrl == null) {
				imageUrl = item.getImageUrl();
			}
			if (imageUrl == null) {
				imageUrl = "";
			}
			menuImageItems[i].put("MenuItemImageUrl", imageUrl);
			menuImageItems[i].put("MenuItemIcon", iconPlaceholder);
			menuImageItems[i].put("MenuItemKey", storeCode + "-" + item.getId());

			String hashCode = item.getImageThumbnailHashCode();
			if (hashCode == null) {
				hashCode = item.getImageHashCode();
			}
			if (hashCode == null) {
				hashCode = "";
			}
			menuImageItems[i].put("ImageHashCode", hashCode);
			menuImageItems[i].put("MenuItemDesc", item.getDescription());

			// Process Item
			// build FoodType flags according to the interface link
			int foodType = 0;
			// The food type comes from field 1 of the PLAYT_FOOD_TYPE record in the interface
			// link. A missing record or a value that fails to parse leaves it 0, so no icon is
			// shown.
			String interfaceLink = item.getInterfaceLink();
			if (interfaceLink != null && !interfaceLink.trim().equals("")) {
				DelimitedRecords record = new DelimitedRecords(interfaceLink);
				if (record.hasKey("PLAYT_FOOD_TYPE")) {
					String sFoodType = record
							.getField("PLAYT_FOOD_TYPE", 1);
					try {
						foodType = Integer.parseInt(sFoodType);
					} catch (Exception e) {
						Log
								.p("****Food type indicator fails to parse the interfacelink: "
										+ interfaceLink);
						Log.p(e.getMessage());
						e.printStackTrace();
						foodType = 0;
					}
				}
			}

			// Each bit selects one icon, and "" fills the slot when the bit is clear. For example,
			// 5 sets bits 1 and 4, giving the gluten-free and peanut images and an empty spicy
			// slot.
			if (1 == (foodType & 1)) {
				menuImageItems[i].put("FoodTypeGF", ThemeManager.getInstance()
						.getImage("GlutenFree.png"));
			} else {
				menuImageItems[i].put("FoodTypeGF", "");
			}

			if (2 == (foodType & 2)) {
				menuImageItems[i].put("FoodTypeSpicy", ThemeManager.getInstance()
						.getImage("SpicyIcon.png"));
			} else {
				menuImageItems[i].put("FoodTypeSpicy", "");
			}

			if (4 == (foodType & 4)) {
				menuImageItems[i].put("FoodTypePeanut", ThemeManager.getInstance()
						.getImage("PeanutIcon.png"));
			} else {
				menuImageItems[i].put("FoodTypePeanut", "");
			}
		}
		return menuImageItems;
	}

    @Override
	public void actionPerformed(ActionEvent action) {
		int index = -1;
		if (action.getSource() instanceof com.codename1.ui.List) {

			index = ((com.codename1.ui.List) action.getSource()).getSelectedIndex();
			MenuItemInfo currentItem = menuItems.get(index);

			// add to the currently selected item

			AppState.putCached("SELECTED_ITEM", currentItem);

			// When the screen's added-to-order flag is set, the tap adds the item and the flag is
			// cleared, so the next tap opens item details; the unbraced else covers only the
			// GuiManager call.
			if(((OrderMenuForm)getModel()).isAddedToOrder()){
				addSelectedItem(currentItem);
				((OrderMenuForm)getModel()).setAddedToOrder(false);
			}else

			GuiManager.getController(OrderItemDetailController.class).resume();

		} else if (action.getCommand() == ActionKeys.GOTO_CART) {

			GuiManager.getController(CartForm.class).resume();

		} else if (action.getCommand() == ActionKeys.BACK) {
			GuiManager.getController(OrderMenuContainerController.class)
					.resume();
		}

	}

    @Override
	protected BaseController createModel() {
		return new OrderMenuForm();
	}

    @SuppressWarnings("unchecked")
    @Override
	protected void refreshView() {

		// set the model values to render the view with all the menu names
		// build and insert the menu list

		QuickMenuInfo selectedQuickMenuInfo = (QuickMenuInfo) AppState
				.getCached("SELECTED_QUICK_MENU");

		// With no quick menu cached, nothing on the screen is updated.
		if (selectedQuickMenuInfo != null) {

			getModel().setValue("ORDERMENU_LIST_TITLE",
					selectedQuickMenuInfo.getName());
			menuItems = MenuItemCache.getMenuItems(selectedQuickMenuInfo);
			Hashtable[] rows = buildMenuRows(menuItems);
			DefaultListModel listModel = new DefaultListModel<>(rows);
			getModel().setValue("ORDERMENU_LIST_MODEL", listModel);

			List<OrderedMenuItem> lstOrderMenuItems = (List<OrderedMenuItem>) DataStore
					.get("KEY_ORDERED_ITEMS");

			// The cart flag is true exactly when there are no ordered items, including when none
			// have been stored yet.
			if (lstOrderMenuItems == null || lstOrderMenuItems.size() == 0) {

				this.getModel().setValue("ORDERMENU_CART", Boolean.valueOf(true));

			} else {

				this.getModel().setValue("ORDERMENU_CART", Boolean.valueOf(false));
			}

			// now loading images

			for (int i = 0; i < rows.length; i++) {

				// Images are requested after the list model has been set, so each row index
				// matches a row in the list.
				com.codename1.ui.List menuList = (com.codename1.ui.List) getModel().getValue(
						"List");

				loadItemImage(menuList, rows[i], i);
			}

		}

	}

    /**
     * Updates only the cart flag; the item list and images are left as they are.
     */
    @SuppressWarnings("unchecked")
    @Override
	public void reload() {

		List<OrderedMenuItem> lstOrderMenuItems = (List<OrderedMenuItem>) DataStore
				.get("KEY_ORDERED_ITEMS");

		if (lstOrderMenuItems == null || lstOrderMenuItems.size() == 0) {

			this.getModel().setValue("ORDERMENU_CART", Boolean.valueOf(true));

		} else {

			this.getModel().setValue("ORDERMENU_CART", Boolean.valueOf(false));
		}
	}
}
