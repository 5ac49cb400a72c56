/*
 * Persistent settings kept in DataStore under fixed keys, each read lazily. A getter that finds no
 * stored value uses a built-in default and writes it back, so later reads and other DataStore
 * users see the same value. The defaults are demo mode off, auto login on, and a valid distance of
 * DEFAULT_VALID_DISTANCE.
 */
package com.ralroBex.playt.core;

public class AppSettings {

	public static final Integer DEFAULT_VALID_DISTANCE = 200;
	public static boolean demoModeOverride = false;
	public static boolean autoLoginOverride = false;
	
	public static void setValidDistance(int distance) {
		DataStore.put("NAME_VALID_DISTANCE", Integer.valueOf(distance));
	}
	
	public static void setDemoUrl(String url) {
		DataStore.put("NAME_DEMO_URL", url);
	}
	
	public static void setDemoMode(boolean enabled) {
		DataStore.put("NAME_ENABLE_DEMO_MODE", Boolean.valueOf(enabled));
	}
	
	public static boolean isDemoMode() {
		Boolean mode = (Boolean) DataStore.get("NAME_ENABLE_DEMO_MODE");
		if(mode == null) {
			mode = false;
			setDemoMode(mode);

		}
		
		return mode;
	}
	
	public static String getDemoUrl() {
		String demoUrl = (String) DataStore.get("NAME_DEMO_URL");
		if(demoUrl == null) {
			demoUrl = "http://portal.example:2899/wsp";
			setDemoUrl("http://portal.example:2899/wsp");
		}

		return demoUrl;
	}
	
	
	public static void setAutoLogin(boolean enabled) {
		DataStore.put("NAME_ENABLE_AUTO_LOGIN", Boolean.valueOf(enabled));
	}
	
	public static boolean isAutoLogin() {
		Boolean mode = (Boolean) DataStore.get("NAME_ENABLE_AUTO_LOGIN");
		if(mode == null) {
			// Auto login defaults to enabled, unlike demo mode, so a fresh install with nothing
			// stored reports it as on.
			mode = true;
			setAutoLogin(mode);
			
		}
		
		return mode;
	}

	public static Integer getValidDistance() {
		Integer distance = (Integer) DataStore.get("NAME_VALID_DISTANCE");
		if(distance == null) {
			distance = DEFAULT_VALID_DISTANCE;
			setValidDistance(distance);
		}

		return distance;
	}
	
	
}
