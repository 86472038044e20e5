/*
 * Drives the launch path by hand and prints each screen instead of asserting. It moves from the
 * splash screen to the login screen through AppDriver. Only when start.user is set does it submit
 * the credentials. It then waits for either a started screen or a toast before pressing the four
 * menu buttons.
 */
package com.fenbevex.mazakdrs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The README's start command: starts the app from its launcher under Robolectric, with the
 * permissions granted, and prints each screen that comes up. Given -Dstart.user and
 * -Dstart.password it signs in and presses each menu button.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppDriver.grantAllPermissions();
        Activity splash = AppDriver.launch();
        System.out.println("Screen up: " + splash.getClass().getSimpleName());
        // StartTest shows that the splash starts the login screen within two seconds of idle time.
        AppDriver.idle(Duration.ofSeconds(2));
        Activity login = AppDriver.next(splash);
        System.out.println("Screen up after 2 s: " + login.getClass().getSimpleName());

        String user = System.getProperty("start.user");
        if (user == null) {
            return;
        }
        AppDriver.submitLogin(login, user, System.getProperty("start.password", ""));
        // peekNextStartedActivity leaves the Intent queued, so AppDriver.next below can still take
        // it.
        AppDriver.waitUntil("an answer to the login", () -> shadowOf(login).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Login refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity menu = AppDriver.next(login);
        System.out.println("Signed in as " + user + ", screen up: " + menu.getClass().getSimpleName());
        for (int button : new int[]{R.id.btnAddDrs, R.id.btnViewDrs, R.id.btnViewSchedule, R.id.btnViewExpense}) {
            AppDriver.click(menu, button);
            // The Intent is popped right after its own click, so a button that starts nothing
            // prints "nothing". MenuTest shows this happening to the expense button for an
            // assembly user.
            Intent opened = shadowOf(menu).getNextStartedActivity();
            System.out.println("  " + ((Button) menu.findViewById(button)).getText() + " -> "
                    + (opened == null ? "nothing" : AppDriver.start(opened).getClass().getSimpleName()));
        }
    }
}
