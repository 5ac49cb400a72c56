/*
 * Base for every outgoing API call: the constructor builds a request root element with fixed
 * header attributes and a parameters child. It then adds three common parameters. Subclasses call
 * super first and then append their own values through addParameter, which writes into the same
 * parameters element already attached to the root. Parameters therefore appear in the order
 * deviceIdentifier, customerMode, loginEmailId, followed by those the subclass adds.
 */
package com.ralroBex.playt.request.base;

import com.ralroBex.playt.actions.DeviceConstants;
import com.ralroBex.playt.core.AppSettings;

import java.util.Date;
import com.codename1.io.Preferences;
import com.codename1.xml.Element;

public abstract class ApiRequest extends BaseMessage {
    
    /**
     * Read once, when the class loads, from stored preferences; if no DeviceId__$ entry exists,
     * the default -1 is sent as "-1".
     */
    private static final String deviceId = String.valueOf( Preferences.get("DeviceId__$", -1L) );

    protected Element parameters;

    
    public ApiRequest(String loginEmailId) {
        xml = new Element("request");
        xml.setAttribute("apiVersion", "2.0");
        xml.setAttribute("apiKey", "YOUR_API_KEY");
        xml.setAttribute("clientId", "YOUR_CLIENT_ID");
        xml.setAttribute("apiCategory", "playt");
        xml.setAttribute("locale", DeviceConstants.LOCALE);
        xml.setAttribute("requestTimestamp", new Date().toString());
        // getApiName runs here, inside the base constructor, before any subclass field is
        // initialised, so overrides must return a value that does not depend on subclass state.
        xml.setAttribute("apiName", getApiName());
        
        parameters = new Element("parameters");
        addParameter("deviceIdentifier", deviceId);
        addParameter("customerMode", String.valueOf( getCustomerMode() ));
        addParameter("loginEmailId", loginEmailId);
        // The parameters element is attached here, but later addParameter calls still reach it
        // because they add to the same object.
        xml.addChild(parameters);
    }
    
    /**
     * Demo mode takes priority: demoModeOverride gives 1, otherwise autoLoginOverride gives 2, and
     * 0 means neither flag is set.
     */
    private int getCustomerMode() {
        if ( AppSettings.demoModeOverride ) {
            return 1;
        } else {
            if ( AppSettings.autoLoginOverride ) {
                return 2;
            } else {
                return 0;
            }
        }
    }
    
    protected Element addParameter(String name, String value) {
        Element element = new Element(name);
        element.setAttribute("value", value);
        parameters.addChild(element);
        return element;
    }
    
    protected abstract String getApiName();
}
