/*
 * Main menu screen with four buttons that open the report, schedule and expense screens. The
 * isAssembly preference is read once in onCreate into isChecked, and it picks which screens each
 * button opens. When it is true the buttons open NewEnquairyActivity, NewViewReportActivity and
 * NewViewScheduleActivity. When it is false they open FrmAddDailyReport, ViewReport and
 * ViewSchedule, and the expense button works only in this case. The logout icon in the action bar
 * removes that preference key and closes this screen.
 */
package com.fenbevex.mazakdrs;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.fenbevex.mazakdrs.Utills.SharedPreferencesUtility;
import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;
import com.fenbevex.mazakdrs.activity.ExpenseViewReport;
import com.fenbevex.mazakdrs.activity.LoginMazakActivity;
import com.fenbevex.mazakdrs.activity.NewEnquairyActivity;
import com.fenbevex.mazakdrs.activity.NewViewReportActivity;
import com.fenbevex.mazakdrs.activity.NewViewScheduleActivity;

public class User_Menu extends Activity implements View.OnClickListener{

	private static final String TAG = "User_Menu";

	Context mContext;
	SharedPreferencesUtility appSh;

	ActionBar abar;
	Button btnAddDrs;
	Button btnViewReport;
	Button btnViewSchedule;
	Button btnViewExpense;
	String Flg;
	String message;
	String RollID ="";

	/**
	 * Defaults to false, so if reading preferences fails the non-assembly screens are used.
	 */
	boolean isChecked =false;
	String userId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_menu);
		mContext = this;

		btnAddDrs = (Button) findViewById(R.id.btnAddDrs);
		btnAddDrs.setOnClickListener(this);

		btnViewReport = (Button)findViewById(R.id.btnViewDrs);
		btnViewReport.setOnClickListener(this);
		
		btnViewSchedule = (Button) findViewById(R.id.btnViewSchedule);
		btnViewSchedule.setOnClickListener(this);

		btnViewExpense = (Button)findViewById(R.id.btnViewExpense);
		btnViewExpense.setOnClickListener(this);

		
		appSh = new SharedPreferencesUtility(mContext);

		abar = getActionBar();

		abar.setDisplayHomeAsUpEnabled(true);
		abar.setIcon(R.drawable.ic_launcher);
		Drawable drawable= this.getResources().getDrawable(R.drawable.action_bar_background);
		getActionBar().setBackgroundDrawable(drawable);
		
		
		try
		{
			// Any exception here is only printed. isChecked then keeps whatever value it had when
			// the exception was thrown.
			userId = appSh.getPreferenceString(SharedPrefernceKeys.USER_ID,"");

			Bundle lExtra =getIntent().getExtras();
			// The current isChecked value (false) serves as the default when the key is absent.
			isChecked = appSh.getPreferenceBoolean(SharedPrefernceKeys.isAssembly,isChecked);

			Log.d("isChecked", "onCreate:lUser=  "+isChecked);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	
		
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		// Uses group 1, order 1 and an empty title. The item shows as the logout icon,
		// SHOW_AS_ACTION_ALWAYS keeps it in the action bar rather than the overflow, and returning
		// true lets the menu be displayed.
		MenuItem mi = menu.add(1, R.id.logout, 1, "");
		mi.setIcon(R.drawable.logout);
		MenuItemCompat.setShowAsAction(mi, MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if(item.getItemId() == R.id.logout )
		{
			// Logout clears only the isAssembly key from the default shared preferences. commit()
			// writes synchronously before finish() closes the screen, and the item is then still
			// passed on to the superclass.
			SharedPreferences sp =PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = sp.edit();
			editor.remove(SharedPrefernceKeys.isAssembly);
			editor.commit();
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Maps the home (up) item to the login screen. FLAG_ACTIVITY_CLEAR_TOP closes the activities
	 * above an existing login instance in the task. Returns false for any other item.
	 */
	private boolean MenuChoice(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:

			Intent intent = new Intent(User_Menu.this, LoginMazakActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);			
			return true;



		default:
			return false;
		}

	}

     

	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		case R.id.btnAddDrs:

				// The "Save" flag goes only to FrmAddDailyReport, while the assembly screen is
				// started with no extras.
				Flg = "Save";

				if(isChecked)
				{
					startActivity(new Intent(this,NewEnquairyActivity.class));
				}
				else
				{
					Intent lIntent = new Intent(User_Menu.this, FrmAddDailyReport.class);
					lIntent.putExtra("Flg",Flg);
					startActivity(lIntent);
				}

			break;

		case R.id.btnViewDrs:

			if(isChecked)
			{
				startActivity(new Intent(this,NewViewReportActivity.class));
			}
			else
			{
				Intent laIntent1 = new Intent(User_Menu.this, ViewReport.class);
				startActivity(laIntent1);
			}


			break;

		case R.id.btnViewSchedule:

			if(isChecked)
			{
				startActivity(new Intent(this,NewViewScheduleActivity.class));
			}
			else
			{
				Intent laIntent2 = new Intent(User_Menu.this, ViewSchedule.class);
				startActivity(laIntent2);
			}

			break;

		case R.id.btnViewExpense:
			// In assembly mode this button does nothing.
			if(!isChecked)
			{
				startActivity(new Intent(this,ExpenseViewReport.class));
			}
			

			break;
		}

	}

	/**
	 * Adds a Logout item with id 4 and order 4, shown in the action bar only when there is room.
	 */
	@SuppressLint("InlinedApi")
	private void CreateMenu(Menu menu) {
		MenuItem mnu4 = menu.add(0, 4, 4, "Logout");
		{
			mnu4.setIcon(R.drawable.logout);
			mnu4.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		}

	}


}
