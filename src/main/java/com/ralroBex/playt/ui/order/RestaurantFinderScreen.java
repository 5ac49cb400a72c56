package com.ralroBex.playt.ui.order;

import com.codename1.m.af;
import com.codename1.m.h_2;
import com.codename1.m.i_2;
import com.codename1.m.u;
import com.ralroBex.playt.actions.ActionKeys;
import com.ralroBex.playt.core.AppState;
import com.ralroBex.playt.core.GeoUtils;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.cart.PriceLimitFilter;
import com.ralroBex.playt.controllers2.BaseController;
import com.ralroBex.playt.view.controllers.screens.account.forms.TripRowRenderer;
import com.ralroBex.playt.ui.TitleContainer;
import com.ralroBex.playt.widgets.icons.BackButton;
import com.ralroBex.playt.widgets.icons.RefreshButton;

import java.util.List;
import java.util.Vector;

/**
 * Lists the known stores below a search field. Changing the search text re-filters the list.
 */
public class RestaurantFinderScreen extends BaseController {
	
    private TitleContainer titleSection;

    private com.codename1.m.c_2 logoLabel;
    private com.codename1.m.c_2 listSection;

    private i_2 contentPanel;
    private af storeDropdown;
    private u<Object> storeList;

    private PriceLimitFilter<StoreInfo> storeListModel;
    
    private com.codename1.m.f.d<StoreInfo> storeData;

    private TitleContainer getTitleSection() {
        if (titleSection == null) {
            titleSection = new TitleContainer("Restaurant Finder");
            titleSection.a((Object) "West", (h_2) getLogoLabel());
            titleSection.a((Object) "East", (h_2) getListSection());
        }
        return titleSection;
    }

    private com.codename1.m.c_2 getLogoLabel() {
        if (logoLabel == null) {
            logoLabel = new BackButton(ActionKeys.GOTO_USER_HOME_SCREEN);
        }
        return logoLabel;
    }

    private com.codename1.m.c_2 getListSection() {
        if (listSection == null) {
            listSection = new RefreshButton(ActionKeys.RESTAURANT_FINDER_REFRESH);
        }
        return listSection;
    }

    private i_2 getContentPanel() {
        if (contentPanel == null) {
            contentPanel = new i_2();
            contentPanel.a(new com.codename1.m.e.a_2());
            contentPanel.a((Object) "North", (h_2)getStoreDropdown());
            contentPanel.a((Object) "Center", (h_2) getStoreList());
            contentPanel.aH().h(0xff);
            contentPanel.aH().a(0x00fff7ec);
        }
        return contentPanel;
    }

    private af getStoreDropdown() {
        if (storeDropdown == null) {
            storeDropdown = new af();
            // Re-filter the store list whenever the search text changes
            storeDropdown.a(new com.codename1.m.b.d() {
				
				@Override
				public void a(int index, int price) {
					// Looks up the model through the field when the event fires, so it always
					// filters whichever model onShow installed last.
					getStoreListModel().a(getStoreDropdown().s());
				}
			});
        }
        return storeDropdown;
    }

    private u<Object> getStoreList() {
        if (storeList == null) {
            storeList = new u<Object>();
            storeList.aH().h(0);
            storeList.aI().h(0);
            storeList.aK().h(0);
            storeList.a(new TripRowRenderer());
        }
        return storeList;
    }
    
    private PriceLimitFilter<StoreInfo> getStoreListModel() {
        if (storeListModel == null) {
            // Reached only before the first onShow. onShow replaces this instance with one built
            // over the current stores.
            storeListModel = new PriceLimitFilter<StoreInfo>(null);
        }
        return storeListModel;
    }

    @Override
    public void setValue(String key, Object value) {
        if ("STORE_LIST_MODEL".equals(key)) {
            // The passed value is not read. This key only re-runs the filter with the current
            // search text.
            getStoreListModel().a(getStoreDropdown().s());
        }
    }

    @Override
    protected void buildLayout() {
        getRootContainer().a(new com.codename1.m.e.a_2());
        getRootContainer().a((Object) "North", (h_2)getTitleSection());
        getRootContainer().a((Object) "Center", (h_2)getContentPanel());
        setBackAction(ActionKeys.GOTO_USER_HOME_SCREEN);
    }

    @Override
    protected void onShow() {
    	List<StoreInfo> stores = AppState.getStores();
    	
    	// A missing store list becomes an empty one, so the models are never built over null.
    	// Sorting runs only on a non-null list.
    	if (stores == null)
    		stores = new Vector<StoreInfo>();
    	else {
    		GeoUtils.sortByCurrentLocation(stores);
    	}
    	// Fresh models are built on every show, so filter state from an earlier visit does not
    	// carry over.
    	storeData = new com.codename1.m.f.d<StoreInfo>(stores);
    	storeListModel = new PriceLimitFilter<StoreInfo>(storeData);
        getStoreDropdown().b("");
        
        // Uses the field assigned just above, so the list and the search listener share one model
        // instance.
        getStoreList().a(storeListModel);
    }

    @Override
    public Object getValue(String key) {
        return null;
    }
    
    @Override
    public void bindView(com.codename1.m.b.b_2 b) {
        bind(b);
        // The store list gets the same binder as the screen.
        getStoreList().a(b);
    }

}
