/*
 * Login screen: checks that the user name and password are not empty, sends them to the server
 * and, when a matching row comes back, stores that user's session values in shared preferences and
 * opens User_Menu. Both fields are made non-focusable while validation passes and the request
 * runs. They are made focusable again with setFocusableInTouchMode(true) when the server answers
 * or the request fails. Without a connection, only an alert is shown.
 */
package com.fenbevex.mazakdrs.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenbevex.mazakdrs.App;
import com.fenbevex.mazakdrs.R;
import com.fenbevex.mazakdrs.User_Menu;
import com.fenbevex.mazakdrs.Utills.NetworkUtility;
import com.fenbevex.mazakdrs.Utills.SharedPreferencesUtility;
import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;
import com.fenbevex.mazakdrs.restrofitApi.APIService;
import com.fenbevex.mazakdrs.restrofitApi.LoginMazakPojo;

import rx.Observer;

public class LoginMazakActivity extends AppCompatActivity {

    Context mContext = this;
    EditText edtUserName, edtUserPass;
    ActionBar abar;
    Button btnLogin;
    ProgressDialog mProgressDialog;
    SharedPreferencesUtility appSh;
    APIService apiService;
    String UserName , UserPassword;
    Boolean enamble = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mazak);
        appSh = new SharedPreferencesUtility(mContext);
        apiService = ((App) getApplication()).getNetworkService();
        mProgressDialog = new ProgressDialog(mContext);
        initUI();
    }

    private void initUI() {

        edtUserName = (EditText) findViewById(R.id.etUsername);
        edtUserPass = (EditText) findViewById(R.id.etPassword);
        btnLogin = (Button) findViewById(R.id.btnLogin);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }
        });
    }
    /**
     * The password is checked only after the user name is non-empty, so at most one error is shown
     * at a time, and login is reached only when both fields hold text.
     */
    private void validation()
    {

        UserName = edtUserName.getText().toString();
        UserPassword = edtUserPass.getText().toString();

        if(UserName.isEmpty())
        {

            edtUserName.setError("please inter user Name");
            edtUserName.requestFocus();
        }
        else
        {
            edtUserName.setError(null);
            // Once a field passes, it is made non-focusable until the login request answers.
            edtUserName.setFocusable(false);


            if(UserPassword.isEmpty())
            {
                edtUserPass.setError("please inter user Name");
                edtUserPass.requestFocus();
            }
            else
            {

                edtUserPass.setError(null);
                // The password field is locked the same way just before the request goes out.
                edtUserPass.setFocusable(false);
                login(UserName,UserPassword);
            }

        }

    }
    /**
     * The progress dialog is shown before subscribing and is dismissed in onCompleted, onError or
     * onNext, whichever runs.
     */
    private void login(String userName, String userPassword)
    {
                if (NetworkUtility.getConnectivityStatusString(mContext)) {
                    mProgressDialog.show();
                   apiService.getPreparedObservable(apiService.createvastuCompassService().getLoginMazak(userName, userPassword),LoginMazakPojo.class,false,false)
                            .subscribe(new Observer<LoginMazakPojo>() {
                                @Override
                                public void onCompleted() {
                                    mProgressDialog.dismiss();
                                    Log.d("GetEnquiryCustomerList", "onCompleted: onCompleted successfully");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mProgressDialog.dismiss();
                                    // setFocusableInTouchMode(true) also makes the view focusable
                                    // again, which undoes the earlier setFocusable(false) so the
                                    // user can retry.
                                    edtUserName.setFocusableInTouchMode(true);
                                    edtUserPass.setFocusableInTouchMode(true);
                                    Toast.makeText(mContext, "something went wrong", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                    Log.d("GetEnquiryCustomerList", "onError: onError failed");
                                }

                                @Override
                                public void onNext(LoginMazakPojo loginMazakPojo) {

                                    // A row means the user name and password matched: its values
                                    // become the session the other screens read.
                                    if (mProgressDialog.isShowing()){
                                        mProgressDialog.dismiss();
                                    }
                                    edtUserName.setFocusableInTouchMode(true);
                                    edtUserPass.setFocusableInTouchMode(true);
                                    // A null or empty table is treated as wrong credentials.
                                    // Otherwise only the first row is used.
                                    if (loginMazakPojo.getTable() != null && loginMazakPojo.getTable().size() > 0) {
                                        LoginMazakPojo.LoginTable user = loginMazakPojo.getTable().get(0);
                                        appSh.setString(SharedPrefernceKeys.USER_ID, user.getUserid());
                                        appSh.setString(SharedPrefernceKeys.YearsID, user.getYearId());
                                        appSh.setServiceBoolean(SharedPrefernceKeys.UpToDate, user.isUpTo25Days());
                                        appSh.setString(SharedPrefernceKeys.Ftp_server, user.getServer());
                                        appSh.setString(SharedPrefernceKeys.FTP_port, user.getPort());
                                        appSh.setString(SharedPrefernceKeys.FTP_Uname, user.getFtpUserName());
                                        appSh.setString(SharedPrefernceKeys.FTP_Upass, user.getFtpPwd());
                                        appSh.setString(SharedPrefernceKeys.FTP_path, user.getFtpUploadFolderPath());
                                        // equals is called on the literal, so a null user type
                                        // stores false instead of throwing; only the exact text
                                        // "Assembly" stores true.
                                        appSh.setServiceBoolean(SharedPrefernceKeys.isAssembly, "Assembly".equals(user.getUserType()));
                                        // No finish() call follows, so this login screen stays in
                                        // the back stack under User_Menu.
                                        startActivity(new Intent(mContext, User_Menu.class));
                                    } else {
                                        Toast.makeText(mContext, "user name or password is wrong", Toast.LENGTH_SHORT).show();
                                    }
                                    Log.d("loginMazakPojo", "onNext: onNext success");
                                }
                            });

                } else {
                    NetworkUtility.showAlertDialog(mContext, "Network Info ", "Please Check Your Network Connection", null);
                }
    }
}
