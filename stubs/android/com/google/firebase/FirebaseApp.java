// Stand-in for Firebase's FirebaseApp (not served here): a plain stand-in with the one member the
// app calls. There is no Firebase project behind it.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    /**
     * This always returns an instance, unlike the library, which gives null without Firebase
     * resources.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
