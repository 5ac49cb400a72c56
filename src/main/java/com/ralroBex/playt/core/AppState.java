/*
 * Static, in-memory session state: the user, the store list, the selected store, a loyalty option
 * and a string-keyed cache of arbitrary objects. ServerCalls fills it and StateReset clears parts
 * of it. Every getter returns null until its setter has run.
 */
package com.ralroBex.playt.core;

import com.ralroBex.playt.menu.model.Option;
import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.menu.model.UserInfo;

import java.util.HashMap;
import java.util.List;

public class AppState {
    private static StoreInfo selectedStore;
    private static UserInfo user;
    private static List<StoreInfo> stores;
    private static Option loyalty;
    /**
     * Not synchronized. An absent key and a key stored as null both read back as null, which is
     * how StateReset clears entries.
     */
    private static HashMap<String,Object> cache = new HashMap<String, Object>();
    
    public static StoreInfo getSelectedStore(){
        return selectedStore;
    }
    
    public static Object getCached(String key){
        return cache.get(key);
    }
    
    public static void setSelectedStore(StoreInfo store){
        selectedStore = store;
    }
    
    public static void setLoyalty(Option o){
        loyalty = o;
    }
    
    public static void setUser(UserInfo u){
        user = u;
    }

    public static void putCached(String key, Object obj){
        cache.put(key, obj);
    }
    
    public static void setStores(List<StoreInfo> s){
        stores = s;
    }
    
    public static UserInfo getUser(){
        return user;
    }
    
    public static List<StoreInfo> getStores(){
        return stores;
    }
    
    public static Option getLoyalty(){
        return loyalty;
    }
}
