/*
 * Reads and writes single values in the app's default SharedPreferences. Each setter opens its own
 * editor and calls apply(), and the getPreference methods only forward to getString and
 * getServiceBoolean.
 */
package com.fenbevex.mazakdrs.Utills;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's one preference store: the default SharedPreferences, the same file that User_Menu's
 * logout edits directly.
 */
public class SharedPreferencesUtility {

    private final SharedPreferences preferences;

    public SharedPreferencesUtility(Context context) {
        // Every instance built from any Context of the app gets the same default preferences, so
        // values written through one instance can be read through another.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getString right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getServiceBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setServiceBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getPreferenceString(String key, String defValue) {
        return getString(key, defValue);
    }

    public boolean getPreferenceBoolean(String key, boolean defValue) {
        return getServiceBoolean(key, defValue);
    }

    /**
     * No int getter is provided; reading this key back needs a getter that calls getInt, because
     * reading an int as a String or boolean makes SharedPreferences throw ClassCastException.
     */
    public void setInteger(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
