/*
 * Parses the menu options reply into lists of option items grouped by category. Parsing runs only
 * on success, and a missing element throws an unchecked exception out of the constructor.
 */
package com.ralroBex.playt.request.store;

import com.ralroBex.playt.menu.model.CategoryInfo;
import com.ralroBex.playt.menu.model.MenuItemInfo;
import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import com.codename1.xml.Element;

public class MenuOptionsResponse extends ApiResponse {

    /**
     * A Hashtable keeps no order, so categories come back in no fixed order, and equal category
     * keys overwrite one another.
     */
    private Hashtable<CategoryInfo, List<MenuItemInfo>> optionsByCategory;
    
    public MenuOptionsResponse(String xmlCode) throws ServiceException {
	super(xmlCode);
	if ( isSuccess() ) {
	    parseOptions();
	}
    }
    
    private void parseOptions() {
        optionsByCategory = new Hashtable<>();
        
        // The tag is looked up as "Options" with a capital O; a reply that uses a different case
        // finds nothing and fails on the next line.
        Element menuComponentEl = data.getFirstChildByTagName("Options");
	Vector<Element> optionCategories = menuComponentEl.getChildrenByTagName("category");
	
	for (Element optionCategoryEl : optionCategories) {
	    
	    List<MenuItemInfo> options = new ArrayList<>();
	    
	    CategoryInfo category = new CategoryInfo(optionCategoryEl);
	    
	    Vector<Element> optionItems = optionCategoryEl.getChildrenByTagName("option");
	    for (Element optionEl : optionItems) {
		MenuItemInfo optionInfo = new MenuItemInfo(optionEl);
		options.add(optionInfo);
	    }
	    
	    optionsByCategory.put(category, options);
	}
    }

    public Hashtable<CategoryInfo, List<MenuItemInfo>> getOptionsByCategory() {
	return optionsByCategory;
    }
}
