package com.fenbevex.mazakdrs.Utills;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage; FrmAddDailyReport keeps its copied documents in app_dir.
 */
public class Data {

    /**
     * These are plain paths fixed at class load; nothing here creates the folders.
     */
    public static File app_dir = new File(Environment.getExternalStorageDirectory(), "MazakDRS");
    public static File sign_dir = new File(app_dir, "Signature");
}
