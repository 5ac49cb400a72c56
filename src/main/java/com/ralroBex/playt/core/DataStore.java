/*
 * Keeps application values in Codename One Storage under string keys. Each time put writes a key,
 * it calls reload on every Reloadable registered for that key. One lazily created Storage instance
 * is shared by all methods, while the listeners live only in memory. The typed getters cast
 * whatever is stored under fixed keys, so those keys must have been written with matching types.
 */
package com.ralroBex.playt.core;

import com.ralroBex.playt.menu.model.StoreInfo;
import com.ralroBex.playt.menu.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import com.codename1.io.Storage;

/**
 * Use this class to store data throughout the application and to notify
 * listeners when a stored value changes.
 * 
 */
public class DataStore {
    /**
     * size reads this field directly, so another method must already have created it through
     * getStorage.
     */
    private static Storage storage;
    /**
     * Maps a store key to its listeners in registration order. A listener added twice is notified
     * twice.
     */
    private static Hashtable<String, List<Reloadable>> listeners = new Hashtable<String, List<Reloadable>>();

    public static Object get(String key) {
        // A missing key returns null without attempting a read.
        return getStorage().exists(key) ? getStorage().readObject(key) : null;
    }

    public static void clear() {
        getStorage().clearStorage();
    }
    
    /**
     * Stores a Map holding "LATITUDE" and "LONGITUDE" as boxed Doubles under the key that
     * getGpsLocation reads. This also notifies that key's listeners.
     */
    public static void saveGps(double latitude, double longitude ){
        Map coordinates = new HashMap();
        
        coordinates.put("LATITUDE", latitude);
        coordinates.put("LONGITUDE", longitude);
        
        DataStore.put("KEY_USER_GPS", coordinates);
    }

    /**
     * Add a listener for content by a value in the datastore.
     * 
     * @param storeKey the mapping key
     * @param listener the reloadable to be notified when a value for the given
     * mapping key changes.
     */
    public static void addListener(String storeKey, Reloadable listener) {
        List<Reloadable> list = listeners.get(storeKey);
        if (list == null) {
            list = new ArrayList<Reloadable>();
            list.add(listener);
            listeners.put(storeKey, list);
        } else {
            list.add(listener);
            listeners.put(storeKey, list);
        }
    }

    public static void put(String key, Object value) {
        // The write happens before notification, so a listener that reads the key inside reload
        // sees the new value. Listeners run synchronously on the calling thread.
        getStorage().writeObject(key, value);

        if (listeners.containsKey(key)) {
            for (Reloadable reloadable : listeners.get(key)) {
                reloadable.reload();
            }
        }
    }

    public static int size() {
        return storage.listEntries().length;
    }
    
    
    public static UserInfo getUserInfo(){
        return (UserInfo) DataStore.get("UserInfo");
    }
    
    public static StoreInfo getStoreInfo(){
        return (StoreInfo) DataStore.get("StoreInfo");
    }
    
    public static Map<String, Double> getGpsLocation(){
        return (Map) DataStore.get("KEY_USER_GPS");
    }
    
    private static Storage getStorage() {
        if (storage == null) {
            storage = new Storage();
        }
        return storage;
    }
}
