/*
 * Keeps one static map from QuickMenuInfo keys to menu item lists. It is loaded from DataStore
 * under "KEY_MENU_ITEM_HASHTABLE" when the class initializes, and setMenuItemMap replaces it in
 * memory and in DataStore together.
 */
package com.ralroBex.playt.menu.model;

import com.ralroBex.playt.core.DataStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuItemCache {
	
	@SuppressWarnings("unchecked")
	private static HashMap<QuickMenuInfo, List<MenuItemInfo>> menuItemsByKey = (HashMap<QuickMenuInfo, List<MenuItemInfo>>)DataStore.get("KEY_MENU_ITEM_HASHTABLE");
	
	public static List<QuickMenuInfo> getKeys(){
		if (menuItemsByKey == null) {
			return new ArrayList<QuickMenuInfo>();
		} else {
			// Returns a new list, so callers can change it without touching the map.
			return new ArrayList<QuickMenuInfo>(menuItemsByKey.keySet());
		}
	}
	
	public static List<MenuItemInfo> getMenuItems(QuickMenuInfo quickMenuInfo) {
		if (menuItemsByKey == null) {
			return new ArrayList<MenuItemInfo>();
		} else {
			// Gives null for a key with no entry, but an empty list when no map is loaded at all.
			return menuItemsByKey.get(quickMenuInfo);
		}
	}

	public static void setMenuItemMap(HashMap menuItemMap) {
		menuItemsByKey = menuItemMap;
		DataStore.put("KEY_MENU_ITEM_HASHTABLE", menuItemMap);
	}
}
