package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** An assembly user's enquiry report (job 10). */
@RunWith(RobolectricTestRunner.class)
public class EnquiryTest {

    /** The enquiry form, opened from the assembly menu, with its three lists loaded. */
    static Activity enquiryForm(Activity menu) {
        AppDriver.click(menu, R.id.btnAddDrs);
        Activity form = AppDriver.next(menu);
        AppDriver.waitForItems((Spinner) form.findViewById(R.id.edtCustomer), 3);
        AppDriver.waitForItems((Spinner) form.findViewById(R.id.edtActivity), 5);
        AppDriver.waitForItems((Spinner) form.findViewById(R.id.edtStatus), 4);
        return form;
    }

    static Object selected(Activity form, int spinner) {
        return ((Spinner) form.findViewById(spinner)).getSelectedItem();
    }

    /** Goes to the enquiry by its number, fills the report and submits it. */
    static void submit(Activity form, String enquiryNo, String component) {
        AppDriver.type(form, R.id.edtEnqNo, enquiryNo);
        AppDriver.click(form, R.id.btnGo);
        AppDriver.waitUntil("the enquiry " + enquiryNo, () -> enquiryNo.equals(selected(form, R.id.edtEnqN)));
        AppDriver.select((Spinner) form.findViewById(R.id.edtActivity), "Training");
        AppDriver.select((Spinner) form.findViewById(R.id.edtStatus), "In Progress");
        AppDriver.type(form, R.id.edtHours, "3.5");
        AppDriver.type(form, R.id.edtComponent, component);
        AppDriver.click(form, R.id.btnSubmit);
        AppDriver.waitForToast("Record Successfully Save");
    }

    @Test
    public void aCustomerLoadsItsEnquiryNumbersForTheUsersYear() {
        Activity form = enquiryForm(AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD));
        assertEquals("Kirloskar Castings", ((Spinner) form.findViewById(R.id.edtCustomer)).getItemAtPosition(1));
        AppDriver.select((Spinner) form.findViewById(R.id.edtCustomer), "Sundaram Gears");
        Spinner numbers = (Spinner) form.findViewById(R.id.edtEnqN);
        AppDriver.waitUntil("Sundaram Gears' enquiry numbers",
                () -> numbers.getCount() == 1 && "1003".equals(numbers.getItemAtPosition(0)));
    }

    @Test
    public void goWithAnEmptyNumberIsRefusedAndWithAStoredNumberNarrowsToThatEnquiry() {
        Activity form = enquiryForm(AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD));
        AppDriver.click(form, R.id.btnGo);
        assertEquals("please inter number", ((EditText) form.findViewById(R.id.edtEnqNo)).getError());

        AppDriver.type(form, R.id.edtEnqNo, "1002");
        AppDriver.click(form, R.id.btnGo);
        Spinner customers = (Spinner) form.findViewById(R.id.edtCustomer);
        Spinner numbers = (Spinner) form.findViewById(R.id.edtEnqN);
        AppDriver.waitUntil("the enquiry's customer", () -> customers.getCount() == 1);
        AppDriver.settle();
        assertEquals("Kirloskar Castings", customers.getSelectedItem());
        assertEquals(1, numbers.getCount());
        assertEquals("1002", numbers.getSelectedItem());
    }

    @Test
    public void aDateOfLastMonthPastTheTwentyFiveDaysIsRefused() {
        Activity form = enquiryForm(AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD));
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        AppDriver.pickDate(form.findViewById(R.id.EdtDate), lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1, 1);
        AppDriver.click(form, R.id.btnSubmit);
        assertEquals("Please Select Date less then 25 days", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void submitWithoutActivityAndStatusIsRefused() {
        Activity form = enquiryForm(AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD));
        AppDriver.click(form, R.id.btnSubmit);
        assertEquals("please must be select Activity and status", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void submitStoresTheReportAndCloses() {
        Activity form = enquiryForm(AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD));
        submit(form, "1002", "gear housing 17");
        assertTrue(form.isFinishing());
    }
}
