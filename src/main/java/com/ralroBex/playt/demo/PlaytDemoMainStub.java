/*
 * Android activity that hosts the app. It initializes Display on every resume and keeps one static
 * AppController across activity instances. It also queues itself on the EDT to either run
 * first-time setup or restore the form that was showing when the activity paused. onPause saves
 * the current form under lock and run shows it again. onStop and onDestroy pass form capture and
 * teardown to the controller on the EDT.
 */
package com.ralroBex.playt.demo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.codename1.impl.android.AndroidNativeUtil;
import com.codename1.impl.android.CodenameOneActivity;
import com.codename1.impl.android.AndroidImplementation;
import com.codename1.impl.android.LifecycleListener;
import com.codename1.location.AndroidLocationPlayServiceManager;
import com.codename1.social.GoogleImpl;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import com.codename1.impl.CodenameOneImplementation;
import com.codename1.io.ConnectionRequest;
import com.codename1.io.NetworkManager;
import com.codename1.io.Preferences;
import com.codename1.notifications.LocalNotificationCallback;
import com.codename1.push.PushCallback;
import com.codename1.ui.Dialog;
import com.codename1.ui.Display;
import com.codename1.ui.Form;

public class PlaytDemoMainStub extends CodenameOneActivity implements Runnable {
    private static PlaytDemoMainStub instance;
    
    private static AppController app;
    public PlaytDemoMainStub(){
        instance = this;
    }
    
    @Override
    protected Object getApp(){
        return app;
    }
    /**
     * Guards pendingForm, which onPause writes on the Android UI thread while run reads and clears
     * it on the EDT.
     */
    private static final Object lock = new Object();
    private boolean resumed;
    private Form pendingForm;
    
    String[] whitelist = new String[]{
    };
    @Override
    public boolean a(String permission){
        // With the empty whitelist, the result is always the superclass answer.
        boolean res = super.a(permission);
        List<String> l = new ArrayList<String>();
        java.util.Collections.addAll(l, whitelist);
        return res || l.contains(permission);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display.getInstance().setProperty("IncludeGPlayServices", "true");
        AndroidNativeUtil.addLifecycleListener(AndroidLocationPlayServiceManager.getInstance());
        GoogleImpl.init();
        AndroidNativeUtil.addLifecycleListener(
                (LifecycleListener)com.codename1.social.FacebookImpl.getInstance());        
    }

    private boolean firstRun = true;
    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
        // The build properties are set only the first time Display is initialized; later resumes
        // just rebind Display to this activity.
        if(!Display.isInitialized()) {
            Display.init(this);  
            Display.getInstance().setProperty("build_key", "YOUR_BUILD_KEY");
            Display.getInstance().setProperty("package_name", "com.ralroBex.playt.demo");
            Display.getInstance().setProperty("built_by_user", "builder@mail.example");
        } else {
            Display.init(this);  
        }
        // app is static, so it is created once per process and survives activity recreation.
        // AppController implements neither PushCallback nor LocalNotificationCallback, so the
        // callback branches below do nothing for it.
        if(app == null) {
            app = new AppController();
            if(app instanceof PushCallback) {
                CodenameOneImplementation.setPushCallback((PushCallback)app);
            }
        }
        if(app instanceof PushCallback) {
            AndroidImplementation.firePendingPushes((PushCallback)app, this);
        }
        if(app instanceof LocalNotificationCallback) {
            Intent intent = getIntent();
            if(intent != null && intent.getExtras() != null && 
                    intent.getExtras().containsKey("LocalNotificationID")) {
                String notificationId = intent.getExtras().getString("LocalNotificationID");
                ((LocalNotificationCallback)app).localNotificationReceived(notificationId);
            }
        }
        // Queues run() on the EDT so setup and form restoration happen there, not on the Android
        // UI thread.
        Display.getInstance().callSerially(this);
    }
    
    @Override
    protected void onPause(){
        super.onPause();
        synchronized(lock){
            pendingForm = Display.getInstance().getCurrent();
        }
        resumed = false;
    }
    
    public void run() {
        // The first run does setup and falls through to app.start(). Later runs restore the paused
        // form if there is one and return without calling start.
        if(firstRun) {
            firstRun = false;
            app.setup(this);
            
            // The preference flag limits this request to the first run with fresh preferences.
            // Failures are ignored, and a successful response's long is stored under DeviceId__$.
            if(Preferences.get("cn1_first_time_req", true)) {
                Preferences.set("cn1_first_time_req", false);
                ConnectionRequest r = new ConnectionRequest(){
                    

                    protected void readResponse(InputStream s) throws IOException {
                        Preferences.set("DeviceId__$", new DataInputStream(s).readLong());
                    }

                    protected void handleErrorResponseCode(int errorCode, String message) {
                    }

                    protected void handleException(Exception err) {
                    }

                };
                r.setPost(false);
                r.setFailSilently(true);
                r.setUrl("https://codename-one.appspot.com/registerDeviceServlet");
                r.addArgument("a", "Playt Takeout");
                r.addArgument("b", "YOUR_BUILD_KEY");
                r.addArgument("by", "builder@mail.example");
                r.addArgument("p", "com.ralroBex.playt.demo");
                r.addArgument("v", Display.getInstance().getProperty("AppVersion", "0.1"));
                r.addArgument("pl", Display.getInstance().getPlatformName());
                r.addArgument("u", "");
                NetworkManager.getInstance().addToQueue(r);
            }
        } else {
            synchronized(lock){
                if(pendingForm != null) {
                    // A dialog is re-shown modeless because a modal show would block this EDT
                    // callback.
                    if(pendingForm instanceof Dialog) {
                        ((Dialog)pendingForm).showModeless();
                    } else {
                        pendingForm.show();
                    }
                    d();
                    pendingForm = null;
                    return;
                }
            }
        }
        app.start();
    }
    @Override
    protected void onStop(){
        super.onStop();

        // When f() returns false, the paused form is discarded and the controller captures the
        // current form on the EDT instead. The next run then falls through to app.start(), which
        // shows that captured form.
        if(!f()) {
            synchronized(lock){
                pendingForm = null;
            }
            Display.getInstance().callSerially(new Runnable() {
                @Override
                public void run() {
                    app.captureCurrentForm();
                }
            });          
            resumed = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release and Display teardown run on the EDT after any work already queued there.
        Display.getInstance().callSerially(new Runnable() {
            @Override
            public void run() {
                app.release();
                Display.deinitialize();
            }
        });          
        resumed = false;
    }

    @Override
    public boolean onKeyDown(int code, KeyEvent event) {
        return super.onKeyDown(code, event);
    }    
    
    @Override
    public String i() {
        // Returns the four-letter text "null", not a null reference.
        return "null";
    }    
}
