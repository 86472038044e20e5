/*
 * Holds as constants the Android permission names that the app checks at run time, each set to the
 * platform's Manifest.permission string, so they can be passed to checks such as
 * Utility.hasPermission.
 */
package com.fenbevex.mazakdrs.Utills;

import android.Manifest;

public class RuntimePermissions {

    public static final String PERMS_WRITESTORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMS_READSTORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String PERMS_CAMERA = Manifest.permission.CAMERA;
}
