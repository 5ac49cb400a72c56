/*
 * Shows the selected store's quick menu as a list with downloadable icons, loading the menu items
 * and the option table from the server when the local copy is missing or stale. refreshView gets
 * the items through getMenuList2, which decides between reusing menuItems, reading MenuItemCache
 * or calling updateMenuItemList. updateMenuItemList fills menuItems via setMenuItems, which also
 * stamps the update time in DataStore. Tapping a row caches the matching QuickMenuInfo for the
 * menu form, so the list rows and menuItems must stay in the same order.
 */
package com.ralroBex.playt.ordering;

import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.controllers.BaseFormController;
import com.ralroBex.playt.menu.model.MenuItemCache;
import com.ralroBex.playt.menu.model.MenuOptionCache;
import com.ralroBex.playt.menu.model.QuickMenuInfo;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.menu.model.WebService;
import com.ralroBex.playt.request.store.GetMainMenuItemsRequest;
import com.ralroBex.playt.request.store.MainMenuResponse;
import com.ralroBex.playt.request.store.GetMenuOptionsRequest;
import com.ralroBex.playt.request.store.MenuOptionsResponse;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.DataStore;
import com.ralroBex.playt.ui2.ThemeManager;
import com.ralroBex.playt.cart.SimpleListModel;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.controllers2.GuiManager;
import com.ralroBex.playt.ui.order.QuickMenuForm;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import com.codename1.io.ConnectionRequest;
import com.codename1.io.Log;
import com.codename1.io.services.ImageDownloadService;
import com.codename1.ui.Dialog;
import com.codename1.ui.Image;
import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.list.DefaultListModel;

public class OrderMenuContainerController extends BaseFormController {

	@Override
	public void actionPerformed(ActionEvent event) {
		// The row index is used directly on menuItems, which holds the same list the rows were
		// built from in refreshView.
		if (event.getSource() instanceof com.codename1.ui.List) {
			com.codename1.ui.List listC = (com.codename1.ui.List) event.getSource();
			int index = listC.getSelectedIndex();

			AppState.putCached("SELECTED_QUICK_MENU", menuItems.get(index));
			GuiManager.getController(MenuForm.class).resume();
		} else if (event.getCommand() == ActionKeys.REFRESH_LABEL) {
			// Refresh reloads both the items and the options, then rebuilds and shows the form.
			updateMenuItemList(true);
			refreshView();
			getModel().show();
		} else if (event.getCommand() == ActionKeys.GOTO_CART) {
			GuiManager.getController(CartForm.class).resume();
		} else if (event.getCommand() == ActionKeys.ORDER_ITEM_AFTER_OPTION_ADD_NOTE) {
			// The list is emptied before the form is left.
			getModel().setValue("ORDERMENU_LIST_MODEL", new SimpleListModel());
			GuiManager.getController(LeaveRestaurantForm.class).pause();
		}
	}


	/**
	 * Rows without an image URL or hash keep the default icon. DataStore maps each quick menu key
	 * to the hash of its current image, and when the server reports a different hash the entry
	 * stored under the old hash is cleared. The download writes into the row's QuickMenuIcon entry
	 * at this index and uses the hash as its cache id.
	 */
	private void addQuickMenuIcon(com.codename1.ui.List listC, Hashtable item, int index) {
		Image placeholder = ThemeManager.getInstance().getImage("GenericFoodIcon.png");
		String imageUrl = (String)item.get("QuickMenuImageUrl");
		if (imageUrl == null || imageUrl.trim().equals("")) {
			return;
		}
		String quickMenuKey = (String)item.get("QuickMenuKey");
		String imageMD5 = (String)item.get("ImageHashCode");

		if (imageMD5 == null || imageMD5.trim().equals("")) {
			return;
		}

		String oldMD5 = (String)DataStore.get(quickMenuKey);
		if (oldMD5 != null) {
			if (!oldMD5.equals(imageMD5)) {
				// the old image is out of date. Remove it
				DataStore.put(oldMD5, null);
			}
		}

		DataStore.put(quickMenuKey, imageMD5);

		ImageDownloadService.createImageToStorage(imageUrl, listC, index, "QuickMenuIcon", imageMD5, placeholder, ConnectionRequest.PRIORITY_NORMAL);

	}
	/**
	 * Fetches the store's main menu for the current user and, when retrieveAll is true, the option
	 * table too; MenuOptionCache is what the option-selection screen reads. A failed response
	 * shows an error dialog and keeps the earlier data, and any exception is logged and swallowed,
	 * so callers go on with whatever menuItems holds.
	 */
	private void updateMenuItemList(boolean retrieveAll) {
		Log.p("OrderMenuContainerController.updateMenuItemList() start...");

		try {

			GetMainMenuItemsRequest mainMenuRequest = new GetMainMenuItemsRequest(AppState.getSelectedStore().getIdentifier(), AppState.getUser().getFirstName());
			String mainMenuString = WebService.getInstance().send(mainMenuRequest);
			MainMenuResponse response = new MainMenuResponse(mainMenuString);
			if (response.isSuccess()) {
				// Only a successful response updates menuItems and the update time, so after a
				// failure the timestamp stays as it was and getMenuList2 asks the server again on
				// its next call.
				setMenuItems(response.getQuickMenuKeys());
				MenuItemCache.setMenuItemMap(response.getQuickMenuSets());
			} else {
				Dialog.show("Error", "Cannot get menu item list", "OK", null);
			}

			if (retrieveAll) {
				GetMenuOptionsRequest orderMenuOptionRequest = new GetMenuOptionsRequest(AppState.getSelectedStore().getIdentifier(), AppState.getUser().getFirstName());
				String menuOptionsString = WebService.getInstance().send(orderMenuOptionRequest);
				MenuOptionsResponse optionResponse = new MenuOptionsResponse(menuOptionsString);
				if (optionResponse.isSuccess()) {
					MenuOptionCache.setOptionTable(optionResponse.getOptionsByCategory());
				} else {
					Dialog.show("Error", "Cannot get option list", "OK", null);
				}
			}

		} catch (Exception e) {
			Log.p(e.getMessage());
			e.printStackTrace();
		}

		Log.p("OrderMenuContainerController.updateMenuItemList() finished");
	}

	/**
	 * Creates the menu model.
	 * @return The menu model.
	 */
	@Override
	protected BaseController createModel() {
		return new QuickMenuForm();
	}

	/**
	 * Updates the view with new data in the model.
	 *
	 */
	@Override
	protected void refreshView() {
		// Without a selected store nothing is shown.
		StoreInfo store = AppState.getSelectedStore();
		if (store == null) {
			return;
		}
		getModel().setValue("ORDERMENU_LIST_TITLE", store.getName());
		Hashtable[] data = buildQuickMenuData(getMenuList2());
		Object model = new DefaultListModel(data);
		getModel().setValue("ORDERMENU_LIST_MODEL", model);

		//Check to see if the cart button should be shown
		List<Hashtable> orderedItems = (List<Hashtable>)DataStore.get("KEY_ORDERED_ITEMS");
		if (orderedItems == null || orderedItems.size() == 0) {
			getModel().setValue("ORDERMENU_CART", true);
		} else {
			getModel().setValue("ORDERMENU_CART", false);
		}
		// Icon downloads start after the list model is set, one per row, each aimed at the form's
		// List component.
		for (int i = 0; i < data.length ; i++) {
			addQuickMenuIcon((com.codename1.ui.List)getModel().getValue("List"), data[i], i);
		}
	}

	/**
	 * Builds one row per quick menu, keyed for the list renderer. QuickMenuKey combines the store
	 * id with the menu's position, so store S1 at position 3 gives S1-QuickMenu3 and icon hashes
	 * are tracked per store. A missing URL or hash becomes an empty string, which addQuickMenuIcon
	 * treats as no image, and every row starts with the generic icon.
	 */
	private Hashtable[] buildQuickMenuData(List<QuickMenuInfo> list) {
		String storePrefix = AppState.getSelectedStore().getIdentifier();
		String defaultIcon = "GenericFoodIcon.png";
		Image defaultImage = ThemeManager.getInstance().getImage(defaultIcon);

		Hashtable[] rows = new Hashtable[list.size()];
		for (int i = 0; i < list.size() ; i++) {
			QuickMenuInfo menuInfo=list.get(i);
			rows[i] = new Hashtable();
			rows[i].put("QuickMenuName",menuInfo.getName());
			rows[i].put("QuickMenuImageUrl",menuInfo.getImageUrl() == null ? "" : menuInfo.getImageUrl());
			rows[i].put("QuickMenuKey",storePrefix+"-QuickMenu" + menuInfo.getPos());
			rows[i].put("QuickMenuIcon",defaultImage);
			rows[i].put("ImageHashCode", menuInfo.getImageHashCode() == null ? "" : menuInfo.getImageHashCode());
		}
		return rows;
	}

	/**
	 * Gets the list of quick menu items, reloading them from the server when
	 * they are missing or out of date. Never returns null.
	 */
	public List<QuickMenuInfo> getMenuList2() {
		Log.p("OrderMenuContainerController.getMenuList() start...");

		// With no stored timestamp only the items are reloaded. With a timestamp older than two
		// hours both items and options are reloaded: three hours gives 10,800,000 ms, which
		// exceeds 7,200,000. Otherwise a null menuItems is filled from MenuItemCache, loading
		// everything first when that cache is empty.
		Long latestUpdate = (Long) DataStore.get("KEY_LATEST_MENU_ITEM_LIST_UPDATE_TIME");

		long now = new Date().getTime();
		boolean refreshItemList = false;
		boolean refreshOptionList = false;

		if (latestUpdate == null) {
			refreshItemList = true;
		} else if (now - latestUpdate > 7200000L) {
			// more than two hours since the last update
			refreshOptionList = true;
			refreshItemList = true;
		} else {
			if (menuItems == null) {
				if (MenuItemCache.getKeys() == null) {
					updateMenuItemList(true);
				}
				menuItems = MenuItemCache.getKeys();
			}
		}

		if (refreshItemList) {
			updateMenuItemList(refreshOptionList);
		}


		List<QuickMenuInfo> itemList = null;

		// A failed load leaves menuItems null, and an empty list is returned in its place.
		if (menuItems == null) {
			Log.p("itemList is null in getMenuList()");
			itemList = new ArrayList<QuickMenuInfo>();
		} else {
			Log.p("OrderMenuContainerController.getMenuList() finished, before return");
			itemList = menuItems;
		}

		return itemList;
	}



	/**
	 * Store menu data locally.
	 * @param loadedQuickMenuCategories A List of the latest menu
	 * items sent by the server.
	 */
	public void setMenuItems(List<QuickMenuInfo> loadedQuickMenuCategories) {
		// The timestamp written here is what getMenuList2 compares against the two-hour limit.
		menuItems = loadedQuickMenuCategories;
		DataStore.put("KEY_LATEST_MENU_ITEM_LIST_UPDATE_TIME", new Date().getTime());
	}

	private List<QuickMenuInfo> menuItems;

}
