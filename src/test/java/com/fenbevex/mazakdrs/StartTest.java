/*
 * Checks the splash screen's start path: the directories it creates, the delay before the login
 * screen, and its handling of permission answers. Permissions are set up in one of three ways:
 * granted in Robolectric's shadow application, stored as true flags in the default preferences, or
 * answered by calling onRequestPermissionsResult with request code 100 and the array the splash
 * asked for.
 */
package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.fenbevex.mazakdrs.Utills.Data;
import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;
import com.fenbevex.mazakdrs.activity.LoginMazakActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheSplashThenTheLoginScreen() {
        AppDriver.grantAllPermissions();
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof Splash_Screen);
        assertTrue(Data.app_dir.isDirectory());
        assertTrue(Data.sign_dir.isDirectory());

        // The 1900 ms wait plus the 100 ms wait bracket the delay: nothing is started before 1.9
        // s, and the login screen has started by 2 s.
        AppDriver.idle(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        AppDriver.idle(Duration.ofMillis(100));
        assertTrue(AppDriver.next(splash) instanceof LoginMazakActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void permissionsStoredAsGrantedSkipTheRequest() {
        // Nothing is granted in Robolectric here. Only the five stored flags are set, and the
        // splash must go by them and skip the request.
        SharedPreferences.Editor stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (String flag : new String[]{SharedPrefernceKeys.accessfinelocation, SharedPrefernceKeys.accesscrosslocation,
                SharedPrefernceKeys.readPermissionAccepted, SharedPrefernceKeys.writePermissionAccepted,
                SharedPrefernceKeys.accesscrosscamera}) {
            stored.putBoolean(flag, true);
        }
        // commit writes synchronously, so the flags are in place before the splash starts.
        stored.commit();
        Activity splash = AppDriver.launch();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        AppDriver.idle(Duration.ofSeconds(2));
        assertTrue(AppDriver.next(splash) instanceof LoginMazakActivity);
    }

    @Test
    public void refusedStorageEndsInTheWarningAndRefusedCameraDoesNot() {
        Activity splash = AppDriver.launch();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Popping this Intent keeps the later peekNextStartedActivity checks from seeing it.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;

        // Results match asked by position. Denying only the first entry brings up the "Store
        // Alert" dialog, and login has still not started after three seconds.
        splash.onRequestPermissionsResult(100, asked, new int[]{denied, granted, granted, granted, granted});
        assertEquals("Store Alert", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        AppDriver.idle(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The same splash is answered again. This time the last three entries are denied, and
        // login still starts after two seconds.
        splash.onRequestPermissionsResult(100, asked, new int[]{granted, granted, denied, denied, denied});
        AppDriver.idle(Duration.ofSeconds(2));
        assertTrue(AppDriver.next(splash) instanceof LoginMazakActivity);
    }

    @Test
    public void deniedFineLocationIsAskedForAndNotStoredAsGranted() {
        // Every permission except fine location is granted, so the splash must still ask and must
        // not store the fine-location flag as true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        Activity splash = AppDriver.launch();
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean(SharedPrefernceKeys.accessfinelocation, false));
    }

    @Test
    public void aCancelledRequestIsIgnoredAndTheAnswerThatFollowsOpensLogin() {
        Activity splash = AppDriver.launch();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        // Android delivers empty arrays when a permission request is interrupted. The splash must
        // skip this call rather than treat it as a refusal.
        splash.onRequestPermissionsResult(100, new String[0], new int[0]);

        int granted = PackageManager.PERMISSION_GRANTED;
        splash.onRequestPermissionsResult(100, asked, new int[]{granted, granted, granted, granted, granted});
        AppDriver.idle(Duration.ofSeconds(2));
        assertTrue(AppDriver.next(splash) instanceof LoginMazakActivity);
    }
}
