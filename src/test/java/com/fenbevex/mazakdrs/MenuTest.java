/*
 * Signs in as each of two user kinds and checks which screen each menu button starts, then what
 * logout leaves in the default shared preferences. Clicks are checked through the Intents
 * Robolectric records, so no target screen is created, and one menu Activity serves all clicks in
 * a test.
 */
package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;
import com.fenbevex.mazakdrs.activity.ExpenseViewReport;
import com.fenbevex.mazakdrs.activity.NewEnquairyActivity;
import com.fenbevex.mazakdrs.activity.NewViewReportActivity;
import com.fenbevex.mazakdrs.activity.NewViewScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Clicks, then pops the next recorded Intent. Popping means each call sees only its own
     * click's Intent, and the result is null when the click started nothing.
     */
    private static Intent press(Activity menu, int button) {
        AppDriver.click(menu, button);
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void serviceUserGetsTheDailyReportScreens() {
        Activity menu = AppDriver.signIn(AppDriver.SERVICE_USER, AppDriver.SERVICE_PASSWORD);
        Intent add = press(menu, R.id.btnAddDrs);
        assertEquals(FrmAddDailyReport.class.getName(), add.getComponent().getClassName());
        // The "Flg" extra tells the form it creates a report; ViewReportTest's edit path sends
        // "Update" to the same form.
        assertEquals("Save", add.getStringExtra("Flg"));
        assertEquals(ViewReport.class.getName(), press(menu, R.id.btnViewDrs).getComponent().getClassName());
        assertEquals(ViewSchedule.class.getName(), press(menu, R.id.btnViewSchedule).getComponent().getClassName());
        assertEquals(ExpenseViewReport.class.getName(), press(menu, R.id.btnViewExpense).getComponent().getClassName());
    }

    @Test
    public void assemblyUserGetsTheEnquiryScreensAndNoExpenses() {
        Activity menu = AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD);
        assertEquals(NewEnquairyActivity.class.getName(), press(menu, R.id.btnAddDrs).getComponent().getClassName());
        assertEquals(NewViewReportActivity.class.getName(), press(menu, R.id.btnViewDrs).getComponent().getClassName());
        assertEquals(NewViewScheduleActivity.class.getName(), press(menu, R.id.btnViewSchedule).getComponent().getClassName());
        // Null means the expense button started no screen at all for this user kind.
        assertNull(press(menu, R.id.btnViewExpense));
    }

    @Test
    public void logoutClearsIsAssemblyAndClosesTheMenu() {
        Activity menu = AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD);
        // The item goes straight to onOptionsItemSelected, so the options menu is never inflated
        // or shown.
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.logout));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(menu).contains(SharedPrefernceKeys.isAssembly));
        // Logout removes isAssembly but keeps USER_ID, which must still hold a two-character
        // string rather than the empty default.
        assertEquals("11".length(), PreferenceManager.getDefaultSharedPreferences(menu).getString(SharedPrefernceKeys.USER_ID, "").length());
        assertTrue(menu.isFinishing());
    }
}
