package com.ralroBex.playt.request.base;

import com.codename1.e.p;
import com.codename1.o.a_2;
import com.ralroBex.playt.actions.DeviceConstants;
import com.ralroBex.playt.core.AppSettings;

import java.util.Date;

public abstract class ApiRequest extends BaseMessage {
    
    /**
     * Static, so it is read once per class load and shared by every request.
     */
    private static final String deviceId = String.valueOf( p.b("DeviceId__$", -1L) );

    protected a_2 parameters;

    
    /**
     * Sets the common header fields, then the three shared parameters, before any subclass adds
     * its own.
     */
    public ApiRequest(String loginEmailId) {
        xml = new a_2("request");
        xml.a("apiVersion", "2.0");
        xml.a("apiKey", "YOUR_API_KEY");
        xml.a("clientId", "YOUR_CLIENT_ID");
        xml.a("apiCategory", "playt");
        xml.a("locale", DeviceConstants.PLATFORM_NAME);
        xml.a("requestTimestamp", new Date().toString());
        // Called during construction, before subclass fields are assigned, so implementations must
        // return constants.
        xml.a("apiName", getApiName());
        
        parameters = new a_2("parameters");
        // These three always come first in the parameter list; subclass parameters follow in the
        // order they are added.
        addParameter("deviceIdentifier", deviceId);
        addParameter("customerMode", String.valueOf( getCustomerMode() ));
        addParameter("loginEmailId", loginEmailId);
        xml.a(parameters);
    }
    
    /**
     * Demo override wins over auto-login: demo gives 1, auto-login alone gives 2, neither gives 0.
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
    
    protected a_2 addParameter(String name, String value) {
        a_2 element = new a_2(name);
        element.a("value", value);
        parameters.a(element);
        return element;
    }
    
    protected abstract String getApiName();
}
