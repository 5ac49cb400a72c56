/*
 * Provides one shared instance, created when the class is first initialised, that loads the theme
 * resource and serves images and translated strings from it. Neither lookup fails: a missing image
 * or theme gives a 0x0 image, and a missing translation gives the key back.
 */
package com.ralroBex.playt.ui2;


import java.io.IOException;
import java.util.Hashtable;
import com.codename1.io.Log;
import com.codename1.l10n.L10NManager;
import com.codename1.ui.EncodedImage;
import com.codename1.ui.Image;
import com.codename1.ui.util.Resources;

public class ThemeManager {

	private Resources theme;
	/**
	 * The singleton instance
	 */
	private static ThemeManager instance = new ThemeManager();

	/**
	 * The theme resource is loaded once.
	 */
	private ThemeManager() {
		loadTheme();
	}

	/**
	 * Retrieve the singleton instance of the theme manager
	 * 
	 * @return the shared instance
	 */
	public static ThemeManager getInstance() {
		return instance;
	}

	/**
	 * Load the theme resource, logging any failure.
	 */
	private void loadTheme() {		
		try {
			theme = Resources.open("/theme.res");
		} catch (IOException e) {
			// If loading fails, theme stays null and is never loaded again, so every later call to
			// getImage or translate returns its fallback.
			Log.e(e);
		}
	}

	private String currentLanguage(){ 
		return L10NManager.getInstance().getLanguage();
	}
	/**
	 * Return the named resource from the theme, or a 0x0 fallback when it is missing.
	 * 
	 * @param name
	 * @return
	 */
	public Image getImage(String name){
		Image ret = null;
		if (theme != null) {
			ret = theme.getImage(name);
		}
		return ret != null ? ret : EncodedImage.createImage(0, 0);
	}
	
	/**
	 * Pass in the key of the string and look it up in the theme for the current language.
	 * Returns the key itself when no translation is found.
	 * 
	 * @param key
	 * @return
	 */
	public String translate(String key) {
		String ret = null;
		if (theme != null) {
			// The table is looked up on every call for the language the L10NManager reports at
			// that moment, so a language change applies to the next call. For example, a key "ok"
			// with no entry returns "ok".
			Hashtable<String, String> table = theme.getL10N("MainResource", currentLanguage());
			if (table != null) {
				ret = table.get(key);
			}
		}
		return (ret != null) ? ret : key;
	}
	
}
