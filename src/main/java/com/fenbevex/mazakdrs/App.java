/*
 * Application class that, on start, initializes Firebase, gives Remote Config defaults for three
 * force-update keys, and starts a fetch whose values are activated only if it succeeds. It then
 * stores itself, the application context and a new APIService in fields read through the static
 * getInstance and getAppContext and the instance method getNetworkService. These return null until
 * onCreate has run. The fetch listener may finish later, so config read early gets the defaults.
 */
package com.fenbevex.mazakdrs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenbevex.mazakdrs.restrofitApi.APIService;

import java.util.HashMap;
import java.util.Map;

public class App extends MultiDexApplication {

    private static App mInstance;
    private static final String TAG = "App";
    private static Context context;
    private APIService networkService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Firebase setup, then replaced by getApplicationContext further down.
        context = this;
        //firebase init
        FirebaseApp.initializeApp(this);
        // Get Remote Config instance.
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Set default Remote Config values. These are used until a fetched value
        // has been activated.
        Map<String, Object> defaultConfigMap = new HashMap<>();
        defaultConfigMap.put("force_update_required", true);
        defaultConfigMap.put("force_update_current_version", "1.0.9");
        defaultConfigMap.put("force_update_store_url", "https://play.google.com/store/apps/details?id=com.fenbevex.mazakdrs");

        firebaseRemoteConfig.setDefaults(defaultConfigMap);
        // Fetch remote config.
        firebaseRemoteConfig.fetch()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "remote config is fetched.");
                            // Fetched values take effect only after this call; a failed fetch
                            // leaves the defaults in place.
                            firebaseRemoteConfig.activateFetched();
                        }
                    }
                });

        mInstance = this;
        context = getApplicationContext();
        networkService = new APIService();
    }

    public static Context getAppContext() {
        return context;
    }

    public APIService getNetworkService() {
        return networkService;
    }

    public static synchronized App getInstance() {
        return mInstance;
    }
}
