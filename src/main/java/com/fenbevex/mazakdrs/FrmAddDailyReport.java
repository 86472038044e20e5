/*
 * A form screen that records one daily work report, either creating a new one or editing an
 * existing one, and can attach a single file that is sent by FTP after the report is saved. On
 * start it loads customers and activities from the Retrofit service; picking a customer then loads
 * that customer's projects and machine serial numbers, while the serial search button fills the
 * same spinners from a serial-number lookup instead. Each spinner listener turns the shown name
 * back into an id kept in a field (CustID, projId, ProjectMachineDtlId, ActivityId), and
 * saveRecord sends those ids with the typed hours and dates. The Save button first limits how far
 * back the report date may lie, using a wider window when the UpToDate preference is set. The
 * SeachByMachi flag decides which set of lists the listeners search, so it must be set before the
 * spinners are refilled.
 */
package com.fenbevex.mazakdrs;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbevex.mazakdrs.Utills.ConstantValue;
import com.fenbevex.mazakdrs.Utills.SharedPreferencesUtility;
import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;
import com.fenbevex.mazakdrs.activity.LoginMazakActivity;
import com.fenbevex.mazakdrs.pojoClass.CustoAndActiName;
import com.fenbevex.mazakdrs.pojoClass.ProjectAndSerialName;
import com.fenbevex.mazakdrs.pojoClass.SearchSerialNo;
import com.fenbevex.mazakdrs.restrofitApi.AuthenticationAPI;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.http.NameValuePair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("SimpleDateFormat")
public class FrmAddDailyReport extends Activity {
    Context mContext;
    /**
     * Static so that the static DatePickerFragment classes, which hold no reference to the
     * activity, can write the picked date into them; each onCreate replaces them with the views of
     * the newest screen.
     */
    static TextView rptDate, estimDate;
    SearchableSpinner spinCust;
    Spinner spinAct, spinProj, spinSrno;
    /**
     * Raw path of the Uri returned by the file chooser, used as the source path when the
     * media-store lookup in getPath gives none.
     */
    String filemanagerstring = "";
    /**
     * Last path segment of the attachment copied into newdir; when it is empty, a successful save
     * goes straight back to User_Menu and no upload starts.
     */
    String fileName = "";

    Button btnSerial, btnSave, btnUpload;
    EditText edtEnqNo, actHrs, trvlHrs, etNotes, edtSerial, tooling, fixture, otherRef, et_waithinghrs;

    /**
     * Flg comes from the launching Intent, and only the value "Update" puts the form into edit
     * mode. projId is the id of the chosen project, and is "0" while the placeholder row is
     * chosen.
     */
    String Flg, projId;
    /**
     * Ids sent by saveRecord; each is set to "0" when its spinner shows the SELECT placeholder,
     * and keeps its previous value when a chosen name matches no list entry.
     */
    String CustID = "", ActivityId = "";
    /**
     * Folder on external storage that receives a copy of each picked or captured file; goforIt
     * reads the upload from here.
     */
    File newdir;
    /**
     * Once their data loads, the customer, activity, project and serial adapters keep their
     * SELECT-... placeholder at position 0, so list index i of the response is adapter position i
     * + 1 when no names were skipped.
     */
    ArrayAdapter<CharSequence> customerAdapter, serialAdapter, activityAdapter, projectAdapter;
    List<NameValuePair> paramList = new ArrayList<>();
    ProgressDialog pDialog1;
    Context context = this;
    ProgressDialog pDialog;
    ActionBar abar;

    AuthenticationAPI authenticate;

    /**
     * Request code for the file chooser opened from pickupDialog; the chosen file may be of any
     * type, not only video.
     */
    private static final int REQUEST_TAKE_GALLERY_VIDEO = 4;
    /**
     * Read from preferences in onCreate. When true, the Save check accepts dates up to 25 days
     * back into the previous month; when false, only up to 5.
     */
    boolean UpToDate;

    SharedPreferencesUtility apSh;
    /**
     * DailyReportId is "0" for a new report and the Intent's DrId in edit mode; ProjectStatusId is
     * always sent as "0".
     */
    String DailyReportId, ProjectStatusId, strFixture, strOther, strTooling;
    /**
     * machineSrNo is the serial number to preselect after projectAndSerialName loads; userId is
     * read from preferences and sent with each saved report.
     */
    String machineSrNo = "", userId = "";

    private static final String TAG = "FrmAddDailyReport";

    String projectName = "";
    /**
     * Today's day of month plus 30, so a date in the previous month can be counted back as if
     * every month had 30 days: on the 3rd it is 33, and the 28th of last month lies 33 - 28 = 5
     * days back.
     */
    int currentDays = 0;
    /**
     * Current month and year as text from the MM/dd/yyyy string built in onCreate, for example
     * "04" and the four-digit year.
     */
    String monthC = "", yearC = "";

    /**
     * The next three lists are filled by searchBySerialNo and are searched by the customer,
     * project and serial listeners only while SeachByMachi is true.
     */
    ArrayList<SearchSerialNo.Table> machineSerialList = new ArrayList<>();
    ArrayList<SearchSerialNo.Table1> machineCustomerList = new ArrayList<>();
    ArrayList<SearchSerialNo.Table2> machineProjectList = new ArrayList<>();
    /**
     * The next four lists come from getCustomers and projectAndSerialName and are searched by the
     * listeners while SeachByMachi is false.
     */
    ArrayList<CustoAndActiName.Table1> customerListResponse = new ArrayList<>();
    ArrayList<CustoAndActiName.Table> activityListResponse = new ArrayList<>();
    ArrayList<ProjectAndSerialName.Table> projectListResponse = new ArrayList<>();
    ArrayList<ProjectAndSerialName.Table1> machinesNoListResponse = new ArrayList<>();
    /**
     * ProjectMachineDtlId is the id of the chosen machine serial row; it is "0" while the
     * SELECT-SERIAL-NO placeholder is chosen.
     */
    String estimatedDate, reportDate, ActivityHours, TravelHours, ProjectMachineDtlId = "";
    String WaitingHourss = "";
    String WaitingHours1, ftpUNAME, ftpUpass, ftpPath;
    /**
     * True after a serial search succeeds; while true, customer selection no longer reloads
     * projects, and the customer, project and serial listeners look names up in the machine*
     * lists.
     */
    boolean SeachByMachi = false;

    /**
     * Values handed over by the Intent in edit mode; most only fill the text fields once.
     */
    String uReportDate, uEstm, uActHrs, uTrvlHrs, uCustId, uActId, uEnggId, uSrNoId, uProjectId, uNotes;
    String selectedVideoPath = "";
    /**
     * UploadFIlePath is the remote FTP folder, and Port and ServerIP locate the FTP server; all
     * three come from preferences and default to empty text.
     */
    String UploadFIlePath = "", Port = "";
    String ServerIP = "";
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * massage is "Update" in edit mode and empty otherwise, and picks the "save" or "update"
     * toast; notes holds the text sent to the server.
     */
    String massage = "", notes;
    /**
     * Names to preselect once the customer and activity lists arrive; in create mode strCustName
     * stays empty and matches no entry.
     */
    String strCustName = "", ActivityName = "";
    private static String urlforSetReport = "http://test.reports.example/Android/Service.asmx/SetDailyReport";
    private String url = "http://test.reports.example/Android/Service.asmx/GetProjectAndAvtivity";
    private String url1 = "http://test.reports.example/Android/Service.asmx/GetProjectByCustomer";
    private String urlSendMsgMail = "http://test.reports.example/Android/Service.asmx/sendMessageAndMail";

    /**
     * Builds the form, reads the FTP settings and any edit-mode extras, wires every spinner and
     * button, and starts the customer load when a network is present. The listeners rely on the
     * adapters being set before any data arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frmadd_daily_report);
        mContext = this;

        // The preference helper and the Retrofit API object are created first because every later
        // step reads settings or calls the service through them.
        apSh = new SharedPreferencesUtility(mContext);
        authenticate = ConstantValue.getRetrofit().create(AuthenticationAPI.class);

        userId = apSh.getString(SharedPrefernceKeys.USER_ID, "");
        Log.d(TAG, "onCreate: userId " + userId);

        // If the folder can't be made, only a log line is written; a later copy into it throws an
        // IOException that onActivityResult catches and logs.
        newdir = new File(Environment.getExternalStorageDirectory(), "/MazakDRS/");
        if (!newdir.exists()) {
            if (!newdir.mkdirs()) {
                Log.e("TravellerLog :: ", "Problem creating Image folder");
            }
        }
        // Stays on screen until the getCustomers callback, or a serial search callback, dismisses
        // it.
        pDialog = new ProgressDialog(mContext);
        pDialog.setTitle("Please wait...");
        pDialog.show();

        spinCust = (SearchableSpinner) findViewById(R.id.spinnerCustomer);
        spinAct = (Spinner) findViewById(R.id.spinnerActivity);
        //spinner for project and serial no addition
        spinProj = (Spinner) findViewById(R.id.spinnerProject);
        spinSrno = (Spinner) findViewById(R.id.spinnerSrNo);


        //Report Date
        rptDate = (TextView) findViewById(R.id.reportDate);

        edtEnqNo = (EditText) findViewById(R.id.edtEnqNo);
        actHrs = (EditText) findViewById(R.id.etActHrs);
        trvlHrs = (EditText) findViewById(R.id.etTravelHrs);
        etNotes = (EditText) findViewById(R.id.etNotes);

        //Estimated Date
        estimDate = (TextView) findViewById(R.id.estimEDate);

        edtSerial = (EditText) findViewById(R.id.edtSerial);

        et_waithinghrs = (EditText) findViewById(R.id.et_waithinghrs);
        fixture = (EditText) findViewById(R.id.edtFixture);
        tooling = (EditText) findViewById(R.id.edtTooling);
        otherRef = (EditText) findViewById(R.id.edtOtherRef);

        btnSerial = (Button) findViewById(R.id.btnGoSerial);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnUpload = (Button) findViewById(R.id.btnUpload);

        // Each adapter uses a black item layout for the closed spinner and the my_spinner layout
        // for drop-down rows, and starts empty until its service call answers.
        customerAdapter = new ArrayAdapter<>(mContext, R.layout.my_spinner_itemblack);
        customerAdapter.setDropDownViewResource(R.layout.my_spinner);
        spinCust.setAdapter(customerAdapter);

        projectAdapter = new ArrayAdapter<>(mContext, R.layout.my_spinner_itemblack);
        projectAdapter.setDropDownViewResource(R.layout.my_spinner);
        spinProj.setAdapter(projectAdapter);

        serialAdapter = new ArrayAdapter<>(mContext, R.layout.my_spinner_itemblack);
        serialAdapter.setDropDownViewResource(R.layout.my_spinner);
        spinSrno.setAdapter(serialAdapter);

        activityAdapter = new ArrayAdapter<>(mContext, R.layout.my_spinner_itemblack);
        activityAdapter.setDropDownViewResource(R.layout.my_spinner);
        spinAct.setAdapter(activityAdapter);

        // Any exception in this block is only printed, so settings and dates set before the
        // failing step keep their values and later steps are skipped.
        try {
            UploadFIlePath = apSh.getString(SharedPrefernceKeys.FTP_path, "");
            ftpUpass = apSh.getString(SharedPrefernceKeys.FTP_Upass, "");
            ftpUNAME = apSh.getString(SharedPrefernceKeys.FTP_Uname, "");
            Port = apSh.getString(SharedPrefernceKeys.FTP_port, "");
            ServerIP = apSh.getString(SharedPrefernceKeys.Ftp_server, "");

            // Both date fields start at today in month/day/year order, the same order the Save
            // check splits on.
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
            Calendar c = Calendar.getInstance();
            String formattedDate = df.format(c.getTime());
            rptDate.setText(formattedDate);
            estimDate.setText(formattedDate);

            // Index 0 is the month, 1 the day and 2 the year; for the 7th, checkDay is "07" and
            // currentDays becomes 37.
            String[] separated = formattedDate.split("/");
            String checkDay = separated[1];
            monthC = separated[0];
            yearC = separated[2];
            Log.d(TAG, "onClick:  checkDay " + checkDay);
            Log.d(TAG, "onClick: monthC " + monthC);
            currentDays = Integer.parseInt(checkDay) + 30;
            Log.d(TAG, "onClick: " + currentDays);

            abar = getActionBar();
            abar.setDisplayHomeAsUpEnabled(true);
            abar.setIcon(R.drawable.ic_launcher);

            // Setting the action bar background
            Drawable colorDrawable = getResources().getDrawable(R.drawable.action_bar_background);
            getActionBar().setBackgroundDrawable(colorDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Get the Intent object
        Bundle bundle = getIntent().getExtras();
        //Extract the data using the keys set while creating it
        try {
            // If the Intent has no extras, reading Flg throws, the catch prints it, and none of
            // the edit-mode values are read.
            Flg = bundle.getString("Flg");
            // getInt gives 0 when DrId is absent, so the id text becomes "0".
            DailyReportId = String.valueOf(bundle.getInt("DrId"));
            // In edit mode the names are kept so the load callbacks can preselect matching spinner
            // rows, and the ids are kept so a save sends them even if a spinner is not touched.
            if (Flg.equals("Update")) {
                massage = "Update";
                strCustName = bundle.getString("CustomerName");
                ActivityName = bundle.getString("ActivityName");
                projectName = bundle.getString("projectName");
                uProjectId = bundle.getString("ProjectId");
                // CustID is set directly, so a save that never changes the customer spinner still
                // sends the original customer.
                CustID = bundle.getString("CustId");
                Log.d("CustId", "uCustId: " + uCustId);
                machineSrNo = bundle.getString("machineSrNo");
                uSrNoId = bundle.getString("SrNoId");

                uReportDate = bundle.getString("ReportDate");
                uEnggId = bundle.getString("EnggName");
                uActId = bundle.getString("ActId");
                uActHrs = bundle.getString("ActHrs");
                uTrvlHrs = bundle.getString("TrvlHrs");
                uEstm = bundle.getString("Estm");
                uNotes = bundle.getString("Notes");

                WaitingHours1 = bundle.getString("WaitingHours");
                strFixture = bundle.getString("strFixture");
                strOther = bundle.getString("strOther");
                strTooling = bundle.getString("strTooling");

                rptDate.setText(uReportDate);
                actHrs.setText(uActHrs);
                trvlHrs.setText(uTrvlHrs);

                et_waithinghrs.setText(WaitingHours1);
                etNotes.setText(uNotes);
                // The Save button caption becomes the flag text, "Update".
                btnSave.setText(Flg);
                tooling.setText(strTooling);
                fixture.setText(strFixture);
                otherRef.setText(strOther);

                // Turns a day-first date into month-first; for example 25/04/yyyy becomes
                // 04/25/yyyy. saveRecord later reads reportDate afresh from rptDate, so this value
                // is replaced on save.
                if (uReportDate != null) {
                    String inputPattern = "dd/MM/yyyy";
                    String outputPattern = "MM/dd/yyyy";
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                    SimpleDateFormat output = new SimpleDateFormat(outputPattern);
                    Date oneWayTripDate = null;
                    try {
                        oneWayTripDate = inputFormat.parse(uReportDate);
                        reportDate = output.format(oneWayTripDate);
                        System.out.println("response AppConstant output.format(oneWayTripDate)=" + output.format(oneWayTripDate));
                        System.out.println("response findreportDate=" + reportDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    reportDate = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("", "onCreate: " + DailyReportId);

        // The default passed is the field's current value, which is false before this line.
        UpToDate = apSh.getServiceBoolean(SharedPrefernceKeys.UpToDate, UpToDate);

        // Shows the progress dialog, marks the form as searching by machine, and sends the typed
        // serial number; the callback may set SeachByMachi back to false.
        btnSerial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pDialog != null) {
                    pDialog.show();
                }
                SeachByMachi = true;
                String serialNo = edtSerial.getText().toString();
                Log.d(TAG, "onClick: " + serialNo);
                Log.d(TAG, "onClick SeachByMachi: " + SeachByMachi);
                searchBySerialNo(serialNo);

            }
        });

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // To upload an image or an existing file
                pickupDialog();
            }
        });

        // Maps the chosen customer name to CustID. In normal mode a real customer also triggers
        // projectAndSerialName, which refills the project and serial spinners; when names repeat,
        // the last match in the list wins because the loop does not stop early.
        spinCust.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    String CustName = parent.getItemAtPosition(position).toString();
                    Log.d(TAG, "onItemSelected: CustName: " + CustName);
                    // In machine-search mode no reload happens, since the project and serial lists
                    // came from the same serial lookup.
                    if (!SeachByMachi) {
                        if (CustName.contains("SELECT-CUSTOMER")) {
                            CustID = "0";
                        } else {
                            for (int i = 0; i < customerListResponse.size(); i++) {
                                if (customerListResponse.get(i).getCustName() != null)
                                    if (customerListResponse.get(i).getCustName().equals(CustName))
                                        CustID = String.valueOf(customerListResponse.get(i).getCustID());
                            }
                            projectAndSerialName(CustID);
                        }
                        Log.d(TAG, "onItemSelected: CustID: " + CustID);
                    } else {
                        for (int i = 0; i < machineCustomerList.size(); i++) {
                            if (machineCustomerList.get(i).getCustName().equals(CustName))
                                CustID = String.valueOf(machineCustomerList.get(i).getCustID());
                        }
                        Log.d(TAG, "SeachByMachi CustID: " + CustID);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // With nothing selected, the customer id is sent as "0".
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                CustID = "0";
            }
        });

        // Maps the chosen project name to projId from the list that matches the current mode; the
        // placeholder row gives "0" in normal mode.
        spinProj.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String ProjectName = parent.getItemAtPosition(position).toString();
                Log.d(TAG, "onItemSelected: projectName: " + ProjectName);
                if (!SeachByMachi) {
                    if (ProjectName.contains("SELECT-PROJECT")) {
                        projId = "0";
                    } else {
                        for (int i = 0; i < projectListResponse.size(); i++) {
                            if (projectListResponse.get(i).getProjectName() != null)
                                if (projectListResponse.get(i).getProjectName().equals(ProjectName)) {
                                    projId = String.valueOf(projectListResponse.get(i).getProjectId());
                                }
                        }
                    }
                    Log.d(TAG, "onItemSelected: projId: " + projId);
                } else {
                    for (int i = 0; i < machineProjectList.size(); i++) {
                        if (machineProjectList.get(i).getProjectName().equals(ProjectName)) {
                            projId = String.valueOf(machineProjectList.get(i).getProjectId());
                        }
                    }
                    Log.d(TAG, "SeachByMachi: projId: " + projId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                projId = "0";
            }
        });

        // Maps the chosen serial number to ProjectMachineDtlId, using machinesNoListResponse in
        // normal mode and machineSerialList after a serial search.
        spinSrno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String serialNo = parent.getItemAtPosition(position).toString();
                    Log.d(TAG, "onItemSelected: serialNo: " + serialNo);
                    if (!SeachByMachi) {
                        if (serialNo.contains("SELECT-SERIAL-NO")) {
                            ProjectMachineDtlId = "0";
                        } else {
                            for (int i = 0; i < machinesNoListResponse.size(); i++) {
                                if (machinesNoListResponse.get(i).getMachineSrNo() != null)
                                    if (machinesNoListResponse.get(i).getMachineSrNo().equals(serialNo))
                                        ProjectMachineDtlId = String.valueOf(machinesNoListResponse.get(i).getProjectMachineDtlId());
                            }
                        }
                        Log.d(TAG, "onItemSelected: ProjectMachineDtlId: " + ProjectMachineDtlId);
                    } else {
                        for (int i = 0; i < machineSerialList.size(); i++) {
                            if (machineSerialList.get(i).getMachineSrNo().equals(serialNo))
                                ProjectMachineDtlId = String.valueOf(machineSerialList.get(i).getProjectMachineDtlId());
                        }
                        Log.d(TAG, "SeachByMachi: ProjectMachineDtlId: " + ProjectMachineDtlId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                projId = "0";
            }
        });

        // Activities come from one list in both modes, so this listener ignores SeachByMachi.
        spinAct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String ActName = parent.getItemAtPosition(position).toString();
                    Log.d(TAG, "onItemSelected: CustName: " + ActName);
                    if (ActName.contains("SELECT-ACTIVITY")) {
                        ActivityId = "0";
                    } else {
                        for (int i = 0; i < activityListResponse.size(); i++) {
                            if (activityListResponse.get(i).getActivityName() != null)
                                if (activityListResponse.get(i).getActivityName().equals(ActName))
                                    ActivityId = String.valueOf(activityListResponse.get(i).getActivityId());
                        }
                    }
                    Log.d(TAG, "onItemSelected: ActivityId: " + ActivityId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                projId = "0";
            }
        });

        // Customers and activities are fetched only when a connected network exists; otherwise a
        // non-cancelable alert closes the screen.
        if (isNetworkAvailable())
            getCustomers();
        else
            noNetworkAlert();

        // Both date fields open a picker dialog that writes its result back into the same field
        // through the static view references.
        rptDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTruitonDatePickerDialog(v);
            }
        });

        estimDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTruitonDatePickerDialog1(v);
            }
        });

        // Allows a save for any date in the current month, and for a date in the previous month
        // only within the window set by UpToDate. For example, on the 3rd (currentDays 33) the
        // 28th of last month is 5 days back and passes in both modes, while the 27th is 6 days
        // back and passes only when UpToDate is true.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes unpadded numbers such as 5/7/yyyy, which parseInt accepts the
                // same as 05/07/yyyy.
                String s = rptDate.getText().toString();
                String[] separated = s.split("/");
                String checkDay = separated[1];
                String checkMonth = separated[0];
                Log.d(TAG, "onClick: " + checkDay);
                Log.d(TAG, "onClick: " + checkMonth);
                // Months from the picked month to the current one, counted with the years:
                // 0 is this month, 1 is last month (December before January); any other is refused.
                int monthsBack = (Integer.parseInt(yearC) * 12 + Integer.parseInt(monthC))
                        - (Integer.parseInt(separated[2]) * 12 + Integer.parseInt(checkMonth));

                // A date in a later month makes monthsBack negative, so it reaches the refusal
                // toast; a later day in the current month still gives 0 and is saved.
                if (UpToDate) {
                    if (monthsBack == 0) {
                        saveRecord();
                    } else {
                        if (monthsBack == 1) {
                            // Days back into the previous month, counted with the 30-day month in
                            // currentDays.
                            int daysBack = currentDays - Integer.parseInt(checkDay);
                            if (daysBack > 25) {
                                Toast.makeText(context, "Please Select Date less then 25 days", Toast.LENGTH_SHORT).show();
                            } else {
                                saveRecord();
                            }
                        } else {
                            Toast.makeText(context, "Please Select Date less then 25 days", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (monthsBack == 0) {
                        saveRecord();
                    } else {
                        if (monthsBack == 1) {
                            int daysBack = currentDays - Integer.parseInt(checkDay);
                            if (daysBack > 5) {
                                Toast.makeText(context, "Please Select Date less then 5 days", Toast.LENGTH_SHORT).show();
                            } else {
                                saveRecord();
                            }
                        } else {
                            Toast.makeText(context, "Please Select Date less then 5 days", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Gathers the form into the service call: empty hour, fixture, tooling and reference fields
     * become "0" and empty notes a single space. A body of exactly 1 counts as success; the screen
     * then returns to User_Menu, or, when an attachment was copied, starts the FTP upload, which
     * returns to User_Menu itself.
     */
    private void saveRecord() {
        // Edit mode keeps the id from the Intent so the server updates that report; any other flag
        // sends "0" as a new report.
        if (Flg.equals("Update")) {
        } else {
            DailyReportId = "0";
        }
        // Both dates are sent as the text shown in the fields, month first.
        reportDate = rptDate.getText().toString();
        estimatedDate = estimDate.getText().toString();

        if (actHrs.getText().toString().isEmpty()) {
            ActivityHours = "0";
        } else {
            ActivityHours = actHrs.getText().toString();
        }
        if (trvlHrs.getText().toString().isEmpty()) {
            TravelHours = "0";
        } else {
            TravelHours = trvlHrs.getText().toString();
        }
        if (et_waithinghrs.getText().toString().isEmpty()) {
            WaitingHourss = "0";
        } else {
            WaitingHourss = et_waithinghrs.getText().toString();
        }
        if (fixture.getText().toString().isEmpty()) {
            strFixture = "0";
        } else {
            strFixture = fixture.getText().toString();
        }
        if (tooling.getText().toString().isEmpty()) {
            strTooling = "0";
        } else {
            strTooling = tooling.getText().toString();
        }
        if (otherRef.getText().toString().isEmpty()) {
            strOther = "0";
        } else {
            strOther = otherRef.getText().toString();
        }
        if (etNotes.getText().toString().isEmpty()) {
            notes = " ";
        } else {
            notes = etNotes.getText().toString();
        }
        ProjectStatusId = "0";

        System.out.println("response btnSave DailyReportId=" + DailyReportId);
        System.out.println("response btnSave reportDate=" + reportDate);
        System.out.println("response btnSave CustId=" + CustID);
        System.out.println("response btnSave projId=" + projId);
        System.out.println("response btnSave Serial No ID=" + ProjectMachineDtlId);
        System.out.println("response btnSave ActivityId=" + ActivityId);
        System.out.println("response btnSave ActivityHours=" + ActivityHours);
        System.out.println("response btnSave TravelHours=" + TravelHours);
        System.out.println("response btnSave WaitingHourss=" + WaitingHourss);
        System.out.println("response btnSave estimatedDate=" + estimatedDate);
        System.out.println("response btnSave strFixture=" + strFixture);
        System.out.println("response btnSave strTooling=" + strTooling);
        System.out.println("response btnSave strOther=" + strOther);
        System.out.println("response btnSave ProjectStatusId=" + ProjectStatusId);
        System.out.println("response btnSave notes=" + notes);

        // Arguments are positional, so their order must follow the parameter list of
        // getCommsionReportList in AuthenticationAPI; the final argument is sent as empty text.
        authenticate.getCommsionReportList(DailyReportId, reportDate, userId,
                projId, ActivityId,
                ActivityHours, TravelHours, CustID,
                ProjectMachineDtlId, estimatedDate, ProjectStatusId,
                notes, WaitingHourss, strFixture, strTooling, strOther, "").enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    Log.d(TAG, "onResponse:Save " + response.message());

                    // A null body or any value other than 1 shows the error toast and leaves the
                    // form as it is, so the user can press Save again.
                    if (response.body() != null && response.body() == 1) {
                        if (fileName.isEmpty()) {
                            // Opens User_Menu without finishing this activity.
                            Intent intent = new Intent(mContext, User_Menu.class);
                            startActivity(intent);
                            if (massage.isEmpty()) {
                                Toast.makeText(mContext, "record save sucessfully", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "record update sucessfully", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The upload is network work, which Android refuses on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    goforIt();
                                }
                            }).start();
                        }
                    } else {
                        Toast.makeText(mContext, "something went wrong", Toast.LENGTH_SHORT).show();
                    }

                    Log.d(TAG, "onResponse:Save: " + response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network or parsing failure shows the same toast as a refused save.
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                Log.d(TAG, "onResponse: " + t.getMessage());
                Toast.makeText(mContext, "something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One request returns both lists: Table1 holds customers and Table holds activities. Each
     * adapter is cleared and given its placeholder first, so a repeated call does not duplicate
     * rows, and a null body leaves only the placeholders.
     */
    private void getCustomers() {

        authenticate.getCustomersResponse().enqueue(new Callback<CustoAndActiName>() {
            @Override
            public void onResponse(Call<CustoAndActiName> call, Response<CustoAndActiName> response) {

                // The dialog shown in onCreate is dismissed on both success and failure.
                if (pDialog != null) {
                    pDialog.dismiss();
                }
                customerAdapter.clear();
                activityAdapter.clear();

                customerAdapter.add("SELECT-CUSTOMER");
                activityAdapter.add("SELECT-ACTIVITY");
                Log.d(TAG, "onResponse: success");
                if (response.body() != null) {
                    int table1Size = response.body().getTable1().size();
                    if (table1Size > 0) {
                        // The response list replaces the field, so the customer listener searches
                        // exactly the rows shown in the spinner.
                        customerListResponse = (ArrayList<CustoAndActiName.Table1>) response.body().getTable1();
                        for (int i = 0; i < customerListResponse.size(); i++) {
                            if (customerListResponse.get(i).getCustName() != null) {
                                customerAdapter.add(customerListResponse.get(i).getCustName());
                            }
                        }
                    }
                    // getPosition finds the edit-mode customer name; selecting it lets the
                    // customer listener look up its id and load its projects and serials.
                    int pos = customerAdapter.getPosition(strCustName);
                    Log.d(TAG, "onResponse: pos " + pos);
                    spinCust.setSelection(pos);
                }

                if (response.body() != null) {
                    int tableSize = response.body().getTable().size();
                    if (tableSize > 0) {
                        activityListResponse = (ArrayList<CustoAndActiName.Table>) response.body().getTable();
                        for (int j = 0; j < activityListResponse.size(); j++) {
                            if (activityListResponse.get(j).getActivityName() != null) {
                                activityAdapter.add(activityListResponse.get(j).getActivityName());
                            }
                        }
                        // ActivityName is null in create mode, so no activity is preselected
                        // there.
                        if (ActivityName != null) {
                            int pos = activityAdapter.getPosition(ActivityName);
                            Log.d(TAG, "onResponse: pos " + pos);
                            spinAct.setSelection(pos);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CustoAndActiName> call, Throwable t) {
                if (pDialog != null) {
                    pDialog.dismiss();
                }
                Log.d(TAG, "onResponse: " + t.getMessage());
            }
        });
    }

    /**
     * Loads the projects (Table) and machine serial numbers (Table1) of one customer. Both
     * adapters and both lists are reset before the body is checked, so a failed or empty answer
     * leaves only the placeholders and no stale ids to match.
     */
    private void projectAndSerialName(String custid) {
        authenticate.getProjectAndSerialName(custid).enqueue(new Callback<ProjectAndSerialName>() {
            @Override
            public void onResponse(Call<ProjectAndSerialName> call, Response<ProjectAndSerialName> response) {
                Log.d(TAG, "onResponse: " + response.message());

                projectAdapter.clear();
                projectAdapter.add("SELECT-PROJECT");
                serialAdapter.clear();
                serialAdapter.add("SELECT-SERIAL-NO");
                projectListResponse.clear();
                machinesNoListResponse.clear();
                if (response.body() == null) {
                    return;
                }

                int projectListSize = response.body().getTable().size();
                if (projectListSize > 0) {
                    projectListResponse = (ArrayList<ProjectAndSerialName.Table>) response.body().getTable();
                    for (int i = 0; i < projectListResponse.size(); i++) {
                        if (projectListResponse.get(i).getProjectName() != null) {
                            projectAdapter.add(projectListResponse.get(i).getProjectName());
                        }
                    }
                    // In edit mode this preselects the report's project and, below, its serial
                    // number; projectName and machineSrNo come from the Intent.
                    if (projectName != null) {
                        int pos = projectAdapter.getPosition(projectName);
                        Log.d(TAG, "onResponse: pos " + pos);
                        spinProj.setSelection(pos);
                    }
                }

                int machineserialListSize = response.body().getTable1().size();
                if (machineserialListSize > 0) {
                    machinesNoListResponse = (ArrayList<ProjectAndSerialName.Table1>) response.body().getTable1();
                    for (int j = 0; j < machinesNoListResponse.size(); j++) {
                        if (machinesNoListResponse.get(j).getMachineSrNo() != null) {
                            serialAdapter.add(machinesNoListResponse.get(j).getMachineSrNo());
                        }
                    }
                    if (machineSrNo != null) {
                        int pos = serialAdapter.getPosition(machineSrNo);
                        Log.d(TAG, "onResponse: pos " + pos);
                        spinSrno.setSelection(pos);
                    }
                }
            }

            // On failure the adapters keep their previous rows.
            @Override
            public void onFailure(Call<ProjectAndSerialName> call, Throwable t) {
                Log.d(TAG, "onResponse: " + t.getMessage());
            }
        });
    }

    /**
     * Looks up a typed serial number. When all three tables come back non-empty, the spinners are
     * filled from them with no placeholder rows and the first row of each is selected; otherwise
     * the form drops back to customer mode with only the returned customer names.
     */
    private void searchBySerialNo(String serialNo1) {
        authenticate.getSearchSerialNo(serialNo1).enqueue(new Callback<SearchSerialNo>() {
            @Override
            public void onResponse(Call<SearchSerialNo> call, Response<SearchSerialNo> response) {
                if (pDialog != null) {
                    pDialog.dismiss();
                }
                // machiId only collects the last non-null id of each table for the log lines.
                Integer machiId = 0;
                Log.d(TAG, "onResponse: " + response.message());
                if (response.body() != null) {
                    // The adapters are cleared before the tables are checked, so after a miss the
                    // project and serial spinners stay empty.
                    customerAdapter.clear();
                    projectAdapter.clear();
                    serialAdapter.clear();
                    if (!response.body().getTable().isEmpty() && !response.body().getTable1().isEmpty() &&
                            !response.body().getTable2().isEmpty()) {
                        SeachByMachi = true;
                        Log.d(TAG, "onResponse: SeachByMachi:  " + SeachByMachi);

                        int serialSize = response.body().getTable().size();
                        if (serialSize > 0) {
                            machineSerialList = (ArrayList<SearchSerialNo.Table>) response.body().getTable();
                            for (int i = 0; i < machineSerialList.size(); i++) {
                                if (machineSerialList.get(i).getProjectMachineDtlId() != null) {
                                    machiId = machineSerialList.get(i).getProjectMachineDtlId();
                                }
                                if (machineSerialList.get(i).getMachineSrNo() != null) {

                                    serialAdapter.add(machineSerialList.get(i).getMachineSrNo());
                                }
                            }
                            Log.d(TAG, "onResponse: machiId: " + machiId);
                            spinSrno.setSelection(0);
                            spinSrno.setAdapter(serialAdapter);
                        }

                        int customerSize = response.body().getTable1().size();
                        if (customerSize > 0) {
                            machineCustomerList = (ArrayList<SearchSerialNo.Table1>) response.body().getTable1();

                            for (int i = 0; i < machineCustomerList.size(); i++) {
                                if (machineCustomerList.get(i).getCustID() != null) {
                                    machiId = machineCustomerList.get(i).getCustID();
                                }

                                if (machineCustomerList.get(i).getCustName() != null) {
                                    customerAdapter.add(machineCustomerList.get(i).getCustName());
                                }

                            }
                            Log.d(TAG, "onResponse: machiId: " + machiId);
                            spinCust.setSelection(0);
                            spinCust.setAdapter(customerAdapter);
                        }

                        int ProjectSize = response.body().getTable2().size();
                        if (ProjectSize > 0) {
                            machineProjectList = (ArrayList<SearchSerialNo.Table2>) response.body().getTable2();
                            for (int i = 0; i < machineProjectList.size(); i++) {
                                if (machineProjectList.get(i).getProjectId() != null) {
                                    machiId = machineProjectList.get(i).getProjectId();
                                }
                                if (machineProjectList.get(i).getProjectName() != null) {
                                    projectAdapter.add(machineProjectList.get(i).getProjectName());
                                }
                            }
                            Log.d(TAG, "onResponse: machiId: " + machiId);
                            spinProj.setSelection(0);
                            spinProj.setAdapter(projectAdapter);

                        } else {
                            Toast.makeText(FrmAddDailyReport.this, "No data found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Back in normal mode, picking a customer from the refilled list reloads
                        // its projects and serials through projectAndSerialName.
                        SeachByMachi = false;
                        Log.d(TAG, "onResponse: SeachByMachi:  " + SeachByMachi);

                        for (int i = 0; i < response.body().getTable1().size(); i++) {
                            if (response.body().getTable1().get(i).getCustName() != null) {
                                customerAdapter.add(response.body().getTable1().get(i).getCustName());
                            }
                            spinCust.setAdapter(customerAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchSerialNo> call, Throwable t) {
                if (pDialog != null) {
                    pDialog.dismiss();
                }
                Log.d(TAG, "onResponse: " + t.getMessage());
            }
        });
    }


    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Opens the report-date picker; the View argument is the tapped field and is not read.
     */
    @SuppressLint("NewApi")
    public void showTruitonDatePickerDialog(View v) {
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Opens the estimated-date picker; the View argument is not read.
     */
    @SuppressLint("NewApi")
    public void showTruitonDatePickerDialog1(View v) {
        DialogFragment newFragment = new DatePickerFragment1();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Date picker that opens on today's date and writes the chosen date into the static rptDate
     * view.
     */
    @SuppressLint("NewApi")
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @SuppressLint("NewApi")
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default values for the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Show the chosen date as MM/dd/yyyy
            month = month + 1;
            // The picker's month is zero-based, hence the + 1 above; day 7 of May is shown as 5/7
            // followed by the year.
            rptDate.setText(month + "/" + day + "/" + year);

        }

    }

    /**
     * Same picker as DatePickerFragment, but writes into estimDate, which the Save check does not
     * examine.
     */
    @SuppressLint("NewApi")
    public static class DatePickerFragment1 extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @SuppressLint("NewApi")
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default values for the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Show the chosen date as MM/dd/yyyy
            month = month + 1;
            estimDate.setText(month + "/" + day + "/" + year);

        }
    }

    /**
     * The alert can't be cancelled, and its only button closes the screen, because no list data
     * can load without a network.
     */
    private void noNetworkAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Please check for Network Connection...")
                .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Adds the logout item and always returns true, so the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Let menu creation that is specific to the subactivity
        CreateMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return MenuChoice(item);
    }

    /**
     * The home button opens User_Menu with FLAG_ACTIVITY_CLEAR_TOP and leaves this activity to
     * that flag; item 4 opens the login screen and finishes this one.
     */
    private boolean MenuChoice(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent iUserMenu = new Intent(this, User_Menu.class);
                iUserMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iUserMenu);
                return true;
            case 4:
                Intent myIntent1 = new Intent(FrmAddDailyReport.this, LoginMazakActivity.class);
                myIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent1);
                finish();
                return true;
            default:
                return false;
        }
    }

    @SuppressLint("InlinedApi")
    private void CreateMenu(Menu menu) {
        // Id 4 is the value MenuChoice matches for logout.
        MenuItem mnu4 = menu.add(0, 4, 4, "Logout");
        mnu4.setIcon(R.drawable.logout);
        mnu4.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    /**
     * The progress dialog is dismissed so it does not stay attached to the window of a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    /**
     * Runs on the worker thread started after a successful save. It connects to ServerIP and Port,
     * logs in, and stores newdir/fileName as UploadFIlePath/fileName. Every outcome opens
     * User_Menu with the success toast, since the report itself is already saved; the left flag
     * records that this was posted, so an exception after it does not post it a second time.
     */
    public void goforIt() {

        FTPClient con = null;
        String myfile = UploadFIlePath + "/" + fileName;
        boolean left = false;

        try {
            con = new FTPClient();
            // An empty or non-numeric Port throws NumberFormatException here, which reaches the
            // catch and still returns the user to the menu.
            con.connect(ServerIP, Integer.parseInt(Port));

            if (con.login(ftpUNAME, ftpUpass)) {
                // Passive mode makes the client open the data connection, which works behind NAT
                // and firewalls that block incoming connections.
                con.enterLocalPassiveMode();
                // Binary type sends the bytes unchanged; ASCII mode could alter line endings in
                // images or documents.
                con.setFileType(FTP.BINARY_FILE_TYPE);
                String data = newdir + "/" + fileName;
                FileInputStream in = new FileInputStream(new File(data));
                // storeFile returns false when the server refuses the transfer; both results lead
                // to the same screen and differ only in the log line.
                final boolean result = con.storeFile(myfile, in);
                in.close();
                // goforIt runs off the main thread; the screen is changed on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result) {
                            Log.v("upload result", "succeeded");
                            Intent intent = new Intent(mContext, User_Menu.class);
                            startActivity(intent);
                            Toast.makeText(mContext, "record save sucessfully", Toast.LENGTH_SHORT).show();

                        } else {
                            Intent intent = new Intent(mContext, User_Menu.class);
                            startActivity(intent);
                            Toast.makeText(mContext, "record save sucessfully", Toast.LENGTH_SHORT).show();
                            Log.v("upload result", "failed");
                        }
                    }
                });
                // Set after the UI step is posted, so a failure in logout or disconnect below does
                // not post a second navigation.
                left = true;
                con.logout();
                con.disconnect();
            } else {
                // A refused login is raised as an exception so it takes the same path as a
                // connection failure.
                throw new IOException("FTP login refused");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The report is already stored: leave the form as a failed upload does, so Save can't store it twice.
            if (!left) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mContext, User_Menu.class);
                        startActivity(intent);
                        Toast.makeText(mContext, "record save sucessfully", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } finally {
            // Closes the connection whenever an exception left it open; a disconnect error here is
            // only printed.
            try {
                if (con != null && con.isConnected()) {
                    con.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offers two sources for the attachment: index 0 starts the camera and index 1 opens a file
     * chooser. Both return through onActivityResult, which copies the result into newdir and sets
     * fileName.
     */
    public void pickupDialog() {

        final String items[] = {"Take from Camera", " Select File"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Option");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                Log.e("Selected Item", String.valueOf(item));

                if (item == 0) {
                    callCamera();
                }
                if (item == 1) {
                    Intent i = new Intent();
                    i.setType("file/*");
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(i, REQUEST_TAKE_GALLERY_VIDEO);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Starts the camera only when some app can handle ACTION_IMAGE_CAPTURE; otherwise nothing
     * happens and no message is shown.
     */
    public void callCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }

    }

    /**
     * Handles both attachment sources, ignoring cancelled results. For a chosen file it finds a
     * filesystem path, from the media store or from the Uri itself, and copies that file into
     * newdir under its last path segment. For a camera shot it stores the returned bitmap in the
     * media store first and copies the stored file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("Main Activity onActivityResult requestCode=" + requestCode);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {

            case REQUEST_TAKE_GALLERY_VIDEO:
                Uri selectedImageUri = data.getData();

                if (selectedImageUri != null) {
                    // From Android N the media-store DATA column is tried first, falling back to
                    // the Uri's own path; older versions use getRealPathFromURI only.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        filemanagerstring = selectedImageUri.getPath();
                        selectedVideoPath = getPath(selectedImageUri);
                        if (selectedVideoPath != null) {
                            System.out.println(selectedVideoPath);
                        } else {
                            System.out.println("selectedImagePath is null");
                        }
                        if (filemanagerstring != null) {
                            System.out.println(filemanagerstring);
                        } else {
                            System.out.println("filemanagerstring is null");
                        }
                        if (selectedVideoPath != null) {
                            System.out.println("selectedImagePath is the right one for you!");
                            // The last path segment becomes the attachment name; for
                            // /storage/x/report.pdf it is report.pdf, and the copy lands at
                            // newdir/report.pdf.
                            String[] p = selectedVideoPath.split("/");
                            String extension1 = p[p.length - 1];
                            fileName = extension1;
                            File file_copy = new File(newdir + "/" + extension1);
                            File sourcefiles = new File(selectedVideoPath);
                            System.out.println("response PICK_FROM_GALLERY extension = " + extension1);
                            System.out.println("response PICK_FROM_GALLERY extension = " + sourcefiles);
                            System.out.println("response PICK_FROM_GALLERY extension = " + file_copy);
                            try {
                                copy(sourcefiles, file_copy);
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.d(TAG, "onActivityResult: " + e.getMessage());
                            }
                        } else {
                            System.out.println("filemanagerstring is the right one for you!");
                            String[] p = filemanagerstring.split("/");
                            String extension1 = p[p.length - 1];
                            fileName = extension1;
                            File file_copy = new File(newdir + "/" + extension1);
                            File sourcefiles = new File(filemanagerstring);
                            System.out.println("response PICK_FROM_GALLERY extension = " + extension1);
                            System.out.println("response PICK_FROM_GALLERY extension = " + sourcefiles);
                            System.out.println("response PICK_FROM_GALLERY extension = " + file_copy);
                            try {
                                copy(sourcefiles, file_copy);
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.d(TAG, "onActivityResult: " + e.getMessage());
                            }
                        }
                    } else {
                        // Below Android N a null path skips the copy, so fileName keeps its
                        // earlier value.
                        String path = getRealPathFromURI(selectedImageUri);

                        if (path != null) {
                            selectedVideoPath = path;
                            try {
                                String[] p = selectedVideoPath.split("/");
                                String extension1 = p[p.length - 1];
                                System.out.println("response PICK_FROM_GALLERY extension = " + extension1);
                                fileName = extension1;
                                File file_copy = new File(newdir + "/" + extension1);
                                File sourcefiles = new File(selectedVideoPath);
                                copy(sourcefiles, file_copy);
                            } catch (IOException e) {
                                Log.d(TAG, "onActivityResult: " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case REQUEST_IMAGE_CAPTURE:
                // Without an output Uri, the camera app returns a small bitmap in the "data"
                // extra.
                Bundle extras = data.getExtras();
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                // The bitmap is inserted into the media store to get a content Uri, whose DATA
                // column then gives a real file path to copy from.
                Uri tempUri1 = getImageUri(getApplicationContext(), imageBitmap);

                // CALL THIS METHOD TO GET THE ACTUAL PATH
                File selectedImageName = new File(getRealPathFromURI(tempUri1));
                Log.d("onActivityResult", "selectedImageName: "+selectedImageName);
                try {
                    String[] p = selectedImageName.toString().split("/");
                    String extension1 = p[p.length - 1];
                    System.out.println("response PICK_FROM_CAMERA extension = " + extension1);
                    fileName = extension1;
                    File file_copy = new File(newdir + "/" + extension1);
                    File sourcefiles = selectedImageName;
                    copy(sourcefiles, file_copy);
                } catch (IOException e) {
                    Log.d(TAG, "onActivityResult: " + e.getMessage());
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Reads the media-store DATA column for the Uri from the first row of the query, closing the
     * cursor in the finally block; returns null when the resolver gives no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Queries every column of the Uri and reads the DATA column from the first row; returns empty
     * text when no cursor comes back.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String res = "";
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                res = cursor.getString(idx);
                cursor.close();
            }
        }
        return res;
    }

    /**
     * Copies the whole file through NIO channels; FileOutputStream creates or truncates dst, and
     * try-with-resources closes both streams even when the transfer throws.
     */
    public void copy(File src, File dst) throws IOException {
        try (FileInputStream inStream = new FileInputStream(src);
             FileOutputStream outStream = new FileOutputStream(dst)) {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    /**
     * Saves the bitmap into the media store under the title "Title" and parses the returned
     * content Uri string; the JPEG bytes written to the ByteArrayOutputStream are not passed on.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Resolves a documents-provider Uri to a file path: a document id such as image:42 is split at
     * the colon, and 42 is matched against the _ID column of external images. Returns empty text
     * when no row matches.
     */
    @SuppressLint("NewApi")
    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        String filePath = "";
        String wholeID = DocumentsContract.getDocumentId(uri);

        // Split at colon, use second item in the array
        String id = wholeID.split(":")[1];

        // Only the DATA column is requested, since it holds the file path.
        String[] column = {MediaStore.Images.Media.DATA};

        // where id is equal to
        String sel = MediaStore.Images.Media._ID + "=?";

        Cursor cursor = context.getContentResolver().
                query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        column, sel, new String[]{id}, null);

        // The column index is read before moving the cursor, since it depends only on the
        // projection.
        int columnIndex = cursor.getColumnIndex(column[0]);

        // With no matching row, moveToFirst returns false and filePath stays empty.
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }
}
