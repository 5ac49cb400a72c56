/*
 * Clears parts of the persisted DataStore state and the in-memory AppState, grouped by how much of
 * the session is being dropped.
 */
package com.ralroBex.playt.core;

import java.util.ArrayList;

public class StateReset {

    public static void clearMenuCache(){
        //Forcing refresh of item list
        DataStore.put("KEY_LATEST_MENU_ITEM_LIST_UPDATE_TIME", null);
        DataStore.put("KEY_MENU_ITEM_HASHTABLE", null);
        DataStore.put("KEY_MENU_OPTION_LIST", null);        
    }
    
    //reset AppState
    public static void reset(int level){
        // Level 1 drops only the user. Level 2 drops the store, the menu cache and the current
        // order but keeps the user. Any other level does nothing.
        switch(level){
            case 1:{
                clearUser();
                break;
            }
            case 2:{
                clearStore();
                clearMenuCache();
                clearOrder();
                break;
            }
            default:
                break;
        }
    }

    public static void clearOrder(){
        // Writes an empty list rather than null. AppController registers the menu form as a
        // listener on this key.
        DataStore.put("KEY_ORDERED_ITEMS", new ArrayList());
        
        AppState.putCached("SELECTED_ITEM",null);
        AppState.putCached("ORDERED_OPTION_LIST",null);     
        AppState.putCached("AVAILABLE_DEALS",null);     
        AppState.putCached("SELECTED_DEAL",null);     

    }
    public static void clearStore(){
        DataStore.put("StoreInfo", null);
        AppState.setSelectedStore(null);
    }
    public static void clearUser(){
        DataStore.put("UserInfo", null);
        AppState.setUser(null);
    }    
}
