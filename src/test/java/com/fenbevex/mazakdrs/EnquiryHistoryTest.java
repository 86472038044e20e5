package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An assembly user's enquiry history by customer (job 11) and own enquiry reports (job 12). */
@RunWith(RobolectricTestRunner.class)
public class EnquiryHistoryTest {

    @Test
    public void aCustomersEnquiryReportsShowForTheDatesAndNoneSaysSo() {
        Activity menu = AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD);
        EnquiryTest.submit(EnquiryTest.enquiryForm(menu), "1003", "hob arbor 23");
        AppDriver.click(menu, R.id.btnViewDrs);
        Activity history = AppDriver.next(menu);
        Spinner customers = (Spinner) history.findViewById(R.id.spinnerCustProj);
        AppDriver.waitForItems(customers, 3);

        AppDriver.select(customers, "Sundaram Gears");
        View row = AppDriver.viewRow(history, "1003");
        assertTrue(AppDriver.shows(row, "Sundaram Gears"));
        assertTrue(AppDriver.shows(row, "Chennai"));
        assertTrue(AppDriver.shows(row, "In Progress"));

        AppDriver.pickDate(history.findViewById(R.id.edtFromDate), 2024, 1, 1);
        AppDriver.pickDate(history.findViewById(R.id.edtToDate), 2024, 1, 31);
        AppDriver.click(history, R.id.btnView);
        AppDriver.waitForToast("No data found");
    }

    @Test
    public void theUsersOwnEnquiryReportsShowIncludingOneJustSubmitted() {
        Activity menu = AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD);
        EnquiryTest.submit(EnquiryTest.enquiryForm(menu), "1002", "gear housing 17");
        AppDriver.click(menu, R.id.btnViewSchedule);
        Activity own = AppDriver.next(menu);
        View row = AppDriver.viewRow(own, "gear housing 17");
        assertTrue(AppDriver.shows(row, "1002"));
        assertTrue(AppDriver.shows(row, "Training"));
        assertTrue(AppDriver.shows(row, "3.5"));
        assertTrue(AppDriver.shows(row, "apatil"));
    }
}
