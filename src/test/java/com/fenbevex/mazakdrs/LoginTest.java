/*
 * Exercises the login screen. Empty fields put an error on the field, a wrong password shows a
 * toast, and a missing network shows only an alert. Successful sign-ins for a service user and an
 * assembly user store their session in the default shared preferences, including the FTP settings
 * that DailyReportTest's upload uses.
 */
package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void emptyUserNameOrPasswordIsRefusedOnTheField() {
        Activity login = AppDriver.loginScreen();
        AppDriver.click(login, R.id.btnLogin);
        // The empty user name is refused on its field, before any request is made.
        assertEquals("please inter user Name", ((EditText) login.findViewById(R.id.etUsername)).getError());

        AppDriver.type(login, R.id.etUsername, AppDriver.SERVICE_USER);
        AppDriver.click(login, R.id.btnLogin);
        // With a user name but no password, the password field gets the same message as the
        // user-name field.
        assertEquals("please inter user Name", ((EditText) login.findViewById(R.id.etPassword)).getError());
        AppDriver.settle();
        // After settle there is still no toast and no next screen, so no login request went out.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordSaysSoAndLeavesTheFieldsEditable() {
        Activity login = AppDriver.loginScreen();
        AppDriver.submitLogin(login, AppDriver.SERVICE_USER, "not-the-password");
        AppDriver.waitForToast("user name or password is wrong");
        assertNull(shadowOf(login).peekNextStartedActivity());
        // Both fields stay focusable in touch mode after the failed login, so they can be edited
        // again.
        assertTrue(login.findViewById(R.id.etUsername).isFocusableInTouchMode());
        assertTrue(login.findViewById(R.id.etPassword).isFocusableInTouchMode());
    }

    @Test
    public void withoutNetworkOnlyTheAlertShows() {
        Activity login = AppDriver.loginScreen();
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before submitting, so the login never gets past the network
        // check.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppDriver.submitLogin(login, AppDriver.SERVICE_USER, AppDriver.SERVICE_PASSWORD);
        // The alert title has a trailing space, as the assertion requires.
        assertEquals("Network Info ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void serviceUserReachesTheMenuWithTheSessionStored() {
        Activity menu = AppDriver.signIn(AppDriver.SERVICE_USER, AppDriver.SERVICE_PASSWORD);
        assertTrue(menu instanceof User_Menu);
        SharedPreferences session = PreferenceManager.getDefaultSharedPreferences(menu);
        assertEquals("11", session.getString(SharedPrefernceKeys.USER_ID, ""));
        assertEquals("7", session.getString(SharedPrefernceKeys.YearsID, ""));
        // Each boolean is read with a default opposite to the expected value, so a missing key
        // fails the test instead of passing.
        assertFalse(session.getBoolean(SharedPrefernceKeys.UpToDate, true));
        assertFalse(session.getBoolean(SharedPrefernceKeys.isAssembly, true));
        // The FTP server is the local machine on the port named by the stub.ftp.port property, and
        // the Document path is the folder DailyReportTest looks in.
        assertEquals("127.0.0.1", session.getString(SharedPrefernceKeys.Ftp_server, ""));
        assertEquals(System.getProperty("stub.ftp.port"), session.getString(SharedPrefernceKeys.FTP_port, ""));
        assertEquals("drsupload", session.getString(SharedPrefernceKeys.FTP_Uname, ""));
        assertEquals("upload#7", session.getString(SharedPrefernceKeys.FTP_Upass, ""));
        assertEquals("Document", session.getString(SharedPrefernceKeys.FTP_path, ""));
    }

    @Test
    public void assemblyUserReachesTheMenuAsAssembly() {
        Activity menu = AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD);
        SharedPreferences session = PreferenceManager.getDefaultSharedPreferences(menu);
        assertEquals("12", session.getString(SharedPrefernceKeys.USER_ID, ""));
        // As in the service test, the defaults are the opposite of the expected values.
        assertTrue(session.getBoolean(SharedPrefernceKeys.UpToDate, false));
        assertTrue(session.getBoolean(SharedPrefernceKeys.isAssembly, false));
    }
}
