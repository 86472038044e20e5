/*
 * Helpers for checking a single runtime permission, telling whether the device runs Android 6.0 or
 * later, and showing a one-button warning dialog.
 */
package com.fenbevex.mazakdrs.Utills;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class Utility {

    public static boolean hasPermission(Context context, String permission) {
        // True only when checkSelfPermission reports PERMISSION_GRANTED; a denied or undeclared
        // permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runtime permissions are asked for from Android 6.0 (API 23) on.
     */
    public static boolean canMakeSmores() {
        // API 23 and above pass; on API 22 this returns false.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static void showWarningalert(Context context, String title, String message) {
        // Because setCancelable(false), Back and taps outside do not close the dialog; only OK
        // does.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }
}
