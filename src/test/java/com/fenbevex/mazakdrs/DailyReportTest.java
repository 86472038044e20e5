/*
 * Drives the daily-report add form as a signed-in service user. addForm opens the form from the
 * menu and waits for its lists, fill picks customer, project, serial and activity in that order,
 * and addReport saves and returns the screen the save opens; ExpenseTest also uses addReport. The
 * tests check that a customer choice or a serial search fills the dependent spinners, and that a
 * save without a project or with an old date is refused. They also check that a picked file is
 * copied into the app folder and sent by FTP after the save, and that a closed FTP port does not
 * stop the save.
 */
package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

/** Adding a daily report and attaching a document to it, for a field engineer. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    /** The add form, opened from the menu, with customers and activities loaded. */
    static Activity addForm() {
        Activity menu = AppDriver.signIn(AppDriver.SERVICE_USER, AppDriver.SERVICE_PASSWORD);
        AppDriver.click(menu, R.id.btnAddDrs);
        // next returns the activity that the click started, so the form only exists after this
        // call.
        Activity form = AppDriver.next(menu);
        // Selecting before the customer and activity lists have arrived could miss the wanted
        // entry, so both counts are awaited first.
        AppDriver.waitForItems((Spinner) form.findViewById(R.id.spinnerCustomer), 4);
        AppDriver.waitForItems((Spinner) form.findViewById(R.id.spinnerActivity), 5);
        return form;
    }

    /** Chooses customer, project, machine and activity, and types the hours and notes. */
    static void fill(Activity form, String customer, String project, String serial, String notes) {
        AppDriver.select((Spinner) form.findViewById(R.id.spinnerCustomer), customer);
        Spinner projects = (Spinner) form.findViewById(R.id.spinnerProject);
        // The customer's projects load after the customer is chosen, so selecting at once could
        // find only the first entry; when the customer is already loaded, the count is above one
        // and the wait passes immediately.
        AppDriver.waitUntil("the customer's projects", () -> projects.getCount() > 1);
        AppDriver.select(projects, project);
        // The serial spinner gets no wait of its own: the first test shows it already holds its
        // entries once the projects have arrived.
        AppDriver.select((Spinner) form.findViewById(R.id.spinnerSrNo), serial);
        AppDriver.select((Spinner) form.findViewById(R.id.spinnerActivity), "Commissioning");
        // Hours are typed as text; travel hours use a decimal value.
        AppDriver.type(form, R.id.etActHrs, "6");
        AppDriver.type(form, R.id.etTravelHrs, "1.5");
        AppDriver.type(form, R.id.etNotes, notes);
    }

    /** Adds a report for today from the menu and returns the menu that the save opens. */
    static Activity addReport(String customer, String project, String serial, String notes) {
        Activity form = addForm();
        fill(form, customer, project, serial, notes);
        AppDriver.click(form, R.id.btnSave);
        // The save reports through a toast, and only after it does the form start the next screen.
        AppDriver.waitForToast("record save sucessfully");
        // This is the User_Menu that the save starts, as the first test asserts.
        return AppDriver.next(form);
    }

    @Test
    public void choosingACustomerLoadsItsProjectsAndMachinesAndSaveStoresTheReport() {
        Activity form = addForm();
        AppDriver.select((Spinner) form.findViewById(R.id.spinnerCustomer), "Kirloskar Castings");
        Spinner projects = (Spinner) form.findViewById(R.id.spinnerProject);
        Spinner serials = (Spinner) form.findViewById(R.id.spinnerSrNo);
        // Kirloskar Castings gives exactly three project entries, and its serial entries are
        // present by the time this wait ends.
        AppDriver.waitUntil("the customer's projects", () -> projects.getCount() == 3);
        assertEquals("Gearbox Housing Trial", projects.getItemAtPosition(2));
        assertEquals(4, serials.getCount());
        assertEquals("VCN530-23991", serials.getItemAtPosition(3));

        // fill selects the same customer again, so its project wait passes at once on the entries
        // already loaded.
        fill(form, "Kirloskar Castings", "Line 4 Turning Cells", "QT200-24018", "add test");
        AppDriver.click(form, R.id.btnSave);
        AppDriver.waitForToast("record save sucessfully");
        // A successful save leads to the menu.
        assertTrue(AppDriver.next(form) instanceof User_Menu);
    }

    @Test
    public void aCustomerWhoseNameBeginsAnotherCustomersNameLoadsItsOwnProjects() {
        Activity form = addForm();
        AppDriver.select((Spinner) form.findViewById(R.id.spinnerCustomer), "Sundaram Gears");
        Spinner projects = (Spinner) form.findViewById(R.id.spinnerProject);
        // An exact count of two means no project of another customer slipped into this customer's
        // list.
        AppDriver.waitUntil("Sundaram Gears' projects", () -> projects.getCount() == 2);
        assertEquals("Hobbing Retrofit", projects.getItemAtPosition(1));
    }

    @Test
    public void searchingASerialNumberFillsTheThreeSpinnersFromTheReply() {
        Activity form = addForm();
        // The lowercase search text still matches the machine that is later shown in capitals.
        AppDriver.type(form, R.id.edtSerial, "hcn5000");
        AppDriver.click(form, R.id.btnGoSerial);
        Spinner customers = (Spinner) form.findViewById(R.id.spinnerCustomer);
        // The reply replaces each of the three spinners with a single entry at position 0, so
        // customers dropping to one entry marks its arrival.
        AppDriver.waitUntil("the machine's customer", () -> customers.getCount() == 1);
        assertEquals("Sundaram Gears", customers.getItemAtPosition(0));
        assertEquals("Hobbing Retrofit", ((Spinner) form.findViewById(R.id.spinnerProject)).getItemAtPosition(0));
        assertEquals("HCN5000-22150", ((Spinner) form.findViewById(R.id.spinnerSrNo)).getItemAtPosition(0));

        // No activity, hours or notes are filled here, yet the save still succeeds with the three
        // spinners set from the reply.
        AppDriver.click(form, R.id.btnSave);
        AppDriver.waitForToast("record save sucessfully");
    }

    @Test
    public void aReportWithoutAProjectIsNotStored() {
        Activity form = addForm();
        // On a fresh form no project is chosen, so the save ends in the error toast.
        AppDriver.click(form, R.id.btnSave);
        AppDriver.waitForToast("something went wrong");
        // No next screen may start on the refused save.
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void aDateOfLastMonthPastTheFiveDaysOrOfAnEarlierMonthOrYearIsRefused() {
        Activity form = addForm();
        fill(form, "Kirloskar Castings", "Line 4 Turning Cells", "QT200-24018", "too old");
        // Each pass picks the 1st of the month one, two or twelve months back, which is always
        // more than five days ago.
        for (int monthsBack : new int[] {1, 2, 12}) {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.MONTH, -monthsBack);
            // Clearing toasts makes the assertion read this pass's toast, not the previous pass's.
            ShadowToast.reset();
            // Calendar months count from 0, so the picker is given the month plus one; month index
            // 4, for example, is passed as 5.
            AppDriver.pickDate(form.findViewById(R.id.reportDate), date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, 1);
            // The field shows month/day/year without zero padding, such as "5/1/" followed by the
            // year for month index 4.
            assertEquals((date.get(Calendar.MONTH) + 1) + "/1/" + date.get(Calendar.YEAR),
                    ((TextView) form.findViewById(R.id.reportDate)).getText().toString());
            AppDriver.click(form, R.id.btnSave);
            // The refusal toast is read straight after the click with no wait, so the date check
            // answers on the click itself.
            assertEquals("Please Select Date less then 5 days", ShadowToast.getTextOfLatestToast());
        }
        // settle lets pending work finish, so a late screen start would still be caught.
        AppDriver.settle();
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void aSelectedFileIsCopiedIntoTheAppFolderAndSentByFtpAfterTheSave() throws Exception {
        Activity form = addForm();
        fill(form, "Hind Precision Tools", "Tool Room Expansion", "VTC800-25003", "with document");
        File picked = new File(form.getCacheDir(), "site-photo-log.txt");
        byte[] content = "spindle run-in log, 2 h at 8000 rpm".getBytes(StandardCharsets.UTF_8);
        // The file to attach is written into the cache folder, and its bytes are compared twice
        // later.
        Files.write(picked.toPath(), content);

        AppDriver.click(form, R.id.btnUpload);
        // The upload dialog's second item is the one that starts a GET_CONTENT chooser.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // Delivering the file's Uri as the chooser result makes the form copy the file under
        // MazakDRS in external storage, keeping its name.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        File copy = new File(Environment.getExternalStorageDirectory(), "MazakDRS/site-photo-log.txt");
        assertArrayEquals(content, Files.readAllBytes(copy.toPath()));

        AppDriver.click(form, R.id.btnSave);
        AppDriver.waitForToast("record save sucessfully");
        // After the save, the file must appear under the folder named by the stub.ftp.root
        // property, in the Document path that login stores as the FTP path.
        File uploaded = new File(System.getProperty("stub.ftp.root"), "Document/site-photo-log.txt");
        assertArrayEquals(content, Files.readAllBytes(uploaded.toPath()));
        assertTrue(AppDriver.next(form) instanceof User_Menu);
    }

    @Test
    public void aFileThatCannotBeSentBecauseTheFtpServerIsDownStillLeavesTheStoredReport() throws Exception {
        Activity form = addForm();
        fill(form, "Hind Precision Tools", "Tool Room Expansion", "VTC800-25003", "ftp down");
        // A ServerSocket on port 0 gets a free port and is closed when the try ends, so the form's
        // FTP port then points at a port with nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            ((FrmAddDailyReport) form).Port = String.valueOf(closed.getLocalPort());
        }
        ((FrmAddDailyReport) form).fileName = "site-photo-log.txt";

        AppDriver.click(form, R.id.btnSave);
        // Even though sending fails, the report is saved and the menu opens.
        AppDriver.waitForToast("record save sucessfully");
        assertTrue(AppDriver.next(form) instanceof User_Menu);
    }
}
