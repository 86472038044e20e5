/*
 * Lets the user pick a from/to date range, fetch that user's expense report rows from the server,
 * list them, and delete a row or open it for editing. initUI reads the stored user id and fills
 * both date fields with today; setonCLick routes taps on the date fields and their icons to a date
 * picker and the button to getViewReportHistory. The static fields edtView, edtFromDate,
 * edtToDate, From_Date and TO_Date are shared with the static DatePickerFragment, which writes the
 * chosen date into whichever field edtView points at. Row taps come back through itemCLick: type
 * 100 confirms and deletes on the server, then reloads the list, and type 101 opens
 * ExpenseReportActivity with the row's values.
 */
package com.fenbevex.mazakdrs.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.fenbevex.mazakdrs.adapter.ShowExpenseAdapter;
import com.fenbevex.mazakdrs.interfaceClasss.ItemClickListener;
import com.fenbevex.mazakdrs.pojoClass.ViewExpenseReportResponse;
import com.fenbevex.mazakdrs.restrofitApi.APIService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Observer;

public class ExpenseViewReport extends AppCompatActivity implements ItemClickListener {

    Context mContext = this;
    ProgressDialog mProgressDialog;
    RecyclerView recyclerView;
    ImageView imgFromDate, imgToDate;
    ArrayAdapter<CharSequence> spinAdapte;
    /**
     * Static so the static DatePickerFragment can update them; they hold the query range as the
     * same text shown in the two fields and are sent unchanged to the server.
     */
    static String From_Date = "", TO_Date = "";
    ShowExpenseAdapter adapter;
    /**
     * Static for the same reason: edtView records which date field the next picked date goes to,
     * and onDateSet routes on its id.
     */
    static EditText edtFromDate , edtToDate;
    static View edtView;
    Button viewReport;
    LinearLayoutManager layoutManager;
    /**
     * Backs the list on screen; itemCLick indexes it by adapter position, so it must be the same
     * list the current adapter shows.
     */
    ArrayList<ViewExpenseReportResponse.Table> reporHistTableArrayList = new ArrayList<>();
    ItemClickListener clickListener = this;
    APIService apiService;
    SharedPreferencesUtility appSh;
    /**
     * Stays 0 if the stored id cannot be parsed, and that 0 is then sent with every request.
     */
    int User_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_view_report);
        ActionBar abar = getSupportActionBar();
        abar.setHomeButtonEnabled(true);
        abar.setDisplayHomeAsUpEnabled(true);
        initUI();
        setonCLick();
    }

    private void initUI() {
        appSh = new SharedPreferencesUtility(mContext);
        apiService = ((App) getApplication()).getNetworkService();
        mProgressDialog = new ProgressDialog(mContext);
        // The prefill is zero-padded, so month index 2 and day 5 show as "03/05/…"; dates chosen
        // later in the picker are not padded.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        Date date = Calendar.getInstance().getTime();
        String today = formatter.format(date);


        viewReport = (Button) findViewById(R.id.btnView);
        imgToDate = (ImageView)findViewById(R.id.imgSelectDateT);
        imgFromDate = (ImageView)findViewById(R.id.imgSelectDateF);
        edtFromDate= (EditText)findViewById(R.id.edtFromDate);
        edtToDate = (EditText)findViewById(R.id.edtToDate);
        edtFromDate.setText(today);
        edtToDate.setText(today);

        // Copied from the fields so that pressing View without picking any date queries today to
        // today.
        From_Date = edtFromDate.getText().toString();
        TO_Date = edtToDate.getText().toString();

        recyclerView =(RecyclerView)findViewById(R.id.CustProDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));




        try {
            String SUserId = appSh.getString(SharedPrefernceKeys.USER_ID, "");
            // With the empty-string default, Integer.valueOf throws NumberFormatException; the
            // catch below swallows it and User_ID keeps its previous value.
            User_ID = Integer.valueOf(SUserId);
            Log.d("User_ID","userid: "+SUserId+User_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void setonCLick()
    {
        edtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a text field passes the field itself, so its id matches a case in
                // onDateSet.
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
                // The icon's own id matches no case in onDateSet, so edtView is pointed at the
                // matching text field instead of the icon.
                edtView =  edtToDate;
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
     * Checks connectivity, shows a non-cancelable progress dialog and subscribes to the report
     * request for User_ID between From_Date and TO_Date; without a connection it only shows an
     * alert.
     */
    private void getViewReportHistory()
    {
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            apiService.getPreparedObservable(apiService.createvastuCompassService().getExpenseViewReport(User_ID,From_Date,TO_Date),ViewExpenseReportResponse.class,false,false)
                    .subscribe(new Observer<ViewExpenseReportResponse>() {
                        @Override
                        public void onCompleted() {
                            // The stream ends in either onCompleted or onError, so both dismiss
                            // the dialog; onNext also dismisses it, but only when it is still
                            // showing.
                            mProgressDialog.dismiss();
                            Log.d("EnquiryDailyRrtHistor", "onCompleted: onCompleted successfully");
                            Log.d("EnquiryDailyRrtHistor", "onError: "+User_ID);
                            Log.d("EnquiryDailyRrtHistor", "onError: "+From_Date);
                            Log.d("EnquiryDailyRrtHistor", "onError: "+TO_Date);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mProgressDialog.dismiss();
                            e.printStackTrace();
                            Log.d("EnquiryDailyRrtHistor", "onError: onError failed");
                            Log.d("EnquiryDailyRrtHistor", "onError: "+User_ID);
                            Log.d("EnquiryDailyRrtHistor", "onError: "+From_Date);
                            Log.d("EnquiryDailyRrtHistor", "onError: "+TO_Date);
                        }

                        @Override
                        public void onNext(ViewExpenseReportResponse viewExpenseReportResponse) {

                            if (mProgressDialog.isShowing()){
                                mProgressDialog.dismiss();
                            }
                            // On an empty result, clear() empties the list object the current
                            // adapter was given, and notifyDataSetChanged below asks it to redraw,
                            // so old rows do not stay on screen.
                            reporHistTableArrayList.clear();
                            if (viewExpenseReportResponse.getTable().size()>0) {
                                // The response's list becomes the backing list, and a new adapter
                                // is attached on every non-empty result, so itemCLick and the
                                // adapter read the same object.
                                reporHistTableArrayList= (ArrayList<ViewExpenseReportResponse.Table>) viewExpenseReportResponse.getTable();

                                adapter = new ShowExpenseAdapter(mContext, reporHistTableArrayList, clickListener);
                                recyclerView.setAdapter(adapter);




                            }
                            else {
                                Toast.makeText(mContext,"No data found",Toast.LENGTH_SHORT).show();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            Log.d("EnquiryDailyRrtHistor", "onError: "+User_ID);
                            Log.d("EnquiryDailyRrtHistor", "onError: "+From_Date);
                            Log.d("EnquiryDailyRrtHistor", "onError: "+TO_Date);
                            Log.d("EnquiryDailyRrtHistor", "onNext: onNext success");
                        }
                    });

        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }
    /**
     * The fragment tag is just the view's toString; the target field is chosen through the static
     * edtView, not through the tag.
     */
    @SuppressLint("NewApi")
    public void showTruitonDatePickerDialog(View v)
    {
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(), String.valueOf(v));
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops the progress dialog from outliving its window when the activity is
        // destroyed while a request is still running.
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
     * Only the action bar's home/up arrow is handled, by closing this screen; false lets other
     * items fall through to default handling.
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

    @SuppressLint({"NewApi", "ValidFragment"})
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
    {
        @Override
        @SuppressLint("NewApi")
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog always opens on today's date, not on the date already in the field.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            return new DatePickerDialog(getActivity(),this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, hence month+1; for example, month 11, day 3 gives
            // "12/3/…". Ids other than the two date fields change nothing.
            int i = edtView.getId();
            switch (i) {
                case R.id.edtFromDate:
                    edtFromDate.setText((month+1)+"/"+day+"/"+year);
                    From_Date = edtFromDate.getText().toString();
                    break;
                case R.id.edtToDate:
                    edtToDate.setText((month+1)+"/"+day+"/"+year);
                    TO_Date = edtToDate.getText().toString();
                    break;


            }
        }
    }

    /**
     * Only clickType and position are used. The row's fields are read before the switch, so a
     * position outside the list throws and is caught below before any action runs.
     */
    @Override
    public void itemCLick(int clickType, Object dataItem, View viewClick, int position) {
        
        try
        {
            int dailyReportId = reporHistTableArrayList.get(position).getDailyReportId();
            String date = reporHistTableArrayList.get(position).getReportDate();
            String CustomerName = reporHistTableArrayList.get(position).getCustName();
            String modeofTravel = reporHistTableArrayList.get(position).getModeOfTravel();
            String type = reporHistTableArrayList.get(position).getType();
            Log.d("itemCLick", ":dailyReportId " + dailyReportId);
            Log.d("itemCLick", ":Type "+type);

            switch (clickType) {

                // delete
                case 100:
                    // Not cancelable, so the dialog closes only through Ok or No; only Ok sends
                    // the delete.
                    AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
                    ad.setCancelable(false);
                    ad.setTitle("Delete Expense Report");
                    ad.setMessage("do you really want to delete expense report");
                    ad.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteExpenseReport(dailyReportId);
                            dialog.dismiss();


                        }
                    });
                    ad.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    ad.create().show();
                    break;
                    // edit
                    case 101:
                        // ExpenseReportActivity must read these five extras under exactly these
                        // keys.
                        Intent i  = new Intent(mContext,ExpenseReportActivity.class);
                        i.putExtra("dailyReportId",dailyReportId);
                        i.putExtra("reportDate",date);
                        i.putExtra("Type",type);
                        i.putExtra("customerName",CustomerName);
                        i.putExtra("ModeOfTravel",modeofTravel);
                        startActivity(i);
                        break;


                default: break;

            }



        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same connectivity check and progress dialog as the report fetch. The server answers with an
     * Integer, and only 1 counts as success.
     */
    private void deleteExpenseReport(int dailyReportId)
    {
        if (NetworkUtility.getConnectivityStatusString(mContext)) {
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            apiService.getPreparedObservable(apiService.createvastuCompassService().getDeleteExpenseReport(dailyReportId),Integer.class,false,false)
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onCompleted() {
                            mProgressDialog.dismiss();
                            Log.d("EnquiryDailyRrtHistor", "onCompleted: onCompleted successfully");
                        }

                        @Override
                        public void onError(Throwable e) {
                            mProgressDialog.dismiss();
                            e.printStackTrace();
                            Log.d("EnquiryDailyRrtHistor", "onError: onError failed");
                        }

                        @Override
                        public void onNext(Integer result) {

                            if (mProgressDialog.isShowing()){
                                mProgressDialog.dismiss();
                            }

                            if (result ==1) {

                                // A successful delete reloads the list with the current From_Date
                                // and TO_Date, so the deleted row disappears from the screen.
                                getViewReportHistory();
                            }
                            else {
                                Toast.makeText(mContext,"something went wrong",Toast.LENGTH_SHORT).show();
                            }
                            Log.d("EnquiryDailyRrtHistor", "onError: "+User_ID);

                        }
                    });

        } else {
            NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
        }
    }
}
