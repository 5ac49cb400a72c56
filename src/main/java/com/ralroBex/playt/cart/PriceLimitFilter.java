package com.ralroBex.playt.cart;

import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.codename1.ui.list.FilterProxyListModel;
import com.codename1.ui.list.ListModel;

/**
 * Store filter that drops stores whose distance exceeds the limit before applying the base text
 * match.
 */
public class PriceLimitFilter<T> extends FilterProxyListModel<StoreInfo> {
        private double maxPrice = Double.MAX_VALUE;
        public PriceLimitFilter(ListModel<StoreInfo> items) {
            super(items);
            // intValue drops the fraction, e.g. 5.9 becomes 5. A distance equal to the limit still
            // passes.
            maxPrice = AppSettings.getValidDistance().intValue();
        }
        
        @Override
        protected boolean check(Object o, String text) {
            boolean retval;
            StoreInfo store = (StoreInfo)o;
            if(maxPrice < store.getDistance()){
                retval = false;
            }else{
                retval = super.check(o, text);
            }  
            return retval;
        }
        
    }
