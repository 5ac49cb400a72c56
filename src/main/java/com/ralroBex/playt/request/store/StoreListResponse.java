/*
 * Parses the store list reply into StoreInfo objects, one for each store element under
 * data/stores. The list is built only on success and stays null otherwise. Any failure while
 * reading stores is rethrown as ServiceException, so no partly built list is ever returned.
 */
package com.ralroBex.playt.request.store;

import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.exception.ServiceException;
import com.ralroBex.playt.request.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import com.codename1.xml.Element;

public class StoreListResponse extends ApiResponse {

    private List<StoreInfo> stores;
    
    public StoreListResponse(String xmlCode) throws ServiceException {
	super(xmlCode);
	if ( isSuccess() ) {
	    parseStores();
	}
    }
    
    private void parseStores() throws ServiceException {
        // The list is created before the try, so a reply with no store children still yields an
        // empty list.
        stores = new ArrayList<>();
        try {
            Element storesEl = data.getFirstChildByTagName("stores");
            
            Vector<Element> storeNodes = storesEl.getChildrenByTagName("store");
            for (Element e : storeNodes) {
                StoreInfo storeInfo = new StoreInfo(e);
                stores.add(storeInfo);
            }

        } catch (Exception ex) {
            // The message is fixed and the cause is not attached, so the specific failure is not
            // passed on to callers.
            throw new ServiceException("Cannot build store list");
        }
        
    }

    public List<StoreInfo> getStores() {
	return stores;
    }
}
