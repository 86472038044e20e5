/*
 * Lets the user fill in and submit a daily report entry for an enquiry. On start it reads a year
 * id and an UpToDate flag from shared preferences, then loads customers, activities and statuses
 * from the server into spinners, each headed by a "Select-Item" placeholder. An enquiry is chosen
 * either through the customer spinner, which fetches that customer's enquiry numbers, or by typing
 * a number and pressing Go, which narrows both spinners to the match. Clearing the typed number
 * restores the fuller lists. Spinner listeners store the chosen ids in fields that
 * saveDailyReportData reads at submit time, after the submit handler has checked the picked date
 * against the current month. Several lists are read by spinner position, so each must stay
 * index-aligned with its adapter.
 */
package com.fenbevex.mazakdrs.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import com.fenbevex.mazakdrs.App;
import com.fenbevex.mazakdrs.R;
import com.fenbevex.mazakdrs.Utills.NetworkUtility;
import com.fenbevex.mazakdrs.Utills.SharedPreferencesUtility;
import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;
import com.fenbevex.mazakdrs.pojoClass.EnquiryByNoAndYearListPojo;
import com.fenbevex.mazakdrs.pojoClass.GetActivityListPojo;
import com.fenbevex.mazakdrs.pojoClass.GetCustomerStatusPojo;
import com.fenbevex.mazakdrs.pojoClass.GetEnquiryCustomerListPojo;
import com.fenbevex.mazakdrs.pojoClass.GetEnquiryNoByCustomerPojo;
import com.fenbevex.mazakdrs.pojoClass.GetEnquiryNumberListPojo;
import com.fenbevex.mazakdrs.pojoClass.SetEnquiryDailyReportPojo;
import com.fenbevex.mazakdrs.pojoClass.StatusTable;
import com.fenbevex.mazakdrs.restrofitApi.APIService;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observer;

public class NewEnquairyActivity extends AppCompatActivity {

    int value;
    Integer bbb;
    Integer nullValue;

    private static final String TAG = "NewEnquairyActivity";

    /**
     * -1 means no activity is chosen. The activity listener sets it back to -1 (SelectedValue) on
     * the placeholder or on any lookup failure, and saveDailyReportData sends nothing while it is
     * -1.
     */
    Integer ActivityId_s = -1;
    Integer CustID;
    /**
     * Written by Go (the last matching row's non-zero id), by a customer's enquiry-number reply
     * (the last row's id) and by the enquiry-number spinner. It becomes nullValue, which nothing
     * in this class assigns, when that spinner shows its placeholder.
     */
    Integer  EnquiryId_s;
    Integer EnquiryStatusId_s = -1;
    Integer UserId_S;
    Integer EngineerId_S;


    /**
     * Static so that the static DatePickerFragment can write the picked date into it. It refers to
     * the view of whichever instance of this screen last ran initUI.
     */
    static TextView edtDate;
    TextWatcher textWatcher;
    Context mContext;
    SharedPreferencesUtility appSh;
    APIService apiService;
    String SelectDate = "";
    /**
     * Stays 0 unless preferences hold an integer string for YearsID. Both enquiry lookups send it
     * along.
     */
    Integer YearsID = 0;
    String ENQ_NO = "";
    String customerStatus = "";
    String ActivityName = "";
    String CustomerName = "";
    String enqNumber = "";
    /**
     * Set by Go after it narrows the customer spinner to one name. The next non-placeholder
     * customer selection clears it and skips its fetch, so Go's enquiry is kept; the flag stays
     * set until such a selection happens.
     */
    boolean narrowedByGo = false;
    /**
     * After a reply this is the reply's own table, without the null that onNext adds first. The
     * one exception is an empty reply, which leaves a single null here.
     */
    ArrayList<GetEnquiryCustomerListPojo.GetENQCustTable> EnquiryCustomerArrayList = new ArrayList<>();
    ArrayList<EnquiryByNoAndYearListPojo.TableEnq> enqByNoYearIDArrList = new ArrayList<>();
    ArrayList<GetEnquiryNumberListPojo.NumberList> numberListArrayList = new ArrayList<>();
    ArrayList<GetActivityListPojo.TableActivity> GetActivityArrayList = new ArrayList<>();
    List<StatusTable> customerStatusArrayList = new ArrayList<>();

    /**
     * Read by the enquiry-number spinner with its position as the index, so its rows must be in
     * the same order as enqNumberAdapter's entries.
     */
    ArrayList<GetEnquiryNoByCustomerPojo.EnqNoByCustTable> EnquiryNoByCustomerArrlIst = new ArrayList<>();

    String sendEnquiryNo = "";
    String sendcustomerName = "";
    Integer EnquryDRSId_S = 0;
    Double Hours_S = 0.0;
    String ReportDate_s = "";
    String Component_s = "";
    String DrawingNo_S = "";
    String Machine_S = "";
    String notes = "";
    /**
     * Sentinel copied into ActivityId_s and EnquiryStatusId_s whenever their spinners have no real
     * choice.
     */
    int SelectedValue= -1;
    int activityID;
    int drsID;
    int enqID;
    int statusid;
    String hours;
    String sendIDCustomers;
    int EnqNo;

    String years_DI ="";

    Spinner statusSpinner;
    Spinner activitySpinner;
    SearchableSpinner enqNumberSpinner;
    SearchableSpinner customerSpinner;
    ArrayAdapter<CharSequence> customerAdapter;
    ArrayAdapter<CharSequence> enqNumberAdapter;
    ArrayAdapter<CharSequence> activityAdapter;
    ArrayAdapter<CharSequence> statusAdapter;
    Button btnGo;
    Button btnSubmit;
    ProgressDialog mProgressDialog;
    EditText enqNo;
    EditText edtHours;
    EditText edtCompo;
    EditText edtdraw;
    EditText edtMachines;
    EditText edtNotes;

    /**
     * monthC, yearC and currentDays are fixed when the screen is built. The submit check compares
     * against them, not against the clock at the moment Submit is pressed.
     */
    String monthC = "";
    String yearC = "";
    int currentDays = 0;

    /**
     * Chooses the allowance for dates in the previous month: 25 days when true, 5 days when false.
     */
    boolean UpToDate = false; 

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_enquairy);

        mContext = this;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        initUI();

    }

    /**
     * Reads preferences, binds views and starts the three list loads. Only then does it attach the
     * listeners that use customerAdapter and enqNumberAdapter. The text watcher uses both
     * adapters, but it only runs on later edits, after this method has created them.
     */
    private void initUI() {

        appSh = new SharedPreferencesUtility(mContext);
        // MM/dd/yyyy puts the month at index 0, the day at index 1 and the year at index 2 after
        // the split; the submit handler relies on the same layout.
        String dateString = new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());


        String[] separated = dateString.split("/");
        final String checkDay = separated[1].trim();
        monthC = separated[0].trim();
        yearC = separated[2].trim();

        Log.d(TAG, "onClick:  checkDay " + checkDay);
        Log.d(TAG, "onClick: monthC " + monthC);

        // today's day plus 30 treats the previous month as 30 days long. For example, on day 3
        // this gives 33, so a picked day 28 of last month is 33 - 28 = 5 days back.
        currentDays = Integer.parseInt(checkDay);
        currentDays = currentDays + 30;
        Log.d(TAG, "onClick: " + currentDays);


        apiService = ((App) getApplication()).getNetworkService();

        // UpToDate is read first, so it keeps its stored value even when the year parse below
        // throws.
        try {
            UpToDate = appSh.getServiceBoolean(SharedPrefernceKeys.UpToDate, UpToDate);

            years_DI = appSh.getString(SharedPrefernceKeys.YearsID, "");
            if (years_DI != null) {
                // Integer.valueOf throws NumberFormatException for text that is not an integer.
                // The catch then leaves YearsID at 0.
                YearsID = Integer.valueOf(years_DI);
                Log.d("YearsID", "YearsID: "+ years_DI);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        enqNo = (EditText) findViewById(R.id.edtEnqNo);
        edtDate = (TextView) findViewById(R.id.EdtDate);
        edtHours = (EditText) findViewById(R.id.edtHours);
        edtCompo = (EditText) findViewById(R.id.edtComponent);
        edtdraw = (EditText) findViewById(R.id.edtDrawing);
        edtMachines = (EditText) findViewById(R.id.edtMachines);
        edtNotes = (EditText) findViewById(R.id.edtNotes);
        customerSpinner = (SearchableSpinner) findViewById(R.id.edtCustomer);
        enqNumberSpinner = (SearchableSpinner) findViewById(R.id.edtEnqN);
        activitySpinner = (Spinner) findViewById(R.id.edtActivity);
        statusSpinner = (Spinner) findViewById(R.id.edtStatus);
        btnGo = (Button) findViewById(R.id.btnGo);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        // A single dialog is shared by every request in this screen. Whichever callback arrives
        // first dismisses it, even while other requests are still running. Not cancelable, so the
        // user cannot close it while waiting.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("Please wait...");
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);

        // This starting text is zero-padded MM/dd/yyyy, while the picker writes M/d/yyyy without
        // padding. Both split into three parts on "/", which is all the submit check needs.
        edtDate.setText(dateString);
        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTruitonDatePickerDialog(v);
            }
        });

        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validation();
            }
        });

        // These three requests start one after another without waiting for each other. Their
        // replies fill the customer, activity and status spinners in whatever order they arrive.
        getENQCustomerList();
        getActivityList();
        getENQStatusList();

        // Clearing the enquiry number restores the full customer and enquiry-number lists
        enqNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Only an emptied field triggers the refill. Typing characters does not filter
                    // either list.
                    if (charSequence.length() <= 0 ) {

                        System.out.println("onTextChanged  charSequence.length() <= 0 CustomerName =" + CustomerName);

                        // The customer list is rebuilt from the last customer reply. Rows with a
                        // null or empty name are skipped, so the adapter can end up shorter than
                        // the list.
                        customerAdapter.clear();
                        customerAdapter.add("Select-Item");
                        customerSpinner.setSelection(0);

                        enqNumberAdapter.clear();
                        enqNumberAdapter.add("Select-Item");
                        enqNumberSpinner.setSelection(0);
                        for (int j = 0; j < EnquiryCustomerArrayList.size(); j++) {
                            CustomerName = EnquiryCustomerArrayList.get(j).getCustName();
                            System.out.println("enquiryByNoAndYearListPojo =" + CustomerName);

                            if (CustomerName != null && CustomerName.length() > 0) {
                                customerAdapter.add(CustomerName);
                            }
                        }

                    // The list is kept in step with the adapter: the null row of an earlier refill or
                    // of an empty reply and the rows without a number are dropped, and a null row
                    // goes first for "Select-Item".
                    EnquiryNoByCustomerArrlIst.remove(null);
                    for (int i3 = 0; i3 < EnquiryNoByCustomerArrlIst.size(); i3++) {
                        enqNumber = EnquiryNoByCustomerArrlIst.get(i3).getEnquiryNo();
                        if (enqNumber != null && enqNumber.length() > 0) {
                            enqNumberAdapter.add(enqNumber);
                        } else {
                            EnquiryNoByCustomerArrlIst.remove(i3--);
                        }
                    }
                    EnquiryNoByCustomerArrlIst.add(0, null);

                    // The adapters are set again so both spinners show the refilled entries from
                    // the placeholder onwards.
                    customerSpinner.setAdapter(customerAdapter);
                    enqNumberSpinner.setAdapter(enqNumberAdapter);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The report may be saved for any day of the current month, or for a day of the previous
        // month only within a limit: 25 days when UpToDate is set, 5 days otherwise. Any other
        // month, of this year or another, is refused with the same message.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String dateSelect = edtDate.getText().toString();
                // The text is expected to hold month/day/year separated by "/", in the form both
                // the initial text and the picker produce.
                String[] separated = dateSelect.split("/");
                String selectDD = separated[1].trim();
                String selectMM = separated[0].trim();
                String selectYY = separated[2].trim();
                // Months from the picked month to the current one, counted with the years, so that
                // December of last year is 1 in January and the same month of last year is 12.
                int selectM = (Integer.parseInt(yearC) * 12 + Integer.parseInt(monthC))
                        - (Integer.parseInt(selectYY) * 12 + Integer.parseInt(selectMM));

                Log.d(TAG, "onClick: " + selectDD);
                Log.d(TAG, "onClick: " + selectMM);

                // A negative selectM, meaning a future month, falls through to the refusal branch
                // in both cases.
                if (UpToDate){
                    if (selectM == 0) {

                        saveDailyReportData();


                    } else {
                        // Only the previous month is checked by days; any other month is refused.
                        if (selectM == 1) {
                            // Days back are counted against currentDays. With today at day 3, a
                            // picked day 28 gives 5 and is accepted, because it is not over 25. A
                            // picked day 7 gives 26 and is refused.
                            int currentD = currentDays - Integer.parseInt(selectDD);
                            if (currentD > 25) {
                                Toast.makeText(mContext, "Please Select Date less then 25 days", Toast.LENGTH_SHORT).show();
                            } else {

                                saveDailyReportData();
                            }

                        } else {
                            Toast.makeText(mContext, "Please Select Date less then 25 days", Toast.LENGTH_SHORT).show();
                        }


                    }

                }else {
                    if (selectM == 0) {

                        saveDailyReportData();


                    } else {
                        if (selectM == 1) {
                            // Same count with a limit of 5. With today at day 3, day 28 gives 5
                            // and is accepted, while day 27 gives 6 and is refused.
                            int currentD = currentDays - Integer.parseInt(selectDD);
                            if (currentD > 5) {
                                Toast.makeText(mContext, "Please Select Date less then 5 days", Toast.LENGTH_SHORT).show();
                            } else {

                                saveDailyReportData();
                            }

                        } else {
                            Toast.makeText(mContext, "Please Select Date less then 5 days", Toast.LENGTH_SHORT).show();
                        }


                    }
                }


            }
        });


        // The enquiry-number adapter starts with only the placeholder. A customer's reply or Go
        // replaces its entries later.
        enqNumberAdapter = new ArrayAdapter<CharSequence>(mContext, R.layout.my_spinner_itemblack);
        enqNumberAdapter.setDropDownViewResource(R.layout.my_spinner);
        enqNumberSpinner.setAdapter(enqNumberAdapter);
        enqNumberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();

                try {
                    if (selectedItem.contains("Select-Item")) {
                        EnquiryId_s = nullValue;
                    } else {
                        // position is used directly as an index into EnquiryNoByCustomerArrlIst.
                        // After a customer reply, neither the list nor the adapter has a
                        // placeholder. After a text-watcher refill, both have one at 0. After Go,
                        // both hold one row. Any exception, such as an index past the end or a
                        // null row, is only printed, and EnquiryId_s keeps its previous value.
                        int enquiryId = EnquiryNoByCustomerArrlIst.get(position).getEnquiryId();
                        EnquiryId_s = enquiryId;

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        enqNumberAdapter.add("Select-Item");
        enqNumberSpinner.setSelection(0);

    }

    /**
     * Fetches the enquiry numbers of one customer for YearsID and replaces the enquiry-number
     * spinner's entries with them. The customer id is also kept in CustID.
     */
    private void getEnquiryNoByCustomerID(Integer custid) {

        CustID = custid;

        if (NetworkUtility.getConnectivityStatusString(mContext)) {

            mProgressDialog.show();

            apiService.getPreparedObservable(apiService.createvastuCompassService().getEnquiryNoByCustomerP(CustID, YearsID), GetEnquiryNoByCustomerPojo.class, false, false).subscribe(new Observer<GetEnquiryNoByCustomerPojo>() {
                @Override
                public void onCompleted() {
                    mProgressDialog.dismiss();

                }

                @Override
                public void onError(Throwable e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    Log.d("GetEnquiryNoByCustomer", "onError: failed response");

                }

                @Override
                public void onNext(GetEnquiryNoByCustomerPojo getEnquiryNoByCustomer) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    EnquiryNoByCustomerArrlIst.clear();
                    // The list is briefly null plus the table. A non-empty reply then replaces it
                    // with the table itself, so row i matches adapter entry i, and the adapter
                    // here gets no placeholder. An empty reply leaves the list as a single null
                    // and the adapter empty.
                    EnquiryNoByCustomerArrlIst.add(null);
                    EnquiryNoByCustomerArrlIst.addAll(getEnquiryNoByCustomer.getTable());

                    enqNumberAdapter.clear();
                    if (getEnquiryNoByCustomer.getTable().size() > 0) {
                        EnquiryNoByCustomerArrlIst = getEnquiryNoByCustomer.getTable();

                        for (int i = 0; i < getEnquiryNoByCustomer.getTable().size(); i++) {

                            Integer enquiryId = getEnquiryNoByCustomer.getTable().get(i).getEnquiryId();
                            String enquiryNo = getEnquiryNoByCustomer.getTable().get(i).getEnquiryNo();

                            System.out.println("customer enqID= " + enquiryId);
                            // Each pass overwrites the id, so EnquiryId_s ends as the last row's
                            // id before the user picks anything.
                            EnquiryId_s = enquiryId;
                            System.out.println("customer enqNo= " + enquiryNo);

                            // String.valueOf turns a null number into the text "null", so every
                            // row gets an entry and positions stay aligned with the list.
                            enqNumberAdapter.add(String.valueOf( enquiryNo));

                        }

                    }


                    Log.d("GetEnquiryNoByCustom", "onNext: success response");


                }
            });


        } else {

            // Without a connection no request is made and the enquiry-number spinner keeps
            // whatever it held before.
            NetworkUtility.showAlertDialog(
                    mContext,
                    "Network Info ",
                    "Please Check Your Network Connection",
                    null);
        }


    }



    /**
     * Runs when Go is pressed. An empty or blank number only shows a field error. Otherwise the
     * trimmed text becomes ENQ_NO for the lookup.
     */
    private void validation() {

        String Eno = enqNo.getText().toString().trim();


        if (Eno.isEmpty()) {
            enqNo.setError("please inter number");
            enqNo.requestFocus();

        } else {
            enqNo.setError(null);

            ENQ_NO = Eno;

            getCustomerIdByUser();

        }


    }

    private void getCustomerIdByUser() {


        if (NetworkUtility.getConnectivityStatusString(mContext)) {

            mProgressDialog.show();


            // Looks up the typed enquiry number within YearsID. A reply with rows narrows both
            // spinners to that enquiry.
            apiService.getPreparedObservable(apiService.createvastuCompassService().getENQnoAndyears(ENQ_NO, YearsID), EnquiryByNoAndYearListPojo.class, false, false).subscribe(new Observer<EnquiryByNoAndYearListPojo>() {
                @Override
                public void onCompleted() {
                    mProgressDialog.dismiss();

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    Log.d(TAG, "onError: failed response");
                    mProgressDialog.dismiss();
                    System.out.println("enquiryByNoAndYearListPojo ENQ_NO =" +ENQ_NO);
                    System.out.println("enquiryByNoAndYearListPojo YearsID =" +YearsID);
                    Log.d("YearID", "YearsID: "+YearsID);
                    System.out.println("enquiryByNoAndYearListPojo =" +EnqNo);
                    System.out.println("enquiryByNoAndYearListPojo =" +sendcustomerName);


                }

                @Override
                public void onNext(EnquiryByNoAndYearListPojo enquiryByNoAndYearListPojo) {

                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }


                    enqByNoYearIDArrList = enquiryByNoAndYearListPojo.getTable();

                    // Every row overwrites the number and customer name, so only the last row's
                    // values are used below.
                    for (int i = 0; i < enquiryByNoAndYearListPojo.getTable().size(); i++) {

                        int custId = enquiryByNoAndYearListPojo.getTable().get(i).getCustId();

                         sendEnquiryNo = enquiryByNoAndYearListPojo.getTable().get(i).getEnquiryNo();
                        int enquiryId = enquiryByNoAndYearListPojo.getTable().get(i).getEnquiryId();
                         sendcustomerName = enquiryByNoAndYearListPojo.getTable().get(i).getCustName();

                        // A zero id is skipped, so it never replaces an id found in an earlier row
                        // or set before.
                        if (enquiryId != 0) {
                            EnquiryId_s = enquiryId;
                        }

                        Log.d("enquiryByNoAnd", "getCustomerIdByUser: "+ENQ_NO);
                        Log.d("enquiryByNoAnd", "Enqid: "+enquiryId);
                        Log.d("enquiryByNoAnd", "EnqNo: "+sendEnquiryNo);
                        Log.d("enquiryByNoAnd", "customerName: "+sendcustomerName);
                        Log.d("enquiryByNoAnd", "CustId: "+custId);
                    }

                    // An empty reply only shows a toast and leaves both spinners as they were.
                    if (enquiryByNoAndYearListPojo.getTable().size() > 0) {

                        // The customer spinner is reduced to the single matched name. If that name
                        // is null or empty, the adapter is left empty.
                        customerAdapter.clear();

                        if (sendcustomerName != null && sendcustomerName.length() > 0) {
                            customerAdapter.add(sendcustomerName);

                        }
                        narrowedByGo = true;
                        customerSpinner.setAdapter(customerAdapter);

                        enqNumberAdapter.clear();
                        // The list holds the row of the one number shown, so that position 0 gives
                        // Go's enquiry and not a row of the customer chosen before.
                        EnquiryNoByCustomerArrlIst.clear();

                            sendIDCustomers = sendEnquiryNo;

                            Log.d("enquiryByNoAnd", "enqNumberAdapter EnqNo: "+sendIDCustomers);


                            if (sendIDCustomers != null){

                                Log.d("enquiryByNoAnd", "enqNumberAdapter sendIDCustomers != null EnqNo: "+sendIDCustomers);

                                if (sendIDCustomers.length() > 0){
                                    Log.d("enquiryByNoAnd", "enqNumberAdapter if EnqNo: "+sendIDCustomers);

                                    enqNumberAdapter.add(sendIDCustomers);
                                    // A row is built for the shown number with the id Go found, so
                                    // the enquiry-number listener reads Go's id at position 0. The
                                    // inner class needs an enclosing instance, hence the outer
                                    // object is created first.
                                    GetEnquiryNoByCustomerPojo.EnqNoByCustTable goRow = new GetEnquiryNoByCustomerPojo().new EnqNoByCustTable();
                                    goRow.setEnquiryId(EnquiryId_s);
                                    goRow.setEnquiryNo(sendIDCustomers);
                                    EnquiryNoByCustomerArrlIst.add(goRow);

                                }
                            }

                        enqNumberAdapter.notifyDataSetChanged();


                    }else{
                        Toast.makeText(mContext,"Data not Found", Toast.LENGTH_SHORT).show();
                    }


                }
            });


        } else {

            NetworkUtility.showAlertDialog(
                    mContext,
                    "Network Info ",
                    "Please Check Your Network Connection",
                    null);
        }

    }


    /**
     * Sets up the customer spinner and its listener, adds the placeholder, then requests the
     * customer list.
     */
    private void getENQCustomerList() {

        customerAdapter = new ArrayAdapter<CharSequence>(mContext, R.layout.my_spinner_itemblack);
        customerAdapter.setDropDownViewResource(R.layout.my_spinner);
        customerSpinner.setAdapter(customerAdapter);
        customerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();

                try {


                if (selectedItem.contains("Select-Item")) {

                    // Choosing the placeholder empties the enquiry numbers and the chosen enquiry,
                    // since they belong to the previously selected customer.
                    enqNumberAdapter.clear();
                    // nullValue is the placeholder marker for EnquiryId_s.
                    EnquiryId_s = nullValue;


                } else if (narrowedByGo) {

                    // Go has already chosen this customer's enquiry; reloading the customer's
                    // numbers would undo that.
                    narrowedByGo = false;

                } else {

                    // When the adapter and list have equal length, the position is used as the
                    // list index. Otherwise the selected name is compared case-insensitively
                    // against every customer, and each customer that matches starts its own fetch,
                    // so equal names start several fetches that all write the same spinner.
                    if (parent.getCount() == EnquiryCustomerArrayList.size()) {
                        enqNumberAdapter.clear();
                        int customerId = EnquiryCustomerArrayList.get(position).getCustId();
                        Log.d("getCustIdByEdt", "onItemSelected: " + customerId);

                        getEnquiryNoByCustomerID(customerId);
                    } else {


                        for (int i = 0; i < EnquiryCustomerArrayList.size(); i++) {
                            CustomerName = EnquiryCustomerArrayList.get(i).getCustName();
                            int customerId = EnquiryCustomerArrayList.get(i).getCustId();

                            System.out.println("customerSpinner onItemSelectedCustomerName=" + CustomerName);
                            System.out.println("customerSpinner onItemSelected item=" + selectedItem);
                            System.out.println("customerSpinner onItemSelected custid=" + customerId);
                            if (CustomerName.equalsIgnoreCase(selectedItem)) {
                                getEnquiryNoByCustomerID(customerId);

                            }
                        }

                    }


                }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The placeholder is added before the reply, so the names from the reply follow it from
        // position 1.
        customerAdapter.add("Select-Item");
        customerSpinner.setSelection(0);

        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            mProgressDialog.show();

            apiService.getPreparedObservable(apiService.createvastuCompassService().getENQCustomerList(), GetEnquiryCustomerListPojo.class, false, false).subscribe(new Observer<GetEnquiryCustomerListPojo>() {
                @Override
                public void onCompleted() {
                    mProgressDialog.dismiss();
                    Log.d("GetEnquiryCustomerList", "onCompleted: onCompleted successfully");

                }

                @Override
                public void onError(Throwable e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    Log.d("GetEnquiryCustomerList", "onError: onError failed");
                }

                @Override
                public void onNext(GetEnquiryCustomerListPojo enquiryCustomerListPojo) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    EnquiryCustomerArrayList.clear();

                    // The null and the addAll are replaced by the reassignment in the loop below
                    // whenever the table has rows, so only an empty reply keeps the null.
                    EnquiryCustomerArrayList.add(null);
                    EnquiryCustomerArrayList.addAll(enquiryCustomerListPojo.getTable());

                    for (int i = 0; i < enquiryCustomerListPojo.getTable().size(); i++) {
                        EnquiryCustomerArrayList = enquiryCustomerListPojo.getTable();

                        int custId = enquiryCustomerListPojo.getTable().get(i).getCustId();
                        CustomerName = enquiryCustomerListPojo.getTable().get(i).getCustName();
                        System.out.println("enquiryByNoAndYearListPojo =" + custId);
                        System.out.println("enquiryByNoAndYearListPojo =" + CustomerName);

                        // The check is on the list, not the name, so a null name is passed to add
                        // as it is.
                        if (EnquiryCustomerArrayList != null && EnquiryCustomerArrayList.size() > 0) {
                            customerAdapter.add(CustomerName);

                        }
                    }

                    Log.d("GetEnquiryCustomerList", "onNext: onNext success");
                }
            });


        } else {
            NetworkUtility.showAlertDialog(
                    mContext,
                    "Network Info ",
                    "Please Check Your Network Connection",
                    null);
        }
    }

    /**
     * The adapter is attached only after the reply arrives. Until then the spinner has no entries
     * and ActivityId_s stays -1.
     */
    private void getActivityList() {

        activityAdapter = new ArrayAdapter<CharSequence>(mContext, R.layout.my_spinner_itemblack);
        activityAdapter.setDropDownViewResource(R.layout.my_spinner);
        activitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();

                try {
                    if (selectedItem.contains("Select-Item")) {
                        activityID = SelectedValue;
                        ActivityId_s = activityID;
                        Log.d("ActivityId_s", "ActivityId_s: "+ActivityId_s);



                    }else {
                        // One is subtracted because the placeholder sits at position 0. Names
                        // skipped as null or empty in the reply loop would shift later positions
                        // against this list.
                        ActivityId_s = GetActivityArrayList.get(position - 1).getActivityId();
                        Log.d("ActivityId_s", "ActivityId_s: "+ActivityId_s);
                    }
                }catch (Exception e){
                    activityID = SelectedValue;
                    ActivityId_s = activityID;
                    Log.d("ActivityId_s", "ActivityId_s+Exception: "+ActivityId_s);
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        activityAdapter.add("Select-Item");
        activitySpinner.setSelection(0);

        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            mProgressDialog.show();

            apiService.getPreparedObservable(apiService.createvastuCompassService().getActivitysList(), GetActivityListPojo.class, false, false).subscribe(new Observer<GetActivityListPojo>() {
                @Override
                public void onCompleted() {
                    mProgressDialog.dismiss();

                }

                @Override
                public void onError(Throwable e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    Log.d("GetActivityListPojo", "onError: failed response");
                    Log.d("GetActivityListPojo", "onError: "+e.getMessage());
                }

                @Override
                public void onNext(GetActivityListPojo getActivityListPojo) {

                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // The reply's table is kept as it is. The listener above reads activity ids
                    // from it by position minus one.
                    GetActivityArrayList = getActivityListPojo.getTable();

                    for (int i = 0; i < getActivityListPojo.getTable().size(); i++) {
                        ActivityName = getActivityListPojo.getTable().get(i).getActivityName();
                        String customerOffice = getActivityListPojo.getTable().get(i).getCustomerOffice();
                        System.out.println("enquiryByNoAndYearListPojo =" + ActivityName);
                        System.out.println("enquiryByNoAndYearListPojo =" + customerOffice);

                        if (ActivityName != null && ActivityName.length() > 0) {
                            activityAdapter.add(ActivityName);

                        }
                    }

                    activitySpinner.setAdapter(activityAdapter);

                    Log.d("GetActivityListPojo", "onNext: success response");
                }
            });


        } else {
            NetworkUtility.showAlertDialog(
                    mContext,
                    "Network Info ",
                    "Please Check Your Network Connection",
                    null);
        }
    }

    /**
     * Works like the activity spinner. The adapter is attached after the reply, the placeholder
     * maps to -1, and other positions map to the table row one lower.
     */
    private void getENQStatusList() {
        statusAdapter = new ArrayAdapter<CharSequence>(mContext, R.layout.my_spinner_itemblack);
        statusAdapter.setDropDownViewResource(R.layout.my_spinner);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();

                try {

                if (selectedItem.contains("Select-Item")) {
                    statusid = SelectedValue;
                    EnquiryStatusId_s = statusid;
                    Log.d("EnquiryStatusId_s", "onItemSelected: "+EnquiryStatusId_s);

                } else {
                    // The status list has no placeholder row, hence position - 1. Any failure
                    // resets the id to -1 in the catch.
                    EnquiryStatusId_s = customerStatusArrayList.get(position - 1).getEnquiryStatusId();
                    Log.d("EnquiryStatusId_s", "onItemSelected: "+EnquiryStatusId_s);
                }

            }catch (Exception e){
                    statusid = SelectedValue;
                    EnquiryStatusId_s = statusid;
                    Log.d("EnquiryStatusId_s", "onItemSelected: "+EnquiryStatusId_s);
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        statusAdapter.add("Select-Item");
        statusSpinner.setSelection(0);

        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            mProgressDialog.show();


            apiService.getPreparedObservable(apiService.createvastuCompassService().getCustomerStatus(), GetCustomerStatusPojo.class, false, false).subscribe(new Observer<GetCustomerStatusPojo>() {
                @Override
                public void onCompleted() {
                    mProgressDialog.dismiss();

                }

                @Override
                public void onError(Throwable e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    Log.d("GetCustomerStatusPojo", "onError: failed response");

                }

                @Override
                public void onNext(GetCustomerStatusPojo getCustomerStatusPojo) {

                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    customerStatusArrayList = getCustomerStatusPojo.getTable();

                    for (int i = 0; i < getCustomerStatusPojo.getTable().size(); i++) {
                        int statusId = getCustomerStatusPojo.getTable().get(i).getEnquiryStatusId();
                        // Every row writes to the same StatusID key, so the key ends up holding
                        // the last row's id.
                        appSh.setInteger(SharedPrefernceKeys.StatusID, statusId);
                        customerStatus = getCustomerStatusPojo.getTable().get(i).getEnquiryStatus();
                        System.out.println("GetCustomerStatusPojo =" + customerStatus);

                        if (customerStatus != null && customerStatus.length() > 0) {
                            statusAdapter.add(customerStatus);

                        }
                    }
                    statusSpinner.setAdapter(statusAdapter);


                    Log.d("GetCustomerStatusPojo", "onNext: success response");
                }
            });

        } else {
            NetworkUtility.showAlertDialog(
                    mContext,
                    "Network Info ",
                    "Please Check Your Network Connection",
                    null);
        }
    }

    @SuppressLint("NewApi")
    public void showTruitonDatePickerDialog(View v) {
        // This uses the framework DialogFragment and fragment manager, not the support-library
        // versions.
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }


    @SuppressLint({"NewApi", "ValidFragment"})
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @SuppressLint("NewApi")
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // The picker always opens on today's date, not on the date already shown in the field.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            return new DatePickerDialog(getActivity(), this, year, month, day);


        }


        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // DatePicker months start at 0, hence the +1. Month 2 and day 5 become "3/5/" followed
            // by the year, with no zero padding.
            edtDate.setText((month + 1) + "/" + day + "/" + year);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return MenuChoice(item);
    }

    /**
     * The action-bar up button closes this screen. Every other item is reported as not handled.
     */
    private boolean MenuChoice(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }

            default: {
                return false;
            }
        }

    }

    /**
     * Collects the form fields and the ids chosen by the spinners, then sends one daily report. It
     * is called only from the submit handler once the date check passes.
     */
    private void saveDailyReportData() {
        {
            ReportDate_s = edtDate.getText().toString();

            // USER_ID is sent as both the engineer and the user. Integer.valueOf needs it to hold
            // integer text, or NumberFormatException escapes from here before any request is made.
            EngineerId_S = Integer.valueOf(appSh.getString(SharedPrefernceKeys.USER_ID,""));
            UserId_S = Integer.valueOf(appSh.getString(SharedPrefernceKeys.USER_ID,""));

            // An empty hours field, or text that is not a number such as a lone ".", is sent as 0.0.
            hours = edtHours.getText().toString();
            if (hours.isEmpty()) {
                Hours_S = 0.0;
            } else {
                try {
                    Hours_S = Double.valueOf(hours);
                } catch (NumberFormatException e) {
                    Hours_S = 0.0;
                }
            }
            Component_s = edtCompo.getText().toString();
            DrawingNo_S = edtdraw.getText().toString();
            Machine_S = edtMachines.getText().toString();
            notes = edtNotes.getText().toString();

            Log.d("saveDailyReportData", "EnquryDRSId_S: "+EnquryDRSId_S);
            Log.d("saveDailyReportData", "EnquiryId_s: "+EnquiryId_s);
            Log.d("saveDailyReportData", "ActivityId_s: "+ActivityId_s);
            Log.d("saveDailyReportData", "EnquiryStatusId_s: "+EnquiryStatusId_s);
            Log.d("saveDailyReportData", "ReportDate_s: "+ReportDate_s);
            Log.d("saveDailyReportData", "EngineerId_S: "+EngineerId_S);
            Log.d("saveDailyReportData", "UserId_S: "+UserId_S);
            Log.d("saveDailyReportData", "Hours_S: "+Hours_S);
            Log.d("saveDailyReportData", "Component_s: "+Component_s);
            Log.d("saveDailyReportData", "DrawingNo_S: "+DrawingNo_S);
            Log.d("saveDailyReportData", "Machine_S: "+Machine_S);

            // Both ids are -1 while their spinners show the placeholder or have no list. Both must
            // be set before anything is sent.
            if (ActivityId_s != -1 && EnquiryStatusId_s != -1) {

                if (NetworkUtility.getConnectivityStatusString(mContext)) {
                    mProgressDialog.show();
                    // EnquiryId_s is not part of the check above and may be sent as null.
                    // EnquryDRSId_S is not changed anywhere in this class, so it is always sent as
                    // 0.
                    apiService.getPreparedObservable(apiService.createvastuCompassService().getEnquiryDailyReportList(
                            EnquryDRSId_S,
                            EnquiryId_s,
                    ReportDate_s,
                    EngineerId_S,
                    ActivityId_s,
                    Hours_S,
                    EnquiryStatusId_s,
                    Component_s,
                    DrawingNo_S,
                    Machine_S,
                    UserId_S,
                    notes),
                    SetEnquiryDailyReportPojo.class, false, false
                            ).subscribe(new Observer<SetEnquiryDailyReportPojo>() {
                        @Override
                        public void onCompleted() {
                            mProgressDialog.dismiss();

                        }

                        @Override
                        public void onError(Throwable e) {
                            mProgressDialog.dismiss();
                            e.printStackTrace();
                            Log.d("EnquiryDailyReportPojo", "onError: failed response");
                            Toast.makeText(getApplicationContext(), "Invalid Data", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onNext(SetEnquiryDailyReportPojo enquiryDailyReportPojo) {
                            if (mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }



                            // Only the first row's message is read, so the reply must contain at
                            // least one row.
                            String msgResulte = enquiryDailyReportPojo.getTable().get(0).getMsgResulte();

                            // Only these two messages close the screen. Any other message leaves
                            // the form open with its entries kept.
                            if (msgResulte.contains("Record Successfully Updated.!")) {

                                Toast.makeText(mContext, "Record Successfully Update", Toast.LENGTH_SHORT).show();
                                finish();
                            } else if (msgResulte.contains("Record Successfully Inserted.!")) {
                                finish();
                                Toast.makeText(mContext, "Record Successfully Save", Toast.LENGTH_SHORT).show();
                            }

                            Log.d(TAG, "EnquiryDailyReportPojo: success response");

                        }
                    });

                } else {
                    NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
                }

            }else{
                Toast.makeText(mContext, "please must be select Activity and status", Toast.LENGTH_SHORT).show();
            }

        }


    }


}
