/*
 * Builds both screens directly with Robolectric, because no button leads to them, and checks only
 * what each shows once it is set up.
 */
package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenbevex.mazakdrs.activity.OldViewReportActivity;
import com.fenbevex.mazakdrs.activity.ShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The two screens that nothing in the app opens yet. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void oldViewReportOpensOnTodayWithItsPlatformActionBar() {
        Activity screen = Robolectric.buildActivity(OldViewReportActivity.class).setup().get();
        // Today's date, month first, as both date fields must show it.
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        assertEquals(today, ((EditText) screen.findViewById(R.id.etFromDate)).getText().toString());
        assertEquals(today, ((EditText) screen.findViewById(R.id.etToDate)).getText().toString());
        assertNotNull(screen.getActionBar());
    }

    @Test
    public void showActivityOpensItsLayout() {
        Activity screen = Robolectric.buildActivity(ShowActivity.class).setup().get();
        // android.R.id.content holds the view passed to setContentView, so one child means the
        // layout was inflated as a single root.
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }
}
