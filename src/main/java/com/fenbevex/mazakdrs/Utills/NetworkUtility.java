package com.fenbevex.mazakdrs.Utills;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtility {

    /**
     * True when there is an active, connected network.
     */
    public static boolean getConnectivityStatusString(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Null means no active network; a network that is still connecting gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows a dialog with an OK button that only closes it. The callers pass null for status.
     */
    public static void showAlertDialog(Context context, String title, String message, Boolean status) {
        // The dialog is cancelable, so back or a tap outside also closes it. The context must be
        // an Activity.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
