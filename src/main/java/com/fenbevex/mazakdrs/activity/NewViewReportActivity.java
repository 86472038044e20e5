/*
 * Lets the user pick an enquiry customer and a from/to date range, then fetches that customer's
 * enquiry history for the range and lists it in a RecyclerView. When the screen is built, the date
 * fields are filled with today's date and the customer list is requested to fill a searchable
 * spinner. The spinner's first entry is a placeholder, and selecting an entry sets Cust_ID. Date
 * picks go through a static nested DialogFragment that writes into static fields, because it has
 * no reference to the activity instance; which field it fills depends on edtView, set by the click
 * handler just before the dialog opens. Pressing the view button sends Cust_ID, From_Date and
 * TO_Date to the history service and shows the result in the list.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenbevex.mazakdrs.App;
import com.fenbevex.mazakdrs.R;
import com.fenbevex.mazakdrs.Utills.NetworkUtility;
import com.fenbevex.mazakdrs.Utills.SharedPreferencesUtility;
import com.fenbevex.mazakdrs.adapter.NewViewReportAdapter;
import com.fenbevex.mazakdrs.interfaceClasss.ItemClickListener;
import com.fenbevex.mazakdrs.pojoClass.GetCustomersEnquiryHistoryListPojo;
import com.fenbevex.mazakdrs.pojoClass.GetEnquiryCustomerListPojo;
import com.fenbevex.mazakdrs.restrofitApi.APIService;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import rx.Observer;

public class NewViewReportActivity extends AppCompatActivity implements ItemClickListener {
    Context mContext = this;
    Button viewReport;
    /**
     * Customer id sent with the history request; it is 0 until a customer is chosen and is set
     * back to 0 when the placeholder entry is selected.
     */
    int Cust_ID;
    int an;
    ProgressDialog mProgressDialog;
    APIService apiService;
    NewViewReportAdapter adapter;
    SearchableSpinner mSpinner;
    ArrayAdapter<CharSequence> spinAdapte;
    /**
     * Customer rows from the last list response, in the same order as the names added to the
     * spinner after the placeholder, so spinner position p maps to index p - 1.
     */
    ArrayList<GetEnquiryCustomerListPojo.GetENQCustTable> EnquiryCustomerArrayList = new ArrayList<>();
    /**
     * Rows shown by the current adapter; replaced by the response table when a history response
     * has rows.
     */
    ArrayList<GetCustomersEnquiryHistoryListPojo.CustomerHistoryTable> customerHistoryTableArrayList = new ArrayList<>();
    RecyclerView dailyReportList;
    ItemClickListener clickListener;
    SharedPreferencesUtility appSh;
    ImageView imgFromDate, imgToDate;
    /**
     * Static so the static DatePickerFragment can update them; they hold the dates as text and are
     * read when the report is requested.
     */
    static String From_Date = "";
    static String TO_Date = "";
    /**
     * Static because the picker fragment writes the chosen date straight into these fields.
     */
    static EditText edtFromDate,edtToDate;
    /**
     * Target of the next date pick; it must be set before the picker opens, because onDateSet
     * chooses the field by this view's id.
     */
    static View edtView ;
    LinearLayoutManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_view_report);
        // Kept as a field so the anonymous Observer in getViewReportHistory can hand this activity
        // to the adapter as its click listener.
        clickListener = this;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        initUI();
        setonCLick();
    }

    /**
     * Both date fields start at today's date in MM/dd/yyyy form and the statics are copied from
     * them, so a report can be requested without opening a picker. The customer list request
     * starts here, so it runs once each time the activity is created.
     */
    private void initUI() {
        appSh = new SharedPreferencesUtility(mContext);
        apiService = ((App) getApplication()).getNetworkService();
        mProgressDialog = new ProgressDialog(mContext);
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        String sysDate = simpleDateFormat.format(cal.getTime());

        mSpinner =  findViewById(R.id.spinnerCustProj);
        viewReport = findViewById(R.id.btnView);
        imgToDate = findViewById(R.id.imgSelectDateT);
        imgFromDate = findViewById(R.id.imgSelectDateF);
        edtFromDate = findViewById(R.id.edtFromDate);
        edtToDate = findViewById(R.id.edtToDate);
        dailyReportList = findViewById(R.id.CustProDetails);
        manager = new LinearLayoutManager(mContext);
        dailyReportList.setLayoutManager(manager);
        edtFromDate.setText(sysDate);
        edtToDate.setText(sysDate);
        From_Date = edtFromDate.getText().toString();
        TO_Date = edtToDate.getText().toString();
        getENQCustomerList();
    }

    /**
     * The text fields pass themselves, while the icons pass the icon but point edtView at the
     * matching text field, so the switch in onDateSet covers both ways of opening the picker.
     */
    private void setonCLick() {
        edtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtView = v;
                showTruitonDatePickerDialog(v);
            }
        });
        edtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtView = v;
                showTruitonDatePickerDialog(v);
            }
        });
        imgToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtView = edtToDate;
                showTruitonDatePickerDialog(v);
            }
        });
        imgFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtView = edtFromDate;
                showTruitonDatePickerDialog(v);
            }
        });
        viewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewReportHistory();
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
    }

    @SuppressLint("NewApi")
    public void showTruitonDatePickerDialog(View v) {
        // The tag is only the view's string form and labels the fragment; the field to fill comes
        // from edtView, not from v.
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(), String.valueOf(v));
    }

    //support DatePicker
    @SuppressLint({"NewApi", "ValidFragment"})
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        @SuppressLint("NewApi")
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Opens on today's date each time, not on the date already shown in the field.
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), this, year, month, day);
            return dpd;
        }

        // The picker's month is zero-based, so 1 is added: a month value of 0 is written as 1.
        // Month and day are not zero-padded, unlike the MM/dd/yyyy text set at start, and the
        // matching static is refreshed from the field. If edtView has neither id, nothing changes.
        public void onDateSet(DatePicker view, int year, int month, int day) {
            int viewId = edtView.getId();
            switch (viewId) {
                case R.id.edtFromDate:
                    edtFromDate.setText((month + 1) + "/" + day + "/" + year);
                    From_Date = edtFromDate.getText().toString();
                    break;
                case R.id.edtToDate:
                    edtToDate.setText((month + 1) + "/" + day + "/" + year);
                    TO_Date = edtToDate.getText().toString();
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return MenuChoice(item);
    }

    /**
     * Handles only the home (up) button, by closing the activity; other items return false and
     * stay unhandled here.
     */
    private boolean MenuChoice(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds the spinner adapter with only the placeholder and attaches the selection listener. It
     * then asks the service for customers and appends their names when the response arrives. With
     * no connection it shows an alert, and the spinner keeps only the placeholder.
     */
    private void getENQCustomerList() {
        spinAdapte = new ArrayAdapter<>(mContext, R.layout.my_spinner_itemblack);
        spinAdapte.setDropDownViewResource(R.layout.my_spinner);
        mSpinner.setAdapter(spinAdapte);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the first entry is the placeholder, customers start at position 1
                if (parent.getItemAtPosition(position).toString().contains("Select-Customer")) {

                    Cust_ID = 0;
                } else {
                    try {
                        // Position 1 maps to index 0 of EnquiryCustomerArrayList and position 3 to
                        // index 2. An exception, for example when the list holds fewer rows than
                        // the spinner has entries, is caught and logged, and Cust_ID keeps its
                        // previous value.
                        Cust_ID = EnquiryCustomerArrayList.get(position - 1).getCustId();
                        Log.d("GetEnquiryCustomerList", "onItemSelected: " + Cust_ID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Added after setAdapter so the placeholder sits at position 0; selecting it gives the
        // Cust_ID 0 case above.
        spinAdapte.add("Select-Customer");
        mSpinner.setSelection(0);

        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            mProgressDialog.setMessage("Loading...");
            // Not cancelable, so the user cannot act while the customer list loads; each callback
            // below dismisses it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            apiService
                    .getPreparedObservable(apiService.createvastuCompassService().getENQCustomerList(), GetEnquiryCustomerListPojo.class, false, false)
                    .subscribe(new Observer<GetEnquiryCustomerListPojo>() {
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
                            // The list is replaced rather than extended, and names are appended to
                            // the adapter in table order, which keeps the position - 1 mapping
                            // used by the selection listener.
                            EnquiryCustomerArrayList = enquiryCustomerListPojo.getTable();
                            for (int i = 0; i < enquiryCustomerListPojo.getTable().size(); i++) {
                                int cId = enquiryCustomerListPojo.getTable().get(i).getCustId();
                                String cName = enquiryCustomerListPojo.getTable().get(i).getCustName();
                                System.out.println("enquiryByNoAndYearListPojo =" + cId);
                                System.out.println("enquiryByNoAndYearListPojo =" + cName);
                                if (EnquiryCustomerArrayList != null && EnquiryCustomerArrayList.size() > 0) {
                                    spinAdapte.add(cName);
                                }
                            }
                            Log.d("GetEnquiryCustomerList", "onNext: onNext success");
                        }
                    });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }

    }

    /**
     * Cust_ID and the static dates are read when the button is pressed, so the latest spinner
     * selection and picker choices apply. Without a connection only an alert is shown and the list
     * keeps its rows.
     */
    private void getViewReportHistory() {
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            apiService.getPreparedObservable(apiService.createvastuCompassService().getCustEnqHistList(Cust_ID,From_Date,TO_Date),
                    GetCustomersEnquiryHistoryListPojo.class, false, false).subscribe(new Observer<GetCustomersEnquiryHistoryListPojo>() {
                @Override
                public void onCompleted() {
                    mProgressDialog.dismiss();
                    Log.d("CustomersEnquiryHistory", "onCompleted: onCompleted successfully");
                    Log.d("CustomersEnquiryHistory", "onCompleted: Cust_ID " + Cust_ID);
                    Log.d("CustomersEnquiryHistory", "onCompleted: From_Date " + From_Date);
                    Log.d("CustomersEnquiryHistory", "onCompleted: TO_Date " + TO_Date);
                }

                @Override
                public void onError(Throwable e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    Log.d("CustomersEnquiryHistory", "onError: onError failed");
                    Log.d("CustomersEnquiryHistory", "onError: Cust_ID " + Cust_ID);
                    Log.d("CustomersEnquiryHistory", "onError: From_Date " + From_Date);
                    Log.d("CustomersEnquiryHistory", "onError: TO_Date " + TO_Date);
                }

                @Override
                public void onNext(GetCustomersEnquiryHistoryListPojo getCustomersEnquiryHistoryListPojo) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Clears the list the current adapter holds. When the response is empty, no
                    // new adapter is set; the current one is refreshed so the old rows go.
                    customerHistoryTableArrayList.clear();
                    if (getCustomersEnquiryHistoryListPojo.getTable().size() > 0) {
                        customerHistoryTableArrayList = getCustomersEnquiryHistoryListPojo.getTable();
                        adapter = new NewViewReportAdapter(mContext, clickListener, customerHistoryTableArrayList);
                        dailyReportList.setAdapter(adapter);

                    } else {
                        Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    Log.d("CustomersEnquiryHistory", "onNext: Cust_ID " + Cust_ID);
                    Log.d("CustomersEnquiryHistory", "onNext: From_Date " + From_Date);
                    Log.d("CustomersEnquiryHistory", "onNext: TO_Date " + TO_Date);
                    Log.d("CustomersEnquiryHistory", "onNext: onNext success");

                }


            });

        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    @Override
    public void itemCLick(int clickType, Object object, View view, int position) {

    }
}
