package com.ralroBex.playt.core;

import com.ralroBex.playt.request.base.ApiRequest;
import com.ralroBex.playt.ui.LoadingAnimation;

import java.io.IOException;

public class ApiRequester {

    public static String sendRequest(String serverUrl, ApiRequest request, boolean showLoading) throws Exception {
        ApiSigner.signParams(request.getXml());
        
        return post(serverUrl, request.toString(), showLoading);
    }

    public static String post(String url, String request, boolean showLoading) throws IOException {

        com.codename1.m.k loadingAnimation = null;

        if (showLoading) {
            loadingAnimation = new LoadingAnimation().showDialog();
        }

        TextBodyRequest req = new TextBodyRequest(request);
        req.k(url);
        req.a(90000);
        req.a(true);
        req.i("text/plain; charset=UTF-8");
        req.c(true);

        if (loadingAnimation != null) {
            req.a(loadingAnimation);
        }

        com.codename1.e.n.e().a(req);

        if (req.Error != null) {
            throw req.Error;
        }
        
        String contentType = req.M();
        
        String response;
        
        if (req.e() == null) {
            response = "";
        } else {
            String charSet;

            if (contentType == null || contentType.indexOf("charset=") == -1) {
                charSet = "UTF-8";
            } else {
                charSet = contentType.substring(contentType.indexOf("charset=") + "charset=".length());
            }
            
            response = new String(req.e(), charSet);
            com.codename1.e.l.a(response);
        }
       
        return response;
    }
}
