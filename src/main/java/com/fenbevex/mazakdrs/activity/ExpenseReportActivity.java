/*
 * Loads the travel modes, then the report's stored expense, and saves the form back through
 * AuthenticationAPI. onCreate builds the views and reads the extras before getTravelList starts
 * the chain. getExpenseDetails is called only from the travel-list reply, so travelList is filled
 * before a stored ModeOfTravelId is matched against it. One progress dialog spans both loads, and
 * another showing covers each save. travelAdapter and travelList stay in step, which saveExpense
 * relies on to turn the selected position into a mode id.
 */
package com.fenbevex.mazakdrs.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbevex.mazakdrs.R;
import com.fenbevex.mazakdrs.Utills.ConstantValue;
import com.fenbevex.mazakdrs.pojoClass.GetExpenseDetailsResponse;
import com.fenbevex.mazakdrs.pojoClass.GetModelOfTravelResponse;
import com.fenbevex.mazakdrs.restrofitApi.AuthenticationAPI;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds or edits the expense of one report. ViewReport's expense button and ExpenseViewReport's
 * edit icon open it with the report's id, date, type and customer; the type goes to the service
 * as Flag.
 */
public class ExpenseReportActivity extends AppCompatActivity {

    private static final String TAG = "ExpenseReportActivity";

    Context mContext = this;
    ProgressDialog mProgressDialog;
    AuthenticationAPI authenticate;
    TextView txtReportDate, txtCustomerName;
    Spinner spinModeOfTravel;
    EditText edtTotalKm, edtRsPerKm, edtAirTicket, edtTollParking, edtDA, edtHotelOwn, edtEntertainment, edtOthers;
    Button btnSave;
    ArrayAdapter<CharSequence> travelAdapter;
    /**
     * Starts empty and is replaced by the service's list; its order must match the adapter entries
     * built from it, one position later.
     */
    ArrayList<GetModelOfTravelResponse> travelList = new ArrayList<>();
    int dailyReportId;
    /**
     * modeOfTravel is a mode name and is null when the opener passes no such extra.
     */
    String type, modeOfTravel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_report);
        ActionBar abar = getSupportActionBar();
        abar.setHomeButtonEnabled(true);
        abar.setDisplayHomeAsUpEnabled(true);
        initUI();
        getTravelList();
    }

    private void initUI() {
        // Uses the shared Retrofit from ConstantValue, so every call here goes to the same base
        // URL.
        authenticate = ConstantValue.getRetrofit().create(AuthenticationAPI.class);
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("Loading...");
        // Not cancelable, so the user cannot close it while a call is running; the callbacks
        // dismiss it.
        mProgressDialog.setCancelable(false);

        txtReportDate = (TextView) findViewById(R.id.txtReportDate);
        txtCustomerName = (TextView) findViewById(R.id.txtCustomerName);
        spinModeOfTravel = (Spinner) findViewById(R.id.spinnerModeOfTravel);
        edtTotalKm = (EditText) findViewById(R.id.edtTotalKm);
        edtRsPerKm = (EditText) findViewById(R.id.edtRsPerKm);
        edtAirTicket = (EditText) findViewById(R.id.edtAirTicket);
        edtTollParking = (EditText) findViewById(R.id.edtTollParking);
        edtDA = (EditText) findViewById(R.id.edtDA);
        edtHotelOwn = (EditText) findViewById(R.id.edtHotelOwn);
        edtEntertainment = (EditText) findViewById(R.id.edtEntertainment);
        edtOthers = (EditText) findViewById(R.id.edtOthers);
        btnSave = (Button) findViewById(R.id.btnSave);

        // ModeOfTravel comes only from the expense list; the report list does not know it.
        Bundle bundle = getIntent().getExtras();
        // getInt gives 0 when the extra is absent, and that 0 would then be sent as the report id
        // to both the load and the save calls.
        dailyReportId = bundle.getInt("dailyReportId");
        type = bundle.getString("Type");
        modeOfTravel = bundle.getString("ModeOfTravel");
        // A missing extra is concatenated as the text "null".
        txtReportDate.setText("Report Date - " + bundle.getString("reportDate"));
        txtCustomerName.setText("Customer Name - " + bundle.getString("customerName"));
        Log.d(TAG, "initUI: dailyReportId " + dailyReportId + " type " + type);

        // Position 0 is the placeholder, so mode p sits at travelList index p - 1.
        travelAdapter = new ArrayAdapter<>(mContext, R.layout.my_spinner_itemblack);
        travelAdapter.setDropDownViewResource(R.layout.my_spinner);
        travelAdapter.add("Select-Item");
        spinModeOfTravel.setAdapter(travelAdapter);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveExpense();
            }
        });
    }

    /**
     * Fills the mode-of-travel spinner, then loads the stored expense so that its mode can be
     * selected.
     */
    private void getTravelList() {
        mProgressDialog.show();
        authenticate.getTravelList().enqueue(new Callback<ArrayList<GetModelOfTravelResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<GetModelOfTravelResponse>> call, Response<ArrayList<GetModelOfTravelResponse>> response) {
                if (response.body() != null) {
                    // The reply replaces the list, so it now holds the rows that were just added
                    // to the adapter, in the same order.
                    travelList = response.body();
                    for (int i = 0; i < travelList.size(); i++) {
                        travelAdapter.add(travelList.get(i).getModeOfTravel());
                    }
                    if (modeOfTravel != null) {
                        // Matches the name by its text. If the stored expense is found later, its
                        // mode id sets the selection again and overrides this one.
                        spinModeOfTravel.setSelection(travelAdapter.getPosition(modeOfTravel));
                    }
                }
                // Runs even when the body is null, so the expense still loads when the reply
                // carries no list.
                getExpenseDetails();
            }

            @Override
            public void onFailure(Call<ArrayList<GetModelOfTravelResponse>> call, Throwable t) {
                // On failure the chain stops here: getExpenseDetails is not called, and the fields
                // stay empty.
                mProgressDialog.dismiss();
                Log.d(TAG, "getTravelList: " + t.getMessage());
            }
        });
    }

    /**
     * An empty reply means the report has no expense yet and the fields stay empty.
     */
    private void getExpenseDetails() {
        authenticate.getExpenseDetails(dailyReportId, type).enqueue(new Callback<ArrayList<GetExpenseDetailsResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<GetExpenseDetailsResponse>> call, Response<ArrayList<GetExpenseDetailsResponse>> response) {
                // This is the second of the two chained loads, so it closes the dialog that
                // getTravelList opened.
                mProgressDialog.dismiss();
                if (response.body() != null && response.body().size() > 0) {
                    // Only the first row is read; any further rows are ignored.
                    GetExpenseDetailsResponse expense = response.body().get(0);
                    edtTotalKm.setText(expense.getTotalKm());
                    edtRsPerKm.setText(expense.getRsPerKm());
                    edtAirTicket.setText(expense.getAirTicket());
                    edtTollParking.setText(expense.getTollParking());
                    edtDA.setText(expense.getDA());
                    edtHotelOwn.setText(expense.getHotelOwnArrangement());
                    edtEntertainment.setText(expense.getEntertainment());
                    edtOthers.setText(expense.getOthers());
                    for (int i = 0; i < travelList.size(); i++) {
                        // The id is an int here and a String in the expense, so it is compared as
                        // text: id 3 becomes "3" and matches "3", but would not match "3.0".
                        if (String.valueOf(travelList.get(i).getModeOfTravelId()).equals(expense.getModeOfTravelId())) {
                            // Adds 1 to skip the placeholder at position 0: travelList index 2 is
                            // spinner position 3.
                            spinModeOfTravel.setSelection(i + 1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GetExpenseDetailsResponse>> call, Throwable t) {
                mProgressDialog.dismiss();
                Log.d(TAG, "getExpenseDetails: " + t.getMessage());
            }
        });
    }

    private void saveExpense() {
        int position = spinModeOfTravel.getSelectedItemPosition();
        // Position 0 is the placeholder and -1 means nothing is selected, so both are refused.
        // Position 2 maps to travelList.get(1).
        if (position < 1) {
            Toast.makeText(mContext, "please select mode of travel", Toast.LENGTH_SHORT).show();
            return;
        }
        mProgressDialog.show();
        // The screen knows only the report it was opened for, so EnquryDRSId goes as 0.
        authenticate.getSaveExpenseReport(dailyReportId, 0, travelList.get(position - 1).getModeOfTravelId(),
                amount(edtTotalKm), amount(edtRsPerKm), amount(edtAirTicket), amount(edtTollParking),
                amount(edtDA), amount(edtHotelOwn), amount(edtEntertainment), amount(edtOthers), type)
                .enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {
                        mProgressDialog.dismiss();
                        // The body is checked for null before it is unboxed; only 1 counts as
                        // saved, and finish() then returns to the screen that opened this one.
                        if (response.body() != null && response.body() == 1) {
                            Toast.makeText(mContext, "expense save sucessfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, "something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {
                        // A failed call only logs; the user sees no message and the form stays
                        // open.
                        mProgressDialog.dismiss();
                        Log.d(TAG, "saveExpense: " + t.getMessage());
                    }
                });
    }

    /**
     * An empty field is sent as 0.
     */
    private Double amount(EditText field) {
        String text = field.getText().toString().trim();
        // trim() makes blank input count as empty, so "  " is sent as 0.0, and "12.5" is sent as
        // 12.5. Text that Double.valueOf cannot parse throws NumberFormatException out of
        // saveExpense.
        return text.isEmpty() ? 0.0 : Double.valueOf(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow that onCreate enabled; it closes the screen as Back
        // does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Returning false leaves other menu items to default handling.
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null) {
            // A call may still be pending with the dialog shown; closing it here keeps the dialog
            // from outliving the activity's window.
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
