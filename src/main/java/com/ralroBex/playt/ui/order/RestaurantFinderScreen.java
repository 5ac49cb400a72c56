/*
 * Lists the stores from AppState and narrows the list as the user types. onShow sorts the stores
 * with GeoUtils.sortByCurrentLocation, wraps them in a DefaultListModel, wraps that in a
 * PriceLimitFilter, clears the search text and installs the filter as the list's model. Every
 * change to the search field calls filter with the current text, and setValue with
 * STORE_LIST_MODEL applies that text again. bindView sends list selections, as well as the bound
 * commands, to the same listener.
 */
package com.ralroBex.playt.ui.order;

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
import com.codename1.ui.Button;
import com.codename1.ui.Container;
import com.codename1.ui.TextField;
import com.codename1.ui.events.ActionListener;
import com.codename1.ui.events.DataChangedListener;
import com.codename1.ui.layouts.BorderLayout;
import com.codename1.ui.list.DefaultListModel;

public class RestaurantFinderScreen extends BaseController {
	
    private TitleContainer titleSection;

    private Button backButton;
    private Button refreshButton;

    private Container contentPanel;
    private TextField searchField;
    private com.codename1.ui.List<Object> storeList;

    /**
     * The filtered view that the list shows; onShow replaces it with a new one over fresh data
     * each time.
     */
    private PriceLimitFilter<StoreInfo> storeListModel;
    
    /**
     * Holds the stores from the latest onShow; the filter in storeListModel wraps this model.
     */
    private DefaultListModel<StoreInfo> storeData;

    private TitleContainer getTitleSection() {
        if (titleSection == null) {
            titleSection = new TitleContainer("Restaurant Finder");
            titleSection.addComponent("West", getBackButton());
            // Back sits on the West side and refresh on the East side of the title.
            titleSection.addComponent("East", getRefreshButton());
        }
        return titleSection;
    }

    private Button getBackButton() {
        if (backButton == null) {
            backButton = new BackButton(ActionKeys.GOTO_USER_HOME_SCREEN);
        }
        return backButton;
    }

    private Button getRefreshButton() {
        if (refreshButton == null) {
            refreshButton = new RefreshButton(ActionKeys.RESTAURANT_FINDER_REFRESH);
        }
        return refreshButton;
    }

    private Container getContentPanel() {
        if (contentPanel == null) {
            contentPanel = new Container();
            contentPanel.setLayout(new BorderLayout());
            contentPanel.addComponent("North", getSearchField());
            contentPanel.addComponent("Center", getStoreList());
            // A background transparency of 0xff makes the panel fully opaque, so its own
            // background color fills it.
            contentPanel.getStyle().setBgTransparency(0xff);
            contentPanel.getStyle().setBgColor(0x00fff7ec);
        }
        return contentPanel;
    }

    private TextField getSearchField() {
        if (searchField == null) {
            searchField = new TextField();
            // Re-filter the store list whenever the search text changes
            searchField.addDataChangedListener(new DataChangedListener() {
				
				@Override
				public void dataChanged(int type, int index) {
					// Reads both the field and the model through the getters, so it filters
					// whatever model storeListModel holds at that moment, including one installed
					// by a later onShow.
					getStoreListModel().filter(getSearchField().getText());
				}
			});
        }
        return searchField;
    }

    private com.codename1.ui.List<Object> getStoreList() {
        if (storeList == null) {
            storeList = new com.codename1.ui.List<Object>();
            storeList.getStyle().setBgTransparency(0);
            storeList.getPressedStyle().setBgTransparency(0);
            storeList.getSelectedStyle().setBgTransparency(0);
            // Transparent in all three states, with rows drawn by TripRowRenderer.
            storeList.setRenderer(new TripRowRenderer());
        }
        return storeList;
    }
    
    private PriceLimitFilter<StoreInfo> getStoreListModel() {
        if (storeListModel == null) {
            storeListModel = new PriceLimitFilter<StoreInfo>(null);
        }
        return storeListModel;
    }

    @Override
    public void setValue(String key, Object value) {
        if ("STORE_LIST_MODEL".equals(key)) {
            // The value passed in is not read; the current search text is applied again to the
            // model already held.
            getStoreListModel().filter(getSearchField().getText());
        }
    }

    @Override
    protected void buildLayout() {
        getRootContainer().setLayout(new BorderLayout());
        getRootContainer().addComponent("North", getTitleSection());
        getRootContainer().addComponent("Center", getContentPanel());
        setBackAction(ActionKeys.GOTO_USER_HOME_SCREEN);
    }

    @Override
    protected void onShow() {
    	List<StoreInfo> stores = AppState.getStores();
    	
    	// Without stores in AppState, an empty Vector gives the list an empty model; only a
    	// non-null list is sorted by location.
    	if (stores == null)
    		stores = new Vector<StoreInfo>();
    	else {
    		GeoUtils.sortByCurrentLocation(stores);
    	}
    	storeData = new DefaultListModel<StoreInfo>(stores);
    	// The new filter is stored in the field before the search text is cleared, so the text
    	// listener, which reads storeListModel, works on the new data.
    	storeListModel = new PriceLimitFilter<StoreInfo>(storeData);
        getSearchField().setText("");
        
        // The list gets the filter model, not storeData, so it shows what the filter lets through.
        getStoreList().setModel(storeListModel);
    }

    @Override
    public Object getValue(String key) {
        return null;
    }
    
    @Override
    public void bindView(ActionListener b) {
        bind(b);
        // The extra listener on the store list makes list selections reach b as well as the
        // commands bound by bind.
        getStoreList().addActionListener(b);
    }

}
