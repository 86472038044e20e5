/*
 * Shows the splash layout, makes sure storage, location and camera permissions are granted, then
 * creates the app and signature directories and opens the login screen after a delay. onCreate
 * calls versionvalidation. versionvalidation first trusts five permission flags saved in
 * preferences, then checks the live permissions, and only otherwise asks the system for all five
 * at once. The answer arrives in onRequestPermissionsResult, which saves the flags and calls
 * setDetailsView. That method, like the all-granted paths, ends in initUI. The five boolean fields
 * mirror the saved flags and must be set before setDetailsView reads them.
 */
package com.fenbevex.mazakdrs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.fenbevex.mazakdrs.Utills.Data;
import com.fenbevex.mazakdrs.Utills.RuntimePermissions;
import com.fenbevex.mazakdrs.Utills.SharedPreferencesUtility;
import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;
import com.fenbevex.mazakdrs.Utills.Utility;
import com.fenbevex.mazakdrs.activity.LoginMazakActivity;

import java.io.File;

public class Splash_Screen extends Activity{
	/**
	 * Delay in milliseconds before the login screen opens: 2000 gives two seconds of splash.
	 */
	private long splashTime =2000;
	/**
	 * Created while the activity is built on the main thread, so the runnable posted in initUI
	 * runs on that thread's looper.
	 */
	private Handler handler= new Handler();
	private Context mContext;
	private String UserId1;
	private int widthofImage=0;
    private SharedPreferencesUtility appSp;
    private SharedPreferencesUtility appSh;
	private String[] arr;
	/**
	 * In-memory copies of the saved permission flags. Only the read and write storage flags decide
	 * whether setDetailsView goes on to initUI.
	 */
	private boolean readPermissionAccepted = false;
	private boolean writePermissionAccepted = false;
	private boolean accessfinelocation = false;
	private boolean accesscrosslocation = false;
	private boolean accesscrosscamera = false;
	/**
	 * Request code sent with the permission request and matched again in
	 * onRequestPermissionsResult.
	 */
	private final int REQUEST_STORAGE_PERMISSION = 100;
	private String token = "";
	private String TAG  ="SplashActivity";
	
	@Override
	@SuppressLint("NewApi")
	@RequiresApi(api = Build.VERSION_CODES.M)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		Drawable drawable= getResources().getDrawable(R.drawable.action_bar_background);
		mContext =this;
		appSp = new SharedPreferencesUtility(mContext);
		// Needs appSp to be set first, because the permission check reads the saved flags through
		// it.
		versionvalidation();
	}

    private void versionvalidation() {

		// Saved flags default to false, so on a first start this shortcut fails and the live
		// permissions are examined.
		boolean locationaccepted = appSp.getServiceBoolean(SharedPrefernceKeys.accessfinelocation, false);
		boolean coarseLocationAccepted = appSp.getServiceBoolean(SharedPrefernceKeys.accesscrosslocation, false);
		boolean readpermissionAccepted = appSp.getServiceBoolean(SharedPrefernceKeys.readPermissionAccepted, false);
		boolean writepermissionAccepted = appSp.getServiceBoolean(SharedPrefernceKeys.writePermissionAccepted, false);
		boolean acesscamaraPermision = appSp.getServiceBoolean(SharedPrefernceKeys.accesscrosscamera, false);

		if (locationaccepted&&coarseLocationAccepted&&readpermissionAccepted&&writepermissionAccepted&&acesscamaraPermision) {
			initUI();
		} else {
				// Permissions may have been granted outside this screen. If all five are held now,
				// the saved and in-memory flags are set to true so later starts take the shortcut
				// above.
				if ((Utility.hasPermission(mContext, RuntimePermissions.PERMS_WRITESTORAGE)) &&
						(Utility.hasPermission(mContext, RuntimePermissions.PERMS_READSTORAGE)) &&
						(Utility.hasPermission(mContext, RuntimePermissions.ACCESS_FINE_LOCATION)) &&
						(Utility.hasPermission(mContext, RuntimePermissions.ACCESS_COARSE_LOCATION))&&
						(Utility.hasPermission(mContext, RuntimePermissions.PERMS_CAMERA))) {
					appSp.setServiceBoolean(SharedPrefernceKeys.accessfinelocation, true);
					appSp.setServiceBoolean(SharedPrefernceKeys.accesscrosslocation, true);
					appSp.setServiceBoolean(SharedPrefernceKeys.readPermissionAccepted, true);
					appSp.setServiceBoolean(SharedPrefernceKeys.writePermissionAccepted, true);
					appSp.setServiceBoolean(SharedPrefernceKeys.accesscrosscamera, true);
					accessfinelocation = true;
					accesscrosslocation = true;
					readPermissionAccepted = true;
					writePermissionAccepted = true;
					accesscrosscamera = true;
					// Read and write are both true at this point, so this call always reaches
					// initUI.
					setDetailsView();
				} else {
					// Asks for all five at once. The order (write, read, fine location, coarse
					// location, camera) is the index order read back in
					// onRequestPermissionsResult. The view argument is not used.
					onGetPermissionClick(null, RuntimePermissions.PERMS_WRITESTORAGE, RuntimePermissions.PERMS_READSTORAGE, RuntimePermissions.ACCESS_FINE_LOCATION, RuntimePermissions.ACCESS_COARSE_LOCATION, RuntimePermissions.PERMS_CAMERA, REQUEST_STORAGE_PERMISSION);
				}
		}

	}



	public void initUI()
	{
		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		
		// mkdirs also creates any missing parent directories.
		if (!Data.app_dir.exists()) 
		{
				Log.v(TAG, "Home App Dir" +"not exist");
				Data.app_dir.mkdirs();	
		}
		else
		{
				Log.v(TAG, "Home App Dir" +"Already exist");
		}
		
		// sign_dir is reassigned on every call as the Signature subfolder of app_dir, so it always
		// follows app_dir.
		Data.sign_dir = new File(Data.app_dir + "/Signature/");
		
		if(!Data.sign_dir.exists())
		{
				Data.sign_dir.mkdirs();		
		}
		else
		{
				Log.v(TAG,"Signature Dir" +"Already exist");
		}
		

		// After splashTime the login activity starts, and finish() removes the splash from the
		// back stack, so Back from login does not return here.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
					Intent intent= new Intent(mContext, LoginMazakActivity.class);
				    startActivity(intent);
				    finish();
			}
		}, splashTime);
		
		
	}

    private void setDetailsView()
    {
        // Only the storage grants are required, so a denied location or camera permission still
        // lets the app continue. Otherwise the alert is shown and the splash stays without
        // navigating.
        if (readPermissionAccepted && writePermissionAccepted) {
            initUI();
        }
        else
        {
            // storage permissions missing: tell the user how to enable them
            String title = "Store Alert";
            String str =
                    "Please turn on the Stogar services of Kisafi apps.\n For turn on go to Settings>apps>kisafi>permission.";
            Utility.showWarningalert(mContext,title,str);
        }
    }

	/**
	 * Bundles five permissions into one runtime request with the given request code.
	 * requestPermissions exists only from API 23, and the call is made only when
	 * Utility.canMakeSmores() returns true.
	 */
	@TargetApi(23)
	private void onGetPermissionClick(View v,String perm,String perm1,String perm2,String perm3,String perm4, int flag)
	{
		if(Utility.canMakeSmores()){
			requestPermissions(new String[]{perm,perm1,perm2,perm3,perm4}, flag);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
		switch (requestCode)
		{
			case REQUEST_STORAGE_PERMISSION: {
				// An interrupted request delivers empty arrays: no answer, asked again on the next start.
				if (grantResults.length == 0)
					break;
				// Indices follow the array built in versionvalidation: 0 write, 1 read, 2 fine
				// location, 3 coarse location, 4 camera. For example, results {0,0,-1,0,0} deny
				// only fine location, and that case still reaches initUI.
				writePermissionAccepted= (grantResults[0] == PackageManager.PERMISSION_GRANTED);
				readPermissionAccepted= (grantResults[1] == PackageManager.PERMISSION_GRANTED);
				accessfinelocation= (grantResults[2] == PackageManager.PERMISSION_GRANTED);
				accesscrosslocation= (grantResults[3] == PackageManager.PERMISSION_GRANTED);
				accesscrosscamera= (grantResults[4] == PackageManager.PERMISSION_GRANTED);
				// Every answer is saved, denials included, so the next start goes straight to
				// initUI only when all five were granted.
				appSp.setServiceBoolean(SharedPrefernceKeys.accessfinelocation,accessfinelocation);
				appSp.setServiceBoolean(SharedPrefernceKeys.accesscrosslocation,accesscrosslocation);
				appSp.setServiceBoolean(SharedPrefernceKeys.readPermissionAccepted,readPermissionAccepted);
				appSp.setServiceBoolean(SharedPrefernceKeys.writePermissionAccepted,writePermissionAccepted);
				appSp.setServiceBoolean(SharedPrefernceKeys.accesscrosscamera,accesscrosscamera);
				setDetailsView();

			}
			break;
		}
	}

}
