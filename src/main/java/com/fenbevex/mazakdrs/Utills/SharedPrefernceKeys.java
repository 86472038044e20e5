/*
 * Defines the preference key names used with SharedPreferencesUtility. Each constant's text is the
 * same as its field name, so a stored value is found only while that string stays unchanged.
 */
package com.fenbevex.mazakdrs.Utills;

/**
 * Names of the values kept in SharedPreferencesUtility.
 */
public class SharedPrefernceKeys {

    // session, stored by the login
    public static final String USER_ID = "USER_ID";
    /**
     * A value must be read back with the same kind of getter it was written with, because
     * SharedPreferences throws ClassCastException when a key holds another type.
     */
    public static final String YearsID = "YearsID";
    public static final String UpToDate = "UpToDate";
    public static final String isAssembly = "isAssembly";
    public static final String Ftp_server = "Ftp_server";
    public static final String FTP_port = "FTP_port";
    public static final String FTP_Uname = "FTP_Uname";
    public static final String FTP_Upass = "FTP_Upass";
    public static final String FTP_path = "FTP_path";

    public static final String Type = "Type";
    public static final String StatusID = "StatusID";

    // permissions the splash screen saw granted
    public static final String accessfinelocation = "accessfinelocation";
    /**
     * Changing any of these strings orphans the value already saved under the old key, and reads
     * then fall back to the caller's default.
     */
    public static final String accesscrosslocation = "accesscrosslocation";
    public static final String readPermissionAccepted = "readPermissionAccepted";
    public static final String writePermissionAccepted = "writePermissionAccepted";
    public static final String accesscrosscamera = "accesscrosscamera";
}
