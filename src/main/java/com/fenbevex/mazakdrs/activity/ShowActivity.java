/*
 * Shows the activity_show layout and does nothing else.
 */
package com.fenbevex.mazakdrs.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fenbevex.mazakdrs.R;

public class ShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
    }
}
