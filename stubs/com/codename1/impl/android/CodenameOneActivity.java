// Stand-in for the Android port's CodenameOneActivity (port not served; the desktop start does the host's part).
package com.codename1.impl.android;

import com.codename1.ui.Display;

public class CodenameOneActivity extends android.app.Activity {
    protected Object getApp() { return null; } // overridden by the stub
    public boolean a(String sku) { return !sku.endsWith("nonconsume"); } // isConsumable
    protected void d() {} // fireIntentResult: the stand-in starts no activity for a result, so has none to fire
    public boolean f() { return false; } // isWaitingForResult: likewise never waiting
    public String i() { return Display.getInstance().getProperty("android.licenseKey", ""); } // getBase64EncodedPublicKey
}
