/*
 * Builds the old-report screen by finding a searchable spinner, a list, a view button and two date
 * fields, and fills both date fields with today's date. It then styles the platform action bar and
 * reads the launching intent's "Udata" user list and the stored user id. The fields for service
 * URLs, request parameters, JSON arrays, adapters and dialogs are declared here but are not used
 * in onCreate.
 */
package com.fenbevex.mazakdrs.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbevex.mazakdrs.Customer_Project_Alias_Pojo;
import com.fenbevex.mazakdrs.DailyReportDetails_Pojo;
import com.fenbevex.mazakdrs.DailyReport_Adapter;
import com.fenbevex.mazakdrs.R;
import com.fenbevex.mazakdrs.ServiceHandler;
import com.fenbevex.mazakdrs.Utills.SharedPreferencesUtility;
import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;
import com.fenbevex.mazakdrs.restrofitApi.LoginMazakPojo;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;

public class OldViewReportActivity extends AppCompatActivity {

    Context context = this;

    ServiceHandler sh = new ServiceHandler();
    List<NameValuePair> paramList = new ArrayList<NameValuePair>();
    ArrayList<DailyReportDetails_Pojo> rpt = new ArrayList<>();
    ArrayList<Customer_Project_Alias_Pojo> custPro = new ArrayList<Customer_Project_Alias_Pojo>();
    private String url = "http://test.example/Android/Service.asmx/GetCustAndProjectAlias",
            url1 = "http://test.example/Android/Service.asmx/GetFilteredDailyReportDetails";

    JSONArray jsonArray = null, jsonArray1 = null;
    Context mContext = this;
    public ArrayList<LoginMazakPojo.LoginTable> lUser = new ArrayList<>();
    SearchableSpinner spinCustPro;
    ArrayAdapter<CharSequence> cutProAdpt;
    ProgressDialog pDialog, pDialog1;
    Button btnView;
    /**
     * Static, so every instance of this activity shares these two fields, and each onCreate
     * overwrites them with its own views.
     */
    static EditText etFrom, etTo;
    String message;
    /**
     * Only uid is set in onCreate; pid, from and to stay null.
     */
    String uid, pid, from, to;
    ListView list;
    DailyReport_Adapter drAdpt;
    SharedPreferencesUtility appSh;

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_view_report);
        pDialog = new ProgressDialog(mContext);
        spinCustPro = (SearchableSpinner) findViewById(R.id.spinnerCustProj);
        list = (ListView) findViewById(R.id.CustProDetails);
        btnView = (Button) findViewById(R.id.btnView);
        etFrom = (EditText) findViewById(R.id.etFromDate);
        etTo = (EditText) findViewById(R.id.etToDate);
        appSh = new SharedPreferencesUtility(mContext);

        // The pattern gives a two-digit month, a two-digit day and a four-digit year, joined by
        // slashes. The From and To fields both start with this same string.
        String date = new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());

        etFrom.setText(date);
        etTo.setText(date);

        // This uses getActionBar, the framework ActionBar matching the android.app.ActionBar
        // field, not the support one. The calls below need it to be non-null.
        abar = getActionBar();
        abar.setDisplayHomeAsUpEnabled(true);
        abar.setIcon(R.drawable.ic_launcher);
        Drawable background = getResources().getDrawable(
                R.drawable.action_bar_background);
        getActionBar().setBackgroundDrawable(background);

        // Exceptions are caught and printed. If the intent has no extras, the call throws before
        // uid is read, so uid stays null.
        try {
            lUser = (ArrayList<LoginMazakPojo.LoginTable>) getIntent()
                    .getExtras().getSerializable("Udata");
            // The user id comes from shared preferences with an empty-string default, not from the
            // lUser list.
            uid = appSh.getString(SharedPrefernceKeys.USER_ID, "");
            Log.d("lUserID", "lUserID: " + uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Java field order does not matter here: abar is an instance field, so onCreate can assign it
     * even though it is declared after the method.
     */
    ActionBar abar;
}
