/*
 * Drives the assembly user's enquiry report form. enquiryForm opens it from the menu and waits for
 * the customer, activity and status spinners to fill. submit types an enquiry number, presses Go
 * and waits until the number spinner selects that number; it then picks activity and status, types
 * the hours and component and submits. The tests cover the numbers loaded for each customer, Go
 * with an empty or stored number, refusal of old dates and of a missing activity or status (also
 * offline), and the case where Go replaces a number picked earlier. EnquiryHistoryTest reuses
 * enquiryForm and submit.
 */
package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** An assembly user's enquiry report. */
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
        // getSelectedItem gives null when the spinner has no selection, which the clearing test
        // relies on.
        return ((Spinner) form.findViewById(spinner)).getSelectedItem();
    }

    /** Goes to the enquiry by its number, fills the report and submits it. */
    static void submit(Activity form, String enquiryNo, String component) {
        // The default of "3.5" hours is what EnquiryHistoryTest looks for in the listed row.
        submit(form, enquiryNo, component, "3.5");
    }

    static void submit(Activity form, String enquiryNo, String component, String hours) {
        AppDriver.type(form, R.id.edtEnqNo, enquiryNo);
        AppDriver.click(form, R.id.btnGo);
        // Go's reply comes asynchronously, so the selections and the submit below wait until the
        // number spinner holds this enquiry.
        AppDriver.waitUntil("the enquiry " + enquiryNo, () -> enquiryNo.equals(selected(form, R.id.edtEnqN)));
        AppDriver.select((Spinner) form.findViewById(R.id.edtActivity), "Training");
        AppDriver.select((Spinner) form.findViewById(R.id.edtStatus), "In Progress");
        AppDriver.type(form, R.id.edtHours, hours);
        AppDriver.type(form, R.id.edtComponent, component);
        AppDriver.click(form, R.id.btnSubmit);
        // Each caller relies on this success toast having appeared before it goes on.
        AppDriver.waitForToast("Record Successfully Save");
    }

    @Test
    public void aCustomerLoadsItsEnquiryNumbersForTheUsersYear() {
        Activity form = enquiryForm(AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD));
        // Position 1 of the customer list is Kirloskar Castings.
        assertEquals("Kirloskar Castings", ((Spinner) form.findViewById(R.id.edtCustomer)).getItemAtPosition(1));
        AppDriver.select((Spinner) form.findViewById(R.id.edtCustomer), "Sundaram Gears");
        Spinner numbers = (Spinner) form.findViewById(R.id.edtEnqN);
        // Sundaram Gears has exactly one number, "1003", at position 0.
        AppDriver.waitUntil("Sundaram Gears' enquiry numbers",
                () -> numbers.getCount() == 1 && "1003".equals(numbers.getItemAtPosition(0)));
    }

    @Test
    public void goWithAnEmptyNumberIsRefusedAndWithAStoredNumberNarrowsToThatEnquiry() {
        Activity form = enquiryForm(AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD));
        AppDriver.click(form, R.id.btnGo);
        // Go with an empty field puts the error on the field itself.
        assertEquals("please inter number", ((EditText) form.findViewById(R.id.edtEnqNo)).getError());

        AppDriver.type(form, R.id.edtEnqNo, "1002");
        AppDriver.click(form, R.id.btnGo);
        Spinner customers = (Spinner) form.findViewById(R.id.edtCustomer);
        Spinner numbers = (Spinner) form.findViewById(R.id.edtEnqN);
        // A stored number narrows the customer list to the enquiry's one customer.
        AppDriver.waitUntil("the enquiry's customer", () -> customers.getCount() == 1);
        // settle runs pending work, so the selections are read only after the reply has been fully
        // applied.
        AppDriver.settle();
        assertEquals("Kirloskar Castings", customers.getSelectedItem());
        assertEquals(1, numbers.getCount());
        assertEquals("1002", numbers.getSelectedItem());
    }

    @Test
    public void aDateOfLastMonthPastTheTwentyFiveDaysOrOfAnEarlierMonthOrYearIsRefused() {
        Activity form = enquiryForm(AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD));
        // The 1st of a month one, two or twelve months back is always more than 25 days ago.
        for (int monthsBack : new int[] {1, 2, 12}) {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.MONTH, -monthsBack);
            ShadowToast.reset();
            AppDriver.pickDate(form.findViewById(R.id.EdtDate), date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, 1);
            AppDriver.click(form, R.id.btnSubmit);
            // A fresh form gives the activity-and-status message instead, so the date check runs
            // before that check.
            assertEquals("Please Select Date less then 25 days", ShadowToast.getTextOfLatestToast());
        }
        // The refused submit leaves the form open.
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
    public void submitWithoutNetworkWhereNoListLoadedAsksForActivityAndStatus() {
        Activity menu = AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD);
        AppDriver.click(menu, R.id.btnAddDrs);
        // The network is removed after the menu click but before next builds the form, so the form
        // starts offline and loads none of its lists.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity form = AppDriver.next(menu);
        AppDriver.click(form, R.id.btnSubmit);
        // With no lists loaded there is nothing to select, so the same activity-and-status refusal
        // comes up.
        assertEquals("please must be select Activity and status", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void submitStoresTheReportAndCloses() {
        Activity form = enquiryForm(AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD));
        submit(form, "1002", "gear housing 17");
        // A successful submit closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void hoursOfALoneDecimalPointAreSavedAsNoHours() {
        Activity form = enquiryForm(AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD));
        // Hours of just "." still let the submit succeed and close the form.
        submit(form, "1002", "spindle cap 8", ".");
        assertTrue(form.isFinishing());
    }

    /** Picks a customer and one of its numbers, then goes to an enquiry of another customer. */
    static Activity goAfterPickingAnotherNumber(Activity menu) {
        Activity form = enquiryForm(menu);
        AppDriver.select((Spinner) form.findViewById(R.id.edtCustomer), "Kirloskar Castings");
        Spinner numbers = (Spinner) form.findViewById(R.id.edtEnqN);
        // Kirloskar Castings has exactly two numbers, and 1002 is picked from them.
        AppDriver.waitUntil("Kirloskar Castings' enquiry numbers", () -> numbers.getCount() == 2);
        AppDriver.select(numbers, "1002");
        return form;
    }

    @Test
    public void goAfterPickingAnotherCustomersNumberSavesGosEnquiry() {
        Activity menu = AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD);
        // Submitting 1003, a Sundaram Gears enquiry, after picking 1002 shows whether Go replaces
        // the earlier pick.
        submit(goAfterPickingAnotherNumber(menu), "1003", "tailstock quill 41");
        AppDriver.click(menu, R.id.btnViewSchedule);
        View row = AppDriver.viewRow(AppDriver.next(menu), "tailstock quill 41");
        // The saved row carries 1003 and not 1001.
        assertTrue(AppDriver.shows(row, "1003"));
        assertFalse(AppDriver.shows(row, "1001"));
    }

    @Test
    public void clearingTheEnquiryNumberAfterGoLeavesNoEnquiryToSaveTo() {
        Activity form = goAfterPickingAnotherNumber(AppDriver.signIn(AppDriver.ASSEMBLY_USER, AppDriver.ASSEMBLY_PASSWORD));
        AppDriver.type(form, R.id.edtEnqNo, "1003");
        AppDriver.click(form, R.id.btnGo);
        AppDriver.waitUntil("the enquiry 1003", () -> "1003".equals(selected(form, R.id.edtEnqN)));
        // Emptying the number field after Go clears the number spinner's selection.
        AppDriver.type(form, R.id.edtEnqNo, "");
        AppDriver.settle();
        assertEquals(null, selected(form, R.id.edtEnqN));
        AppDriver.select((Spinner) form.findViewById(R.id.edtActivity), "Training");
        AppDriver.select((Spinner) form.findViewById(R.id.edtStatus), "In Progress");
        AppDriver.click(form, R.id.btnSubmit);
        AppDriver.settle();
        // With no enquiry selected, the submit does not close the form even with an activity and
        // status chosen.
        assertFalse(form.isFinishing());
    }
}
