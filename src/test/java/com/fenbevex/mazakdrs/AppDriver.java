package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric as Android and a user do: starts it from its launcher intent,
 * opens each screen from the intent the one before it started, types, clicks and waits for the
 * replies of the stub web service to reach the main thread.
 */
final class AppDriver {

    static final String SERVICE_USER = "rkumar";
    static final String SERVICE_PASSWORD = "service@1";
    static final String ASSEMBLY_USER = "apatil";
    static final String ASSEMBLY_PASSWORD = "assembly@2";

    private AppDriver() {
    }

    static void grantAllPermissions() {
        // Called before launch so the splash's first check already sees every permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
    }

    /** The manifest's MAIN/LAUNCHER activity, created and resumed. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity, which then fails in start.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity start(Intent intent) {
        try {
            // Needs an explicit intent; an implicit one has no component and throws here.
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the screen through create, start and resume, with the intent's extras.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that the given one started last, opened. */
    static Activity next(Activity from) {
        // Consumes the intent, so a second call gets the screen started after it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    static void idle(Duration duration) {
        // Advances the paused main looper's clock and runs whatever falls due, including delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main looper until the condition holds; replies arrive on other threads. */
    static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is in real time. Each pass moves the looper 20 ms and sleeps 10 ms so the
        // network threads can post their replies.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            idle(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A second of real time with the main looper running, for replies that must not come. */
    static void settle() {
        long until = System.currentTimeMillis() + 1000;
        // The looper keeps running, so a reply that arrives anyway lands before the test checks.
        waitUntil("a second to pass", () -> System.currentTimeMillis() > until);
    }

    static void waitForToast(String text) {
        // Only the latest toast counts; if another toast follows a match, the wait goes on.
        waitUntil("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitForItems(Spinner spinner, int count) {
        waitUntil(count + " items in a spinner",
                () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() >= count);
    }

    /** Selects the spinner's item with that text, as a tap in its drop-down does. */
    static void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(spinner.getAdapter().getItem(i).toString())) {
                spinner.setSelection(i);
                // Idled so the spinner's deferred selection callback runs before the caller goes
                // on.
                idle(Duration.ofMillis(50));
                return;
            }
        }
        fail("no item " + text);
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    static void click(Activity screen, int view) {
        screen.findViewById(view).performClick();
        idle(Duration.ofMillis(50));
    }

    /** Taps a date field and sets the picker that it opens; month is 1 to 12. */
    static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        idle(Duration.ofMillis(50));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run 0 to 11, so month 3 becomes 2.
        picker.updateDate(year, month - 1, day);
        // The click already showed the picker, so its button exists.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofMillis(50));
    }

    /** Lays a list out tall enough for all its rows and returns the row showing that text, or null. */
    static View rowWith(ViewGroup list, String text) {
        // A ListView makes child views only for rows that fit, so a height of 200000 px lays out
        // every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200_000);
        // Rows are checked top down. The first whose text contains the string is returned, so a
        // partial match counts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Presses View on a list screen and returns the row of its list that shows the text. */
    static View viewRow(Activity screen, String text) {
        click(screen, R.id.btnView);
        ViewGroup rows = (ViewGroup) screen.findViewById(R.id.CustProDetails);
        // Each check lays the list out again; the row returned comes from the last layout.
        waitUntil("a row with " + text, () -> rowWith(rows, text) != null);
        return rowWith(rows, text);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** From the launcher through the splash to the login screen, with the permissions granted. */
    static Activity loginScreen() {
        grantAllPermissions();
        Activity splash = launch();
        // Two seconds of looper time for the splash to start the next screen.
        idle(Duration.ofSeconds(2));
        return next(splash);
    }

    static void submitLogin(Activity login, String user, String password) {
        type(login, R.id.etUsername, user);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
    }

    /** Signs in on a new login screen and returns the user menu that opens. */
    static Activity signIn(String user, String password) {
        Activity login = loginScreen();
        submitLogin(login, user, password);
        // peek leaves the intent in place for next() to consume.
        waitUntil("the user menu", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }
}
