/*
 * Keeps one static table from CategoryInfo to the MenuItemInfo options in that category. It is
 * loaded from DataStore under "KEY_MENU_OPTION_LIST" when the class initializes and replaced by
 * setOptionTable, which also stores it back.
 */
package com.ralroBex.playt.menu.model;

import com.ralroBex.playt.core.DataStore;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class MenuOptionCache {

	/* DATA FIELDS */
	
	@SuppressWarnings("unchecked")
	private static Hashtable<CategoryInfo, List<MenuItemInfo>> optionsByCategory = (Hashtable<CategoryInfo, List<MenuItemInfo>>)DataStore.get("KEY_MENU_OPTION_LIST");
	
	/* FUNCTIONS */
	
	public static CategoryInfo findCategoryById(int categoryId) {
		CategoryInfo result = null;
		if (optionsByCategory == null) {
			return result;
		}
		
		// Scans the keys one by one and stops at the first id match. When ids repeat, Hashtable
		// iteration order decides which key is returned.
		Iterator<CategoryInfo> iter = optionsByCategory.keySet().iterator();
		while (iter.hasNext()) {
			CategoryInfo cat = iter.next();
			if (categoryId == cat.getId()) {
				result = cat;
				break;
			}
		}
		
		return result;
	}

	public static List<MenuItemInfo> getOptions(CategoryInfo cat) {
		if (optionsByCategory == null) {
			return new ArrayList<MenuItemInfo>();
		}
		
		// CategoryInfo does not override equals or hashCode, so only the same key instance, such
		// as one returned by findCategoryById, finds its list. Otherwise the result is null.
		return optionsByCategory.get(cat);
	}
	
	public static void setOptionTable(Hashtable optionTable) {
		optionsByCategory = optionTable;
		DataStore.put("KEY_MENU_OPTION_LIST", optionTable);
	}
}
