// Stand-in for Firebase Remote Config (not served here): a plain stand-in with the members the app
// calls. It has no server, so fetch() always fails and the defaults stay the active values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * This drops the map, while the library keeps these as the values to read.
     */
    public void setDefaults(Map<String, Object> defaults) {
        // the app reads no value back, and a fetch never replaces them
    }

    public Task<Void> fetch() {
        return Tasks.forException(new Exception("no remote config server in this build"));
    }

    public boolean activateFetched() {
        return false;
    }
}
