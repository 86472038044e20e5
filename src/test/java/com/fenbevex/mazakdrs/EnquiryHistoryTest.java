/*
 * Checks the assembly user's two history screens and the adapters behind them. Each screen test
 * first submits an enquiry report through EnquiryTest.submit, so there is a row to find, and then
 * opens a history screen from the menu. reused binds two rows into one holder in turn, and the
 * last test uses it to show that a row with enquiry number "0" clears the text left by the row
 * before.
 */
package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenbevex.mazakdrs.adapter.NewViewReportAdapter;
import com.fenbevex.mazakdrs.adapter.NewViewScheduleAdapter;
import com.fenbevex.mazakdrs.pojoClass.GetCustomersEnquiryHistoryListPojo;
import com.fenbevex.mazakdrs.pojoClass.GetEnquiryDailyReportHistoryPojo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An assembly user's enquiry history by customer and own enquiry reports. */
@RunWith(RobolectricTestRunner.class)
public class EnquiryHistoryTest {

    @Test
    public void aCustomersEnquiryReportsShowForTheDatesAndNoneSaysSo() {
        Activity menu = AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD);
        EnquiryTest.submit(EnquiryTest.enquiryForm(menu), "1003", "hob arbor 23");
        AppDriver.click(menu, R.id.btnViewDrs);
        Activity history = AppDriver.next(menu);
        Spinner customers = (Spinner) history.findViewById(R.id.spinnerCustProj);
        // The customer list is awaited before selecting from it.
        AppDriver.waitForItems(customers, 3);

        // Choosing a customer is enough to list its enquiry rows; the View button is not pressed
        // first.
        AppDriver.select(customers, "Sundaram Gears");
        View row = AppDriver.viewRow(history, "1003");
        assertTrue(AppDriver.shows(row, "Sundaram Gears"));
        assertTrue(AppDriver.shows(row, "Chennai"));
        assertTrue(AppDriver.shows(row, "In Progress"));

        // Picking a past month range that holds no report turns the list empty once View is
        // pressed.
        AppDriver.pickDate(history.findViewById(R.id.edtFromDate), 2024, 1, 1);
        AppDriver.pickDate(history.findViewById(R.id.edtToDate), 2024, 1, 31);
        AppDriver.click(history, R.id.btnView);
        AppDriver.waitForToast("No data found");
        // rowWith gives null when no row of the list shows the text.
        assertNull(AppDriver.rowWith((RecyclerView) history.findViewById(R.id.CustProDetails), "1003"));
    }

    @Test
    public void theUsersOwnEnquiryReportsShowIncludingOneJustSubmitted() {
        Activity menu = AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD);
        EnquiryTest.submit(EnquiryTest.enquiryForm(menu), "1002", "gear housing 17");
        AppDriver.click(menu, R.id.btnViewSchedule);
        Activity own = AppDriver.next(menu);
        // The row is found by the component text typed in submit.
        View row = AppDriver.viewRow(own, "gear housing 17");
        assertTrue(AppDriver.shows(row, "1002"));
        assertTrue(AppDriver.shows(row, "Training"));
        // "3.5" is the default hours that submit uses.
        assertTrue(AppDriver.shows(row, "3.5"));
        assertTrue(AppDriver.shows(row, "apatil"));
    }

    /** Binds the second row into the holder that showed the first, as a list does on scrolling. */
    static View reused(RecyclerView.Adapter adapter) {
        // The parent uses the app theme, so the row layout inflates as it does inside the screen.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);
        // Binding position 1 into the holder already bound to position 0 copies what recycling
        // does, so any field the second bind leaves alone still shows the first row's value.
        adapter.bindViewHolder(holder, 1);
        return holder.itemView;
    }

    @Test
    public void aRowWithoutAnEnquiryNumberShowsNoneOfTheRowBefore() {
        // The second row has enquiry number "0" and a different status.
        String rows = "{\"Table\":[{\"EnquiryNo\":\"1002\",\"EnquiryStatus\":\"Open\"},"
                + "{\"EnquiryNo\":\"0\",\"EnquiryStatus\":\"Closed\"}]}";
        View history = reused(new NewViewReportAdapter(RuntimeEnvironment.getApplication(), null,
                new Gson().fromJson(rows, GetCustomersEnquiryHistoryListPojo.class).getTable()));
        // The "0" row must show an empty enquiry number, not the "1002" of the row before.
        assertEquals("", ((TextView) history.findViewById(R.id.txtEnqNo)).getText().toString());
        View own = reused(new NewViewScheduleAdapter(RuntimeEnvironment.getApplication(), null,
                new Gson().fromJson(rows, GetEnquiryDailyReportHistoryPojo.class).getTable()));
        assertEquals("", ((TextView) own.findViewById(R.id.txtEnqNo)).getText().toString());
    }
}
