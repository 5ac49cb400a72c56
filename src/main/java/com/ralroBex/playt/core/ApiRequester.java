/*
 * Signs an ApiRequest's XML and posts its text to a server through the Codename One network queue,
 * blocking until the reply arrives and returning it as a decoded string. sendRequest lets
 * ApiSigner rewrite the request's attributes, then hands the serialized request to post. post
 * builds a TextBodyRequest, optionally ties a loading dialog to its completion, and rethrows any
 * IOException that TextBodyRequest captured.
 */
package com.ralroBex.playt.core;

import com.ralroBex.playt.request.base.ApiRequest;
import com.ralroBex.playt.ui.LoadingAnimation;

import java.io.IOException;
import com.codename1.io.Log;
import com.codename1.io.NetworkManager;
import com.codename1.ui.Dialog;

public class ApiRequester {

    public static String sendRequest(String serverUrl, ApiRequest request, boolean showLoading) throws Exception {
        // Signing must run before toString so that the encrypted attributes are part of the posted
        // body.
        ApiSigner.signParams(request.getXml());
        
        return post(serverUrl, request.toString(), showLoading);
    }

    public static String post(String url, String request, boolean showLoading) throws IOException {

        Dialog loadingAnimation = null;

        if (showLoading) {
            loadingAnimation = new LoadingAnimation().showDialog();
        }

        TextBodyRequest req = new TextBodyRequest(request);
        req.setUrl(url);
        // 90000 ms gives the request a ninety-second timeout.
        req.setTimeout(90000);
        req.setPost(true);
        req.setContentType("text/plain; charset=UTF-8");
        req.setDuplicateSupported(true);

        if (loadingAnimation != null) {
            // The dialog is disposed when the request completes, so post never closes it itself.
            req.setDisposeOnCompletion(loadingAnimation);
        }

        // Blocks the caller until the request finishes or is killed.
        NetworkManager.getInstance().addToQueueAndWait(req);

        // TextBodyRequest stores its IOException instead of reporting it, so it is rethrown here
        // to the caller.
        if (req.Error != null) {
            throw req.Error;
        }
        
        String contentType = req.getResponseContentType();
        
        String response;
        
        // A reply with no body yields an empty string rather than null.
        if (req.getResponseData() == null) {
            response = "";
        } else {
            String charSet;

            if (contentType == null || contentType.indexOf("charset=") == -1) {
                charSet = "UTF-8";
            } else {
                // Everything after "charset=" is taken as the charset name, e.g. "text/xml;
                // charset=ISO-8859-1" gives "ISO-8859-1".
                charSet = contentType.substring(contentType.indexOf("charset=") + "charset=".length());
            }
            
            response = new String(req.getResponseData(), charSet);
            Log.p(response);
        }
       
        return response;
    }
}
