/*
 * Lets the signed-in user pick a start and end date, then loads the schedule rows for that range
 * from a web service into a list. Two static date picker fragments write the shown text into the
 * static fields etFrom and etTo, and the request form of each date into the static strings from
 * and to; onCreate first sets all of these to today. The view button checks the network and starts
 * ProcessViewSchedule. That task sends the user id and both dates, parses the "Table" array into
 * ViewSchedule_Pojo rows in sch, and returns a status word. onPostExecute picks an adapter, a
 * toast or a dialog from that word.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.fenbevex.mazakdrs.Utills.SharedPreferencesUtility;
import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;
import com.fenbevex.mazakdrs.activity.LoginMazakActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewSchedule extends Activity implements View.OnClickListener {
	/**
	 * The activity itself, used as the context for dialogs and for the preferences utility.
	 */
	Context context = this;
	Button btnViewSchedule;
	SharedPreferencesUtility appSh;
	String uid;
	ListView list;
	ViewSchedule_Adapter adpt;
	ActionBar abar;
	List<NameValuePair> paramList = new ArrayList<NameValuePair>();
	ServiceHandler sh = new ServiceHandler();
	/**
	 * Static so the static fragment classes can write to them; they point at the views set by the
	 * latest onCreate.
	 */
	static EditText etFrom, etTo;
	ProgressDialog pDialog1;
	/**
	 * Rows of the latest request: replaced in onPreExecute, filled in doInBackground and handed to
	 * the adapter in onPostExecute.
	 */
	ArrayList<ViewSchedule_Pojo> sch = new ArrayList<ViewSchedule_Pojo>();
	/**
	 * Status word set by doInBackground ("empty", "Error", "No", "OK" or "No Network");
	 * onPostExecute branches on the text it returns.
	 */
	String message;
	private String TAG_TABLE = "Table";
	private String TAG_ProjectName = "ProjectName";
	private String TAG_Startdate = "Startdate";
	private String TAG_Enddate = "Enddate";

	/**
	 * Request dates in month/day/year order, while the text fields show day/month/year.
	 */
	static String from, to;
	private String url="http://reports.example/Android/Service.asmx/GetDailyReportScheduleDetails";
	JSONArray tableArray = null;

	/**
	 ****** onCreate
	 **/
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scheduled_report);
		appSh = new SharedPreferencesUtility(context);
		etFrom = (EditText) findViewById(R.id.etFromDateSchedule);
		etTo = (EditText) findViewById(R.id.etToDateSchedule);
		list = (ListView) findViewById(R.id.ScheduleDetails);
		btnViewSchedule = (Button) findViewById(R.id.btnViewSchedule);

		// Two formats of the same moment: the fields show dd/MM/yyyy, and the request uses
		// MM/dd/yyyy.
		String currentDate = new SimpleDateFormat("dd/MM/yyyy")
				.format(Calendar.getInstance().getTime());
		String currentDate1 = new SimpleDateFormat("MM/dd/yyyy")
				.format(Calendar.getInstance().getTime());

		etFrom.setText(currentDate);
		etTo.setText(currentDate);
		from = currentDate1;
		to = currentDate1;

		abar = getActionBar();
		abar.setDisplayHomeAsUpEnabled(true);
		abar.setIcon(R.drawable.ic_launcher);
		@SuppressWarnings("deprecation")
		Drawable background = getResources().getDrawable(
				R.drawable.action_bar_background);
		getActionBar().setBackgroundDrawable(background);

		pDialog1 = new ProgressDialog(ViewSchedule.this);

		try {
			// User id read from preferences, or empty if none is stored; it is sent as the UserId
			// parameter.
			uid = appSh.getString(SharedPrefernceKeys.USER_ID, "");
			Log.d("UserIDIS", "onCreate: " + uid);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Both date fields and the button share this activity's onClick, which switches on the
		// view id.
		etFrom.setOnClickListener(this);
		etTo.setOnClickListener(this);
		btnViewSchedule.setOnClickListener(this);

	}

	/**
	 ******************* onClick
	 **/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.etFromDateSchedule:
			showTruitonDatePickerDialog(v);
			break;
		case R.id.etToDateSchedule:
			showTruitonDatePickerDialog1(v);
			break;
		case R.id.btnViewSchedule:
			// Checked here so no task starts while offline; doInBackground checks again when it
			// runs.
			Boolean connected = isNetworkAvailable();
			if (connected == true) {
				if (from == "" || to == "") {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder.setMessage("Please Select Start/End Date...")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.dismiss();
										}
									});
					AlertDialog alert = builder.create();
					alert.show();
				} else {
					GetSchedule();
				}
			} else {
				NoNetWork();
			}
			break;
		default:
			break;
		}
	}

	/**
	 *********************** isNetworkAvailable
	 **/
	private boolean isNetworkAvailable() {
		// getActiveNetworkInfo returns null when there is no active network, so that case counts
		// as offline.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 ********************* DataPickerDialogue
	 **/
	@SuppressLint("NewApi")
	public void showTruitonDatePickerDialog(View v) {
		// Both pickers use the tag "datePicker" and open at today's date, not at the date chosen
		// before.
		DialogFragment newFragment = new DatePickerFragment();
		newFragment.show(getFragmentManager(), "datePicker");
	}

	/**
	 *************************** DataPickerDialogue1
	 **/
	@SuppressLint("NewApi")
	public void showTruitonDatePickerDialog1(View v) {
		DialogFragment newFragment = new DatePickerFragment1();
		newFragment.show(getFragmentManager(), "datePicker");
	}

	/**************************** NoNetworkConnection******************************/
	private void NoNetWork() {
		// Pressing OK finishes this activity rather than only closing the alert.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("Please check for Network Connection...")
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * ******************** GetSchedule
	 **/
	private void GetSchedule() {

		// Each tap starts a new task that writes to this activity's shared fields (sch, message,
		// paramList, tableArray).
		new ProcessViewSchedule().execute();

	}

	/** ************************************ DatePickerFragment **/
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

		/**
		 * The month arrives zero-based, hence the +1: day 5 with month index 2 gives "5/3/year" in
		 * the field and "3/5/year" for the request, with no zero padding.
		 */
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// Shown as day/month/year, kept for the request as month/day/year
			etFrom.setText(day + "/" + (month + 1) + "/" + year);
			from = (month + 1) + "/" + day + "/" + year;

		}
	}

	/** ************************************ DatePickerFragment1 **/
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

		/**
		 * Same conversion as the start picker, written to etTo and to.
		 */
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// Shown as day/month/year, kept for the request as month/day/year
			etTo.setText(day + "/" + (month + 1) + "/" + year);
			to = (month + 1) + "/" + day + "/" + year;
		}
	}

	/**
	 ********************** OnCreateMenu
	 **/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		CreateMenu(menu);
		return true;
	}

	/**
	 ************************** onDestroy
	 **/
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels a progress dialog that is still showing, so its window does not outlive the
		// activity.
		if ((pDialog1 != null) && pDialog1.isShowing())
			pDialog1.cancel();
	}

	/**
	 *********************** onOptionsItemSelected
	 **/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuChoice(item);
	}

	/**
	 ************************* MenuChoice
	 **/
	private boolean MenuChoice(MenuItem item) {
		// Id 4 is the Logout item added in CreateMenu, so the two numbers must stay equal.
		switch (item.getItemId()) {

		case 4:
			finish();
			Intent in = new Intent(this, LoginMazakActivity.class);
			// With CLEAR_TOP, if the login activity is already in the task, the activities above
			// it are removed.
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
			return true;

		// The up arrow enabled in onCreate opens User_Menu without finishing this activity.
		case android.R.id.home:
			Intent intent = new Intent(this, User_Menu.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		default:
			return false;
		}
	}

	/**
	 ********************* CreateMenu
	 **/
	@SuppressLint("InlinedApi")
	private void CreateMenu(Menu menu) {
		// Group 0, item id 4, order 4; MenuChoice matches on the id.
		MenuItem m3 = menu.add(0, 4, 4, "Logout");
		m3.setIcon(R.drawable.logout);
		m3.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
	}

	/**
	 *************************** ViewSchedule
	 ********************** ProcessViewSchedule
	 **/
	private class ProcessViewSchedule extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			// The dialog cannot be dismissed by touch or back. Its Cancel button closes it and
			// finishes the activity, but the task keeps running.
			pDialog1.setMessage("Please Wait ...");
			pDialog1.setIndeterminate(false);
			pDialog1.setCancelable(false);
			pDialog1.setButton(Dialog.BUTTON_NEGATIVE, "Cancel",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					});
			pDialog1.show();
			// Each request fills a new list, so rows of an earlier range are not shown again.
			sch = new ArrayList<ViewSchedule_Pojo>();
			// Detaching the adapter empties the visible list while the new request loads.
			list.setAdapter(null);
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... aurl) {
			Boolean connected = isNetworkAvailable();
			if (connected == true) {

				// The pairs go into the shared paramList, which is cleared after the call so the
				// next request again sends only these three.
				paramList.add(new BasicNameValuePair("UserId", uid));
				paramList.add(new BasicNameValuePair("FromDate", from));
				paramList.add(new BasicNameValuePair("ToDate", to));

				// This blocking call runs on the background thread; the reply is expected to be
				// JSON text with a "Table" array.
				String json = sh.makeServiceCall(url, paramList);
				paramList.clear();

				// Whitespace is stripped first, so a reply written as { "Table" : [ ] } still
				// matches the empty form.
				if (json.replaceAll("\\s", "").contains("{\"Table\":[]}")) {

					message = "empty";
				} else {
					JSONObject jsonMainNode;
					try {
						jsonMainNode = new JSONObject(json);
					} catch (JSONException e) {
						Log.e("log_tag", "Error parsing data " + e.toString());
						// Show Error if String is empty
						Log.e("log_tag", "Failed data was:\n" + json);
						// An unparsable reply becomes an empty object; getJSONArray then throws,
						// and the catch below sets "Error".
						jsonMainNode = new JSONObject();
					}

					try {
						tableArray = jsonMainNode
								.getJSONArray(TAG_TABLE);
					} catch (JSONException e) {
						e.printStackTrace();
						// No table in the reply: no rows, and none of the messages below is shown.
						tableArray = new JSONArray();
						message = "Error";
					}

					// Loop through and extract required values from Object
					for (int i = 0; i < tableArray.length(); i++) {
						ViewSchedule_Pojo views = new ViewSchedule_Pojo();
						JSONObject jsonChildNode = null;

						try {
							jsonChildNode = tableArray
									.getJSONObject(i);
						} catch (JSONException e) {
							e.printStackTrace();
							// A bad element leaves jsonChildNode null, so the first getString
							// below throws, and the catch skips that row.
							jsonChildNode = null;
						}
						try {

							// A missing key makes getString throw, which drops the whole row
							// through the catch below, so no added row lacks a field.
							String projectname = jsonChildNode
									.getString(TAG_ProjectName);

							if (projectname == null
									|| projectname.isEmpty()) {
								projectname = "";
							}
							views.setProjectName(projectname);

							String startdate = jsonChildNode
									.getString(TAG_Startdate);

							if (startdate == null || startdate.isEmpty()) {
								startdate = "";
							}
							views.setStartdate(startdate);

							String enddate = jsonChildNode
									.getString(TAG_Enddate);

							if (enddate == null || enddate.isEmpty()) {
								enddate = "";
							}
							views.setEnddate(enddate);

							sch.add(views);
						} catch (Exception e) {
							e.printStackTrace();
						}

						// The status is recomputed after every element: "No" while no row has been
						// added, then "OK" once one has. With three elements where only the second
						// parses, it goes No, OK, OK.
						if (sch.isEmpty()
								&& sch.size() <= 0) {
							message = "No";
						} else {
							message = "OK";
						}

					}
				}
			} else {
				// Set when the network dropped between the tap and the start of the background
				// work.
				message = "No Network";
			}

			return message;

		}

		@Override
		protected void onPostExecute(String result) {
			// The adapter wraps the same sch list filled in doInBackground.
			if (result.contains("OK")) {
				if (sch.size() > 0) {
					adpt = new ViewSchedule_Adapter(ViewSchedule.this, sch);
					list.setAdapter(adpt);
				} else {
					Toast.makeText(ViewSchedule.this,
							"No Records to display", Toast.LENGTH_LONG)
							.show();
				}
			}
			if (result.contains("empty")) {
				pDialog1.dismiss();
				Toast.makeText(ViewSchedule.this, "No Records to display",
						Toast.LENGTH_LONG).show();

			}
			if (result.contains("No")) {
				pDialog1.dismiss();

				Toast.makeText(ViewSchedule.this,
						"No Records to display", Toast.LENGTH_LONG)
						.show();
			}
			// Opens the alert whose OK finishes the activity.
			if (result.contains("No Network")) {
				NoNetWork();
			}
			// The dialog is kept, so a later request can show it again.
			if ((pDialog1 != null) && pDialog1.isShowing()) {
				pDialog1.dismiss();
			}

		}
	}
}
