package com.ralroBex.playt.demo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.codename1.e.e;
import com.codename1.e.n;
import com.codename1.h.b_2;
import com.codename1.impl.android.AndroidNativeUtil;
import com.codename1.impl.android.CodenameOneActivity;
import com.codename1.impl.android.c_2;
import com.codename1.impl.android.m;
import com.codename1.location.AndroidLocationPlayServiceManager;
import com.codename1.m.k;
import com.codename1.m.l;
import com.codename1.m.p;
import com.codename1.social.GoogleImpl;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PlaytDemoMainStub extends CodenameOneActivity implements Runnable {
    private static PlaytDemoMainStub instance;
    
    private static AppController app;
    public PlaytDemoMainStub(){
        instance = this;
    }
    
    @Override
    protected Object a(){
        return app;
    }
    private static final Object lock = new Object();
    private boolean resumed;
    private p pendingForm;
    
    String[] whitelist = new String[]{
    };
    @Override
    public boolean a(String permission){
        boolean res = super.a(permission);
        List<String> l = new ArrayList<String>();
        java.util.Collections.addAll(l, whitelist);
        return res || l.contains(permission);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l.c().b("IncludeGPlayServices", "true");
        AndroidNativeUtil.addLifecycleListener(AndroidLocationPlayServiceManager.getInstance());
        GoogleImpl.init();
        AndroidNativeUtil.addLifecycleListener(
                (m)com.codename1.social.a_2.getInstance());        
    }

    private boolean firstRun = true;
    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
        if(!l.b()) {
            l.a((Object) this);  
            l.c().b("build_key", "YOUR_BUILD_KEY");
            l.c().b("package_name", "com.ralroBex.playt.demo");
            l.c().b("built_by_user", "builder@mail.example");
        } else {
            l.a((Object) this);  
        }
        if(app == null) {
            app = new AppController();
            if(app instanceof com.codename1.k.a_2) {
                com.codename1.impl.a_2.a((com.codename1.k.a_2)app);
            }
        }
        if(app instanceof com.codename1.k.a_2) {
            c_2.a((com.codename1.k.a_2)app, this);
        }
        if(app instanceof b_2) {
            Intent intent = getIntent();
            if(intent != null && intent.getExtras() != null && 
                    intent.getExtras().containsKey("LocalNotificationID")) {
                String notificationId = intent.getExtras().getString("LocalNotificationID");
                ((b_2)app).a(notificationId);
            }
        }
        l.c().a(this);
    }
    
    @Override
    protected void onPause(){
        super.onPause();
        synchronized(lock){
            pendingForm = l.c().x();
        }
        resumed = false;
    }
    
    public void run() {
        if(firstRun) {
            firstRun = false;
            app.setup(this);
            
            if(com.codename1.e.p.b("cn1_first_time_req", true)) {
                com.codename1.e.p.a("cn1_first_time_req", false);
                e r = new e(){
                    

                    protected void a(InputStream s) throws IOException {
                        com.codename1.e.p.a("DeviceId__$", new DataInputStream(s).readLong());
                    }

                    protected void a(int errorCode, String message) {
                    }

                    protected void a(Exception err) {
                    }

                };
                r.a(false);
                r.d(true);
                r.k("https://codename-one.appspot.com/registerDeviceServlet");
                r.e("a", "Playt Takeout");
                r.e("b", "YOUR_BUILD_KEY");
                r.e("by", "builder@mail.example");
                r.e("p", "com.ralroBex.playt.demo");
                r.e("v", l.c().a("AppVersion", "0.1"));
                r.e("pl", l.c().U());
                r.e("u", "");
                n.e().b(r);
            }
        } else {
            synchronized(lock){
                if(pendingForm != null) {
                    if((Object)pendingForm instanceof k) {
                        ((k)(Object)pendingForm).bI();
                    } else {
                        pendingForm.bH();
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

        if(!f()) {
            synchronized(lock){
                pendingForm = null;
            }
            l.c().a(new Runnable() {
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
        l.c().a(new Runnable() {
            @Override
            public void run() {
                app.release();
                l.a();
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
        return "null";
    }    
}
