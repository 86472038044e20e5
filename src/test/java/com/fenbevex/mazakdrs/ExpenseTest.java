/*
 * Follows a service report's expense from the form to the list. The main test adds a daily report
 * with DailyReportTest.addReport and opens the expense form from that report's row. It then saves
 * an expense, and finds, edits and deletes it in the expense list opened from the same menu. Other
 * tests check the form's checks when it is started directly with extras, the no-data toast for an
 * empty date range, and that ShowExpenseAdapter clears fields a reused row lacks.
 */
package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenbevex.mazakdrs.activity.ExpenseReportActivity;
import com.fenbevex.mazakdrs.adapter.ShowExpenseAdapter;
import com.fenbevex.mazakdrs.pojoClass.ViewExpenseReportResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The expense of a report: the form and the expense list with edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseTest {

    private static Activity expenseList(Activity menu) {
        AppDriver.click(menu, R.id.btnViewExpense);
        return AppDriver.next(menu);
    }

    private static String text(Activity screen, int field) {
        // Reads a field or label as a String, for comparison with the typed values.
        return ((TextView) screen.findViewById(field)).getText().toString();
    }

    @Test
    public void anExpenseIsSavedListedEditedAndDeleted() {
        Activity menu = DailyReportTest.addReport("Sundaram Gears", "Hobbing Retrofit", "HCN5000-22150", "expense 63");
        Activity reports = ViewReportTest.reportList(menu);
        // The report's row is found by its notes text, and the add-expense button is pressed in
        // that row.
        AppDriver.viewRow(reports, "Notes - expense 63").findViewById(R.id.btnAddExpense).performClick();
        Activity form = AppDriver.next(reports);
        Spinner modes = (Spinner) form.findViewById(R.id.spinnerModeOfTravel);
        AppDriver.waitForItems(modes, 5);
        // The header shows the customer of the report the form was opened from.
        assertEquals("Customer Name - Sundaram Gears", text(form, R.id.txtCustomerName));
        AppDriver.select(modes, "Train");
        AppDriver.type(form, R.id.edtTotalKm, "163");
        // 163 km at 4 per km is 652, the amount the list row is later found by.
        AppDriver.type(form, R.id.edtRsPerKm, "4");
        AppDriver.type(form, R.id.edtDA, "350");
        AppDriver.click(form, R.id.btnSave);
        AppDriver.waitForToast("expense save sucessfully");
        // Saving the expense closes the form.
        assertTrue(form.isFinishing());

        Activity list = expenseList(menu);
        View row = AppDriver.viewRow(list, "652");
        assertTrue(AppDriver.shows(row, "Sundaram Gears"));
        assertTrue(AppDriver.shows(row, "Train"));
        assertTrue(AppDriver.shows(row, "350"));

        row.findViewById(R.id.imgEdit).performClick();
        // The edit icon starts the form again, with Type "Service" among the extras.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("Service", edit.getStringExtra("Type"));
        Activity editForm = AppDriver.start(edit);
        // The stored amounts arrive after the form opens, so the total km is awaited before the
        // other fields are read.
        AppDriver.waitUntil("the stored amounts", () -> "163".equals(text(editForm, R.id.edtTotalKm)));
        assertEquals("Train", ((Spinner) editForm.findViewById(R.id.spinnerModeOfTravel)).getSelectedItem());
        assertEquals("350", text(editForm, R.id.edtDA));
        ((EditText) editForm.findViewById(R.id.edtDA)).setText("410");
        AppDriver.click(editForm, R.id.btnSave);
        AppDriver.waitForToast("expense save sucessfully");

        // After the edit, the list shows the new DA of 410, while the 652 amount is unchanged.
        row = AppDriver.viewRow(list, "410");
        assertTrue(AppDriver.shows(row, "652"));
        row.findViewById(R.id.imgDelete).performClick();
        // Deleting needs the confirmation dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.CustProDetails);
        // The row leaves the list asynchronously, so the check waits until no row shows 652.
        AppDriver.waitUntil("the row to go", () -> AppDriver.rowWith(rows, "652") == null);
    }

    @Test
    public void saveWantsAModeOfTravelAndAnUnknownReportIsNotSaved() {
        AppDriver.signIn(AppDriver.SERVICE_USER, AppDriver.SERVICE_PASSWORD);
        // The form is started directly with a report id of 999999, which is not a stored report.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExpenseReportActivity.class)
                .putExtra("dailyReportId", 999999).putExtra("Type", "Service")
                .putExtra("reportDate", "01/01/2025").putExtra("customerName", "Sundaram Gears");
        Activity form = AppDriver.start(open);
        Spinner modes = (Spinner) form.findViewById(R.id.spinnerModeOfTravel);
        AppDriver.waitForItems(modes, 5);
        AppDriver.click(form, R.id.btnSave);
        // Without a mode of travel the refusal toast appears at once on the click.
        assertEquals("please select mode of travel", ShadowToast.getTextOfLatestToast());

        AppDriver.select(modes, "Air");
        AppDriver.type(form, R.id.edtAirTicket, "5400");
        AppDriver.click(form, R.id.btnSave);
        // With a mode and an amount the form does send the save, but for this report id it fails
        // and the form stays open.
        AppDriver.waitForToast("something went wrong");
        assertFalse(form.isFinishing());
    }

    @Test
    public void datesWithoutExpensesSayNoDataFound() {
        Activity list = expenseList(AppDriver.signIn(AppDriver.SERVICE_USER, AppDriver.SERVICE_PASSWORD));
        AppDriver.pickDate(list.findViewById(R.id.edtFromDate), 2024, 1, 1);
        AppDriver.pickDate(list.findViewById(R.id.edtToDate), 2024, 1, 31);
        // The picked day shows as month/day/year without zero padding.
        assertEquals("1/31/2024", text(list, R.id.edtToDate));
        AppDriver.click(list, R.id.btnView);
        AppDriver.waitForToast("No data found");
    }

    @Test
    public void anExpenseWithoutDateOrAmountsShowsNoneOfTheRowBefore() {
        // The second row has only a customer name, with no date and no DA.
        String rows = "{\"Table\":[{\"ReportDate\":\"05/01/2026\",\"CustName\":\"Sundaram Gears\",\"DA\":350},"
                + "{\"CustName\":\"Kirloskar Castings\"}]}";
        View row = EnquiryHistoryTest.reused(new ShowExpenseAdapter(RuntimeEnvironment.getApplication(),
                (ArrayList<ViewExpenseReportResponse.Table>) new Gson().fromJson(rows, ViewExpenseReportResponse.class).getTable(), null));
        // After reuse, the first row's date and DA must be gone from the holder.
        assertFalse(AppDriver.shows(row, "05/01/2026"));
        assertFalse(AppDriver.shows(row, "350"));
    }
}
