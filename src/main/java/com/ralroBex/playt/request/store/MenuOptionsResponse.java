package com.ralroBex.playt.request.store;

import com.codename1.o.a_2;
import com.ralroBex.playt.menu.model.CategoryInfo;
import com.ralroBex.playt.menu.model.MenuItemInfo;
import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class MenuOptionsResponse extends ApiResponse {

    private Hashtable<CategoryInfo, List<MenuItemInfo>> optionsByCategory;
    
    /**
     * On a failed reply the table stays null.
     */
    public MenuOptionsResponse(String xmlCode) throws ServiceException {
	super(xmlCode);
	if ( isSuccess() ) {
	    parseOptions();
	}
    }
    
    /**
     * A Hashtable keeps no order, so categories come back in no set sequence.
     */
    private void parseOptions() {
        optionsByCategory = new Hashtable<>();
        
        // The section name starts with a capital letter, unlike the other sections.
        a_2 menuComponentEl = data.e("Options");
	Vector<a_2> optionCategories = menuComponentEl.f("category");
	
	for (a_2 optionCategoryEl : optionCategories) {
	    
	    List<MenuItemInfo> options = new ArrayList<>();
	    
	    CategoryInfo category = new CategoryInfo(optionCategoryEl);
	    
	    Vector<a_2> optionItems = optionCategoryEl.f("option");
	    for (a_2 optionEl : optionItems) {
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
