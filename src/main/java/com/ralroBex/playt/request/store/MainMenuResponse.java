/*
 * Parses the main menu reply into quick menus, each mapped to its ordered quick items. Parsing
 * runs only on success, so the map is null after a failed reply. A missing menuSets element throws
 * an unchecked exception from the constructor, and it is not wrapped in ServiceException.
 */
package com.ralroBex.playt.request.store;

import com.ralroBex.playt.menu.model.MenuItemInfo;
import com.ralroBex.playt.menu.model.QuickMenuInfo;
import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;
import com.codename1.xml.Element;

public class MainMenuResponse extends ApiResponse {

    /**
     * A LinkedHashMap keeps the quick menus in the order the server sent them.
     */
    private LinkedHashMap<QuickMenuInfo, List<MenuItemInfo>> quickMenuSets;
    
    public MainMenuResponse(String xmlCode) throws ServiceException {
	super(xmlCode);
	// When this check fails, quickMenuSets stays null, and getQuickMenuKeys would then throw.
	if ( isSuccess() ) {
	    parseMenuSets();
	}
    }
    
    private void parseMenuSets() {
        quickMenuSets = new LinkedHashMap<>();
        
        Element menuComponentEl = data.getFirstChildByTagName("menuSets");
	Vector<Element> quickMenus = menuComponentEl.getChildrenByTagName("quickMenu");
	
	// If two QuickMenuInfo keys are equal by their equals method, the later item list replaces the
	// earlier one.
	for (Element quickMenuEl : quickMenus) {
	    
	    List<MenuItemInfo> menuItems = new ArrayList<>();
	    
	    QuickMenuInfo quickMenu = new QuickMenuInfo(quickMenuEl);
	    
	    Vector<Element> quickMenuItems = quickMenuEl.getChildrenByTagName("orderedQuickItem");
	    for (Element quickItemEl : quickMenuItems) {
		MenuItemInfo mi = new MenuItemInfo(quickItemEl);
		menuItems.add(mi);
	    }
	    
	    quickMenuSets.put(quickMenu, menuItems);
	}
    }

    public LinkedHashMap<QuickMenuInfo, List<MenuItemInfo>> getQuickMenuSets() { return quickMenuSets; }
    
    /**
     * Returns a fresh list of the keys in insertion order, so changing it leaves the map
     * untouched; getQuickMenuSets, by contrast, returns the live map.
     */
    public List<QuickMenuInfo> getQuickMenuKeys() {
	List<QuickMenuInfo> list = new ArrayList<>();
	list.addAll(quickMenuSets.keySet());
	return list;
    }
}
