/*
 * Shows the logged-in user's daily enquiry report history between two dates the user picks. The
 * user id is read once from shared preferences when the screen is built, and both date fields
 * start at today's date. Date selection goes through a static nested DialogFragment that writes
 * into static fields, with edtView naming the field to fill. Pressing the view button sends
 * User_ID, From_Date and TO_Date to the history service and shows the returned rows in a
 * RecyclerView. The progress dialog is dismissed on each response path and again when the activity
 * is destroyed.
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
import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;
import com.fenbevex.mazakdrs.adapter.NewViewScheduleAdapter;
import com.fenbevex.mazakdrs.interfaceClasss.ItemClickListener;
import com.fenbevex.mazakdrs.pojoClass.GetEnquiryDailyReportHistoryPojo;
import com.fenbevex.mazakdrs.restrofitApi.APIService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import rx.Observer;

public class NewViewScheduleActivity extends AppCompatActivity implements ItemClickListener {
    Context mContext = this;
    Button viewReport;
    /**
     * Parsed from the stored user id; stays 0 if the stored value is missing or is not a number.
     */
    int User_ID;
    ProgressDialog mProgressDialog;
    APIService apiService;
    NewViewScheduleAdapter adapter;
    /**
     * Rows shown by the current adapter; cleared on each response and replaced when the response
     * has rows.
     */
    ArrayList<GetEnquiryDailyReportHistoryPojo.DailyReporHistTable> reporHistTableArrayList = new ArrayList<>();
    RecyclerView recyclerView;
    SharedPreferencesUtility appSh;
    ArrayAdapter<CharSequence> spinAdapte;
    /**
     * Set when the activity is constructed, so the anonymous Observer can hand this activity to
     * the adapter as its click listener.
     */
    ItemClickListener clickListener = this;

    ImageView imgFromDate, imgToDate;
    /**
     * Static so the static DatePickerFragment can write the chosen dates; read when the history is
     * requested.
     */
    static String From_Date = "";
    static String TO_Date = "";
    /**
     * Static so DatePickerFragment can reach them. edtView must be set before a picker opens,
     * because onDateSet picks the field to fill by its id.
     */
    static EditText edtFromDate, edtToDate;
    static View edtView;
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_view_schedule);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        initUI();
        setonCLick();
    }

    /**
     * Both date fields start at today's MM/dd/yyyy date and the statics are copied from them, so a
     * request works without picking dates.
     */
    private void initUI() {
        appSh = new SharedPreferencesUtility(mContext);
        apiService = ((App) getApplication()).getNetworkService();
        mProgressDialog = new ProgressDialog(mContext);
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        String sysDate = simpleDateFormat.format(cal.getTime());
        viewReport = findViewById(R.id.btnView);
        imgToDate = findViewById(R.id.imgSelectDateT);
        imgFromDate = findViewById(R.id.imgSelectDateF);
        edtFromDate = findViewById(R.id.edtFromDate);
        edtToDate = findViewById(R.id.edtToDate);
        edtFromDate.setText(sysDate);
        edtToDate.setText(sysDate);
        From_Date = edtFromDate.getText().toString();
        TO_Date = edtToDate.getText().toString();
        recyclerView = findViewById(R.id.CustProDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The stored value defaults to an empty string, and Integer.valueOf then throws
        // NumberFormatException. That is caught and logged, and User_ID stays 0.
        try {
            String userid = appSh.getString(SharedPrefernceKeys.USER_ID, "");
            User_ID = Integer.valueOf(userid);
            Log.d("User_ID", "userid: " + userid + User_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text fields pass themselves, while the icons point edtView at the matching text field,
     * so onDateSet matches either by field id.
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
            }
        });
    }

    /**
     * User_ID and the static dates are read at press time, so the latest picks apply. Without a
     * connection only an alert is shown and the list keeps its rows.
     */
    private void getViewReportHistory() {
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            apiService.getPreparedObservable(apiService.createvastuCompassService().getEnqDailyHistory(User_ID,From_Date,TO_Date),
                    GetEnquiryDailyReportHistoryPojo.class, false, false).subscribe(new Observer<GetEnquiryDailyReportHistoryPojo>() {
                @Override
                public void onCompleted() {
                    mProgressDialog.dismiss();
                    Log.d("EnquiryDailyRrtHistor", "onCompleted: onCompleted successfully");

                    Log.d("EnquiryDailyRrtHistor", "onError: "+ User_ID);
                    Log.d("EnquiryDailyRrtHistor", "onError: "+ From_Date);
                    Log.d("EnquiryDailyRrtHistor", "onError: "+ TO_Date);
                }
                @Override
                public void onError(Throwable e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    Log.d("EnquiryDailyRrtHistor", "onError: onError failed");
                    Log.d("EnquiryDailyRrtHistor", "onError: "+ User_ID);
                    Log.d("EnquiryDailyRrtHistor", "onError: "+ From_Date);
                    Log.d("EnquiryDailyRrtHistor", "onError: "+ TO_Date);
                }
                @Override
                public void onNext(GetEnquiryDailyReportHistoryPojo getEnquiryDailyReportHistoryPojo) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Empties the list the current adapter holds. On an empty response the adapter
                    // is refreshed rather than replaced, so the old rows disappear.
                    reporHistTableArrayList.clear();
                    if (getEnquiryDailyReportHistoryPojo.getTable().size() > 0) {
                        reporHistTableArrayList = getEnquiryDailyReportHistoryPojo.getTable();
                        adapter = new NewViewScheduleAdapter(mContext, clickListener, reporHistTableArrayList);
                        recyclerView.setAdapter(adapter);
                    }
                    else {
                        Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    Log.d("EnquiryDailyRrtHistor", "onError: "+ User_ID);
                    Log.d("EnquiryDailyRrtHistor", "onError: "+ From_Date);
                    Log.d("EnquiryDailyRrtHistor", "onError: "+ TO_Date);
                    Log.d("EnquiryDailyRrtHistor", "onNext: onNext success");
                }
            });
        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }

    //Select Date
    @SuppressLint("NewApi")
    public void showTruitonDatePickerDialog(View v) {
        // The tag is only the view's string form; the field to fill comes from edtView, not from
        // v.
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
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        // The picker's month is zero-based, so 1 is added: a value of 11 is written as 12. Month
        // and day are not zero-padded. If edtView has neither field id, nothing is written.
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
    protected void onDestroy() {
        // Dismissed here so a dialog still showing when the activity ends is not left attached to
        // its window.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return MenuChoice(item);
    }

    /**
     * Handles only the up button, by finishing the activity; other items return false and stay
     * unhandled here.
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

    @Override
    public void itemCLick(int clickType, Object object, View view, int position) {

    }
}
