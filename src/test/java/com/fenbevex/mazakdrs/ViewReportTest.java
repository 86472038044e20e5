/*
 * Each test adds a report with DailyReportTest.addReport, opens the report list from the returned
 * menu, and checks the rows, the edit form and the project filter. StubServerListener starts the
 * stub once per test JVM, and the stub keeps every report in memory. For that reason each test
 * tags its report with unique notes and finds its row by them, never by position or count.
 */
package com.fenbevex.mazakdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Viewing a field engineer's reports and editing one from the list. */
@RunWith(RobolectricTestRunner.class)
public class ViewReportTest {

    /** The report list, opened from the menu, with its project list loaded. */
    static Activity reportList(Activity menu) {
        AppDriver.click(menu, R.id.btnViewDrs);
        Activity list = AppDriver.next(menu);
        // Waits for the project spinner to hold five entries before the list is used. This count
        // must change whenever the projects served by the stub change.
        AppDriver.waitForItems((Spinner) list.findViewById(R.id.spinnerCustProj), 5);
        return list;
    }

    /**
     * Returns the item unchanged. The String comparisons below pass only if the adapter holds
     * Strings.
     */
    private static Object selected(Activity form, int spinner) {
        return ((Spinner) form.findViewById(spinner)).getSelectedItem();
    }

    @Test
    public void editOpensTheFormPrefilledAndSaveUpdatesTheSameReport() {
        Activity menu = DailyReportTest.addReport("Kirloskar Castings", "Line 4 Turning Cells", "QT200-24017", "edit me 41");
        Activity list = reportList(menu);
        View row = AppDriver.viewRow(list, "Notes - edit me 41");
        // The list shows dates day first, as in the stub's dd/MM/yyyy reply, while the edit form
        // shows them month first.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertTrue(AppDriver.shows(row, "Report Date - " + today));
        assertTrue(AppDriver.shows(row, "Project Name - Line 4 Turning Cells"));
        assertTrue(AppDriver.shows(row, "Activity Name - Commissioning"));
        // The stub takes Type from the project's seed record, not from anything the report sent.
        assertTrue(AppDriver.shows(row, "Type - Installation"));

        row.findViewById(R.id.btnEdit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("Update", edit.getStringExtra("Flg"));
        Activity form = AppDriver.start(edit);
        // Waits until the machine spinner shows the report's serial before reading the other
        // fields.
        AppDriver.waitUntil("the report's machine", () -> "QT200-24017".equals(selected(form, R.id.spinnerSrNo)));
        assertEquals("Kirloskar Castings", selected(form, R.id.spinnerCustomer));
        assertEquals("Line 4 Turning Cells", selected(form, R.id.spinnerProject));
        assertEquals("Commissioning", selected(form, R.id.spinnerActivity));
        assertEquals("edit me 41", ((EditText) form.findViewById(R.id.etNotes)).getText().toString());
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date()),
                ((TextView) form.findViewById(R.id.reportDate)).getText().toString());
        assertEquals("Update", ((Button) form.findViewById(R.id.btnSave)).getText().toString());

        AppDriver.type(form, R.id.etNotes, "edited 41");
        AppDriver.click(form, R.id.btnSave);
        AppDriver.waitForToast("record update sucessfully");
        // Saving leaves the form and starts the screen that holds btnViewDrs, and the list is
        // reopened from there.
        Activity again = reportList(AppDriver.next(form));
        AppDriver.viewRow(again, "Notes - edited 41");
        // When the stub saves with a nonzero DailyReportId, it replaces the report under the same
        // id, so the old notes must leave no row.
        assertNull(AppDriver.rowWith((RecyclerView) again.findViewById(R.id.CustProDetails), "Notes - edit me 41"));
    }

    @Test
    public void aProposalRowRefusesEditingAndTheProjectFilterKeepsToItsProject() {
        Activity menu = DailyReportTest.addReport("Kirloskar Castings", "Gearbox Housing Trial", "VCN530-23991", "proposal 52");
        Activity list = reportList(menu);
        AppDriver.select((Spinner) list.findViewById(R.id.spinnerCustProj), "Kirloskar Castings - Gearbox Housing Trial");
        View row = AppDriver.viewRow(list, "Notes - proposal 52");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.CustProDetails);
        assertNull(AppDriver.rowWith(rows, "Project Name - Line 4 Turning Cells"));

        row.findViewById(R.id.btnEdit).performClick();
        // The toast text must match exactly, trailing space included, and no edit form may start.
        AppDriver.waitForToast("not possible to edit proposal type ");
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aProjectWhoseAliasStartsAnothersShowsOnlyItsOwnReportsAndNoneSaysSo() {
        Activity menu = DailyReportTest.addReport("Hind Precision Tools", "Tool Room Expansion", "VTC800-25003", "expansion 74");
        Activity list = reportList(menu);
        AppDriver.viewRow(list, "Notes - expansion 74");
        // The stub filters reports by project id. "Tool Room" is a separate project whose name
        // begins "Tool Room Expansion", and the expansion report must not appear under it.
        AppDriver.select((Spinner) list.findViewById(R.id.spinnerCustProj), "Hind Precision Tools - Tool Room");
        AppDriver.click(list, R.id.btnView);
        AppDriver.waitForToast("No data found");
        assertNull(AppDriver.rowWith((RecyclerView) list.findViewById(R.id.CustProDetails), "Notes - expansion 74"));
    }
}
