/*
 * Process-wide holder of the web service URL that logs each ApiRequest and passes it with that URL
 * to ApiRequester.sendRequest, returning the response string. The URL is fixed when the single
 * instance is first created, so switching between demo and live mode takes effect only on creation
 * or after a reset.
 */
package com.ralroBex.playt.menu.model;

import com.ralroBex.playt.core.ApiRequester;
import com.ralroBex.playt.core.AppSettings;
import com.ralroBex.playt.request.base.ApiRequest;
import com.codename1.io.Log;

public class WebService {

    private static WebService instance;
    // The URL of the webservice that should be used
    private String url = "http://service.example:2899/wsp";
    private static boolean enabled = true;

    public static WebService getInstance() {
        return WebService.getInstance(AppSettings.isDemoMode());
    }

    /**
     * newUrl is applied only when no instance exists yet; later calls return the existing instance
     * and ignore it, so creating in demo mode and then asking for live mode still yields the demo
     * URL.
     */
    public static WebService getInstance(String newUrl) {
        if (instance == null) {
            instance = new WebService();
            instance.url = newUrl;
        }
        return instance;

    }

    public static WebService getInstance(boolean demoMode) {
        String newUrl;

        if (demoMode) {
            newUrl = AppSettings.getDemoUrl();
        } else {
            newUrl = "http://service.example:2899/wsp";
        }
        return getInstance(newUrl);
    }

    public static WebService getInstance(boolean demoMode, boolean reset) {
        // Dropping the instance makes the following getInstance build a new one with the URL
        // chosen by demoMode.
        if (reset && instance != null) {
            instance = null;
        }
        return getInstance(demoMode);
    }

    public String send(ApiRequest apiRequest) throws Exception {
        Log.p(apiRequest.toString());
        // Always passes true for the loading flag; the two-argument overload lets the caller
        // choose.
        return ApiRequester.sendRequest(this.url, apiRequest, true);
    }

    public String send(ApiRequest apiRequest, boolean showLoading) throws Exception {
        Log.p(apiRequest.toString());
        return ApiRequester.sendRequest(this.url, apiRequest, showLoading);
    }

}
