/*
 * Opens the schedule screen from a service user's menu and queries the stub server for two date
 * ranges, checking the rows returned and the toast shown when there are none. The same screen and
 * ListView serve both queries, so the second query has to replace the first one's rows.
 */
package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A field engineer's schedule for a date range. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Test
    public void rowsForTheDatesShowAndARangeWithoutRowsSaysSo() {
        Activity menu = AppDriver.signIn(AppDriver.SERVICE_USER, AppDriver.SERVICE_PASSWORD);
        AppDriver.click(menu, R.id.btnViewSchedule);
        Activity schedule = AppDriver.next(menu);
        AppDriver.pickDate(schedule.findViewById(R.id.etFromDateSchedule), 2025, 3, 1);
        AppDriver.pickDate(schedule.findViewById(R.id.etToDateSchedule), 2025, 4, 30);
        assertEquals("1/3/2025", ((EditText) schedule.findViewById(R.id.etFromDateSchedule)).getText().toString());

        AppDriver.click(schedule, R.id.btnViewSchedule);
        ListView list = (ListView) schedule.findViewById(R.id.ScheduleDetails);
        AppDriver.waitUntil("the schedule rows", () -> list.getAdapter() != null);
        // The stub keeps each schedule of the user whose start is not after the To date and whose
        // end is not before the From date. Schedules that only partly overlap March–April 2025
        // therefore count.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertTrue(AppDriver.shows(first, "Project Name - Line 4 Turning Cells"));
        assertTrue(AppDriver.shows(first, "Start Date - 2025-03-03"));
        assertTrue(AppDriver.shows(first, "End Date -2025-03-21"));
        assertTrue(AppDriver.shows(list.getAdapter().getView(1, null, list), "Project Name - Hobbing Retrofit"));

        AppDriver.pickDate(schedule.findViewById(R.id.etFromDateSchedule), 2024, 1, 1);
        AppDriver.pickDate(schedule.findViewById(R.id.etToDateSchedule), 2024, 1, 31);
        AppDriver.click(schedule, R.id.btnViewSchedule);
        AppDriver.waitForToast("No Records to display");
        // The adapter held two rows before this query, so this fails if they stay in place after
        // an empty answer.
        assertTrue(list.getAdapter() == null || list.getAdapter().getCount() == 0);
    }
}
