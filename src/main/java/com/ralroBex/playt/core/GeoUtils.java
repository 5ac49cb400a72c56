/*
 * Computes great-circle distances with the haversine formula and orders store lists by distance
 * from a point. The point is either given or taken from the GPS location in DataStore. Sorting
 * first writes each store's distance onto the store, then reorders the list in place.
 */
package com.ralroBex.playt.core;

import com.ralroBex.playt.menu.model.StoreInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.codename1.util.MathUtil;

public class GeoUtils {
    static double earthRadius = 6378137; //metres
    private static double toRadians(double degrees){
        return Math.PI * degrees/180;
    }
    /**
     * Calculates the distance (km) between two pairs of points.
     */
    public static double distanceKm(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLat = toRadians(latitude2 - latitude1);
        double dLon = toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
            Math.cos(toRadians(latitude1)) * Math.cos(toRadians(latitude2)) *
            Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * MathUtil.atan2 (Math.sqrt(a), Math.sqrt(1-a));
        // d is in metres. The cast in the return applies to d alone, so 12345.9 m becomes 12345,
        // then 1234 by integer division, then 12.34 km.
        double d = earthRadius * c;
        
        //truncate to whole metres, then keep 2 decimal places of a kilometre
        return (int) d / 10 / 100.0;
    }
    
    /**
     * Sorts a list of StoreInfo objects according to distance specified by latitude and longitude.
     * To perform the sort the StoreInfo objects in the list must be initialized with latitude
     * and longitude data.
     * @param latitude
     * @param longitude
     * @param stores 
     */
    public static void sortByDistance(double latitude, double longitude, List<StoreInfo> stores){
        //calculate distance for each store
        for (Iterator<StoreInfo> iter = stores.iterator(); iter.hasNext();) {
            StoreInfo store = iter.next();
            store.setDistance(distanceKm(latitude, longitude, store.getLatitude(), store.getLongitude()));
        }

        // Sorts ascending by the distances just set. Equal distances compare as 0, and
        // Collections.sort keeps such stores in their prior order.
        Collections.sort(stores,
            new Comparator() {
                public int compareByDistance(StoreInfo a, StoreInfo b){
                    return (a.getDistance() < b.getDistance()? -1:  (a.getDistance() > b.getDistance()? 1: 0));
                }

                public int compare(Object a, Object b){
                    return compareByDistance((StoreInfo)a, (StoreInfo)b);
                }
            }
        );        
    }
    
    public static void sortByCurrentLocation(List<StoreInfo> stores){
        Map<String, Double> map = DataStore.getGpsLocation();
        // With no stored location the list is left unsorted. A non-null map must hold both keys,
        // since a missing one would unbox null.
        if(map != null){
            Double la = map.get("LATITUDE");
            Double ln = map.get("LONGITUDE");
            sortByDistance(la.doubleValue(), ln.doubleValue(), stores);
        }
    }
}
