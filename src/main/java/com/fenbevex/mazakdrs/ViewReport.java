/*
 * Shows a daily-report screen: a searchable spinner lists customer-project aliases, two date
 * fields set a From and To range, and a button fetches report rows into a RecyclerView.
 * projectListReport runs once at creation and fills custPro and the spinner; the spinner listener
 * turns the chosen alias into pid. The static date fields and the static from and to strings are
 * shared with the two nested picker fragments, which write them directly. ReadDailyReport then
 * sends the stored user id, pid, from and to, and shows the returned rows.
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
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbevex.mazakdrs.Utills.ConstantValue;
import com.fenbevex.mazakdrs.Utills.NetworkUtility;
import com.fenbevex.mazakdrs.Utills.SharedPreferencesUtility;
import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;
import com.fenbevex.mazakdrs.activity.LoginMazakActivity;
import com.fenbevex.mazakdrs.adapter.ViewDailyReportAdapter;
import com.fenbevex.mazakdrs.pojoClass.ProjectListResponse;
import com.fenbevex.mazakdrs.pojoClass.ViewDailyReportResponse;
import com.fenbevex.mazakdrs.restrofitApi.APIService;
import com.fenbevex.mazakdrs.restrofitApi.AuthenticationAPI;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observer;

public class ViewReport extends Activity {
	/**
	 * Static so the static nested picker fragments can set their text without holding a reference
	 * to this activity.
	 */
	static TextView etFrom,etTo;
	Button btnView;
	ActionBar abar;
	SharedPreferencesUtility appSh;
	String uid;
	/**
	 * Dates in the month/day/year form sent to the server, while the text fields show
	 * day/month/year.
	 */
	public static  String from;
	public static String to;
	
	Context context=this;
	ViewDailyReportAdapter adapter;
	ProgressDialog pDialog,pDialog1;
	/**
	 * Replaced by the table of each report response and handed to a new adapter.
	 */
	ArrayList<ViewDailyReportResponse.Table> rpt=new ArrayList<>();
	/**
	 * Replaced by the project list response; the spinner listener searches it by alias to find the
	 * project id.
	 */
	ArrayList<ProjectListResponse.Table> custPro = new ArrayList<>();

	DailyReport_Adapter drAdpt;
	SearchableSpinner spinCustPro;
	/**
	 * Zero means no project is chosen, and it is sent as-is in the report request.
	 */
	int pid=0;
	
	RecyclerView list;
	ArrayAdapter<CharSequence> cutProAdpt ; 
	AuthenticationAPI authenticate;
	APIService apiService;
	private String url = "http://service.example/Android/Service.asmx/GetCustAndProjectAlias";
	Context mContext = this;

	@Override
	@SuppressLint("SimpleDateFormat")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_report);
		// apiService carries the report request and authenticate carries the project list request,
		// so both must be set before either request method runs.
		apiService=((App)getApplication()).getNetworkService();

		// An exception during setup is only printed, and the calls after this block still run.
		try {
			pDialog = new ProgressDialog(mContext);
			spinCustPro = (SearchableSpinner) findViewById(R.id.spinnerCustProj);
			list = (RecyclerView) findViewById(R.id.CustProDetails);
			btnView = (Button) findViewById(R.id.btnView);
			etFrom = (TextView) findViewById(R.id.etFromDate);
			etTo = (TextView) findViewById(R.id.etToDate);
			authenticate= ConstantValue.getRetrofit().create(AuthenticationAPI.class);
			appSh = new SharedPreferencesUtility(mContext);
			list.setLayoutManager(new LinearLayoutManager(mContext));

			// Both fields start at today, so a report can be requested without opening either
			// picker; the two formats differ only in whether month or day comes first.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
			SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
			String currentDateandTime1 = sdf2.format(Calendar.getInstance().getTime());

			 from=currentDateandTime;
			 to=currentDateandTime;
			etFrom.setText(currentDateandTime1);
			etTo.setText(currentDateandTime1);
			
			
			abar = getActionBar();

			abar.setDisplayHomeAsUpEnabled(true);
			abar.setIcon(R.drawable.ic_launcher);
			Drawable d = getResources().getDrawable(R.drawable.action_bar_background);
			getActionBar().setBackgroundDrawable(d);

			// The placeholder sits at position 0, and project aliases are appended after it once
			// the project list response arrives.
			cutProAdpt = new ArrayAdapter<>(mContext,R.layout.my_spinner_itemblack);
			cutProAdpt.setDropDownViewResource(R.layout.my_spinner);
			cutProAdpt.add("Select-Item");
			spinCustPro.setSelection(0);
			spinCustPro.setAdapter(cutProAdpt);

			// Defaults to an empty string; ReadDailyReport passes it to Integer.parseInt, which
			// throws on anything but a number string.
			uid = appSh.getString(SharedPrefernceKeys.USER_ID, "");
			Log.d("lUserID", "lUserID: " + uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the setup above because it uses pDialog, authenticate and cutProAdpt.
		projectListReport();
		btnView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				if(from!="" && to!="")
				{
					ReadDailyReport();
				}
				else
				{
					AlertDialog.Builder build = new AlertDialog.Builder(context);
					build.setMessage("Please Select From and To date...").setCancelable(
							false).setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.dismiss();

								}
							});

					AlertDialog alert = build.create();
					alert.show();
				}
			}
		});

		spinCustPro.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				String item = parent.getItemAtPosition(position).toString();
				
				// The placeholder maps to pid 0. Other items are matched to the project with that
				// alias.
				if(item.contains("Select-Item"))
				{
					pid=0;
				}
				else
				{
				// The loop does not stop at the first match, so when aliases repeat, the last one
				// wins; if nothing matches, pid keeps its previous value.
				for (int i = 0; i < custPro.size(); i++) {
					if (custPro.get(i).getCustProtAlias() != null) {
						if (custPro.get(i).getCustProtAlias().equals(item)) {
							pid = custPro.get(i).getProjectId();
						}
					}
				}
				}
				Log.d("onItemSelected", "onItemSelected: "+pid);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Clearing the selection drops the report back to no project.
				pid=0;
			}
		});

		// Each date field opens its own picker, and that picker writes only its own field and
		// string.
		etFrom.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showTruitonDatePickerDialog(v);
			}
		});
		etTo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showTruitonDatePickerDialog1(v);
			}
		});

	}
	
	
	/**
	 * Writes the From field and the from string, and always opens at today rather than at the date
	 * chosen before.
	 */
	@SuppressLint("NewApi")
	public static class DatePickerFragment extends DialogFragment implements
	DatePickerDialog.OnDateSetListener {

		@SuppressLint("NewApi")
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			return new DatePickerDialog(getActivity(), this, year, month, day);
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// DatePicker months count from zero, hence the plus one; for day 5 and month index 2
			// this shows "5/3/year" and stores "3/5/year", with no zero padding.
			etFrom.setText(day + "/" + (month + 1) + "/" + year);

			 from = (month + 1) + "/" + day + "/" + year;
		}
	}

	/**
	 * The same as DatePickerFragment, but it writes the To field and the to string.
	 */
	@SuppressLint("NewApi")
	public static class DatePickerFragment1 extends DialogFragment implements
	DatePickerDialog.OnDateSetListener {

		@SuppressLint("NewApi")
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			return new DatePickerDialog(getActivity(), this, year, month, day);
		}

		public void onDateSet(DatePicker view, int year, int month, int day) {
			etTo.setText(day + "/" + (month + 1) + "/" + year);

			to = (month + 1) + "/" + day + "/" + year;
		}
	}
	
	/**
	 * READ DAILY REPORT FROM SERVER METHOD
	 */
	private void ReadDailyReport() {

		Log.d("CustomersEnquiryHistory", "onCompleted: UserId "+uid);
		Log.d("CustomersEnquiryHistory", "onCompleted: From_Date "+from);
		Log.d("CustomersEnquiryHistory", "onCompleted: TO_Date "+to);
		// Get the connectivity status of Network
		if (NetworkUtility.getConnectivityStatusString(mContext)) {
			// Show loading dialog
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

			// The request carries the parsed user id, the current pid and both date strings; the
			// dialog shown above is dismissed in whichever callback runs.
			apiService.getPreparedObservable(apiService.createvastuCompassService()
					.getViewDailyReportList(Integer.parseInt(uid), pid, from, to),
					ViewDailyReportResponse.class, false, false)
					.subscribe(new Observer<ViewDailyReportResponse>() {
						@Override
						public void onCompleted() {
							pDialog.dismiss();
							Log.d("CustomersEnquiryHistory", "onCompleted: onCompleted successfully");
						}

						@Override
						public void onError(Throwable e) {
							pDialog.dismiss();
							Toast.makeText(context, "something went wrong", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
							Log.d("CustomersEnquiryHistory", "onError: onError failed");
						}

						@Override
						public void onNext(ViewDailyReportResponse response) {
							// Dismissed here too, because onCompleted comes only after onNext.
							if (pDialog.isShowing())
								pDialog.dismiss();
							if (response != null) {
								// The cast needs getTable to return an ArrayList at runtime, or a
								// ClassCastException is thrown.
								rpt = (ArrayList<ViewDailyReportResponse.Table>) response.getTable();
								// An empty table takes the previous rows off the screen and says so.
								if(response.getTable().size()>0)
								{
								adapter = new ViewDailyReportAdapter(ViewReport.this, rpt);
								list.setAdapter(adapter);
								}
								else
								{
								list.setAdapter(null);
								Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
							}

							Log.d("CustomersEnquiryHistory", "onNext: onNext success");
						}
					});

		} else {
			// Offline, no request is made and the list keeps whatever it showed before.
			NetworkUtility
					.showAlertDialog(
							mContext,
							"Network Info ",
							"Please Check Your Network Connection",
							null);
		}


	}


	/**
	 * Fetches the customer-project list once and adds the aliases to the spinner; it uses the same
	 * progress dialog as ReadDailyReport.
	 */
	private void projectListReport() {

		Log.d("CustomersEnquiryHistory", "onCompleted: UserId "+uid);
		Log.d("CustomersEnquiryHistory", "onCompleted: From_Date "+from);
		Log.d("CustomersEnquiryHistory", "onCompleted: TO_Date "+to);
		// Get the connectivity status of Network
		if (NetworkUtility.getConnectivityStatusString(mContext)) {
			// Show loading dialog
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

			// enqueue runs the call off the main thread, and Retrofit on Android delivers
			// onResponse and onFailure on the main thread, so they can touch views.
			Call<ProjectListResponse> mCall=authenticate.getProjectListResponse();

			mCall.enqueue(new Callback<ProjectListResponse>() {
				@Override
				public void onResponse(Call<ProjectListResponse> call, Response<ProjectListResponse> response) {
					if (pDialog != null)
						pDialog.dismiss();
					if (response!=null && response.body()!=null) {
						custPro = (ArrayList<ProjectListResponse.Table>) response.body().getTable();
					
						// Aliases are appended in list order and nulls are skipped, so a spinner
						// position need not match a custPro index; this is why the listener
						// matches by alias text instead.
						for (int spinItem_position = 0; spinItem_position < custPro.size(); spinItem_position++) {

							if (custPro.get(spinItem_position).getCustProtAlias() != null) {
								// The same null check as the line above, so it passes every alias
								// the outer check already let through.
								if (custPro.get(spinItem_position).getCustProtAlias() != null) {
									cutProAdpt.add(custPro.get(spinItem_position).getCustProtAlias());

								}
							}
						}
					} else {
						Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(Call<ProjectListResponse> call, Throwable t) {
					if (pDialog != null)
						pDialog.dismiss();
					// A failure is only logged, so the spinner keeps just the placeholder and pid
					// stays 0.
					Log.d("", "onResponse: " + t.getMessage());
				}
			});

		} else {
			NetworkUtility
					.showAlertDialog(
							mContext,
							"Network Info ",
							"Please Check Your Network Connection",
							null);
		}
	}


	/**
	 * Both pickers are shown under the same fragment tag, "datePicker".
	 */
	@SuppressLint("NewApi")
	public void showTruitonDatePickerDialog(View v) {
		DialogFragment newFragment = new DatePickerFragment();
		newFragment.show(getFragmentManager(), "datePicker");
	}

	@SuppressLint("NewApi")
	public void showTruitonDatePickerDialog1(View v) {
		DialogFragment newFragment = new DatePickerFragment1();
		newFragment.show(getFragmentManager(), "datePicker");
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		CreateMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return MenuChoice(item);
	}
	/**
	 * Home returns to User_Menu with CLEAR_TOP and does not finish this activity; item 4 is the
	 * Logout entry that CreateMenu adds.
	 */
	private boolean MenuChoice(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:

			Intent i7 = new Intent(this, User_Menu.class);
			i7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i7);
			return true;

		case 4:

			Intent i8 = new Intent(this, LoginMazakActivity.class);
			i8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i8);
			// Finishing here keeps this screen from staying behind the login screen.
			finish();
			return true;

		

		}
		return false;

	}
	@SuppressLint("InlinedApi")
	private void CreateMenu(Menu menu) {

		// The id 4 given here is the value that MenuChoice switches on.
		MenuItem mnu4 = menu.add(0, 4, 4, "Logout");
		{
			mnu4.setIcon(R.drawable.logout);
			mnu4.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels a dialog still showing for a pending request, so it is not left attached to a
		// destroyed activity.
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.cancel();
		}

	}

}
