/*
 * Wraps a list of stores and hides any store farther away than a limit read from AppSettings when
 * the filter is built; stores within the limit still go through the default text check.
 */
package com.ralroBex.playt.cart;

import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.codename1.ui.list.FilterProxyListModel;
import com.codename1.ui.list.ListModel;

public class PriceLimitFilter<T> extends FilterProxyListModel<StoreInfo> {
        private double maxDistance = Double.MAX_VALUE;
        public PriceLimitFilter(ListModel<StoreInfo> items) {
            super(items);
            // A distance equal to the limit still passes.
            maxDistance = AppSettings.getValidDistance().intValue();
        }
        
        @Override
        protected boolean check(Object o, String text) {
            boolean retval;
            // Every item is cast to StoreInfo, so the wrapped model must hold only stores.
            StoreInfo store = (StoreInfo)o;
            if(maxDistance < store.getDistance()){
                retval = false;
            }else{
                retval = super.check(o, text);
            }  
            return retval;
        }
        
    }
