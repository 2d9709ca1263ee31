/*
 * Application class that stores itself in a static field when constructed, installs MultiDex
 * before other setup, and in onCreate starts the analytics clients, stores the application context
 * and initialises Glob. Other code reads these statics, such as instance.isPurchased() and
 * analytics, so they hold values only after the platform has created this class.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cymelia.pdfeditor.MyBillingClient;
import com.cymelia.pdfeditor.allpdf.utipdfls.Glob;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MyApplication extends MyBillingClient {


    public static MyApplication instance;
    public static Context appContext;
    public final String LOG_TAG = "MyApplication";
    public static FirebaseAnalytics analytics;


    public static MyApplication getInstance() {
        return instance;
    }

    public String yandex_app_key = "YOUR_APPMETRICA_API_KEY";

    public MyApplication() {
        // Set in the constructor, before attachBaseContext and onCreate run, so getInstance works
        // during both.
        instance = this;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex has to be installed in attachBaseContext, before classes from secondary dex
        // files are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();


        Glob.g_fb_ads_load = true;


        Log.d(LOG_TAG, "app start...");
        // Null Resources is taken to mean the app is being replaced, and the process is killed at
        // once.
        if (getResources() == null) {
            Log.d(LOG_TAG, "app is replacing...kill");
            android.os.Process.killProcess(android.os.Process.myPid());
        }


        // An empty builder yields a VM policy with no checks or penalties, which replaces any
        // earlier policy.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        // --- Initialize analytics
        analytics = FirebaseAnalytics.getInstance(this);

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(yandex_app_key).build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);


        MyApplication.appContext = getApplicationContext();
        SharedPreferences prefs = getSharedPreferences("appnames", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Glob is initialised last, after appContext has been set.
        Glob.init(MyApplication.appContext);
    }
}
