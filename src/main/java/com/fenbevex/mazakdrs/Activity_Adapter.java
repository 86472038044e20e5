/*
 * Feeds a list of Activity_Pojo rows to a spinner, inflating act_spinner for both the selected
 * view and the dropdown rows. Each new row stores a holder in its tag, so a recycled view skips
 * findViewById. Every bind writes the activity name, or a "--Select Activity--" placeholder when
 * the name contains the text "null". The list given to ArrayAdapter is the same reference kept in
 * cust, so positions index both alike.
 */
package com.fenbevex.mazakdrs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

@SuppressLint("DefaultLocale")
public class Activity_Adapter extends ArrayAdapter<Activity_Pojo> {
	private final Activity activity;


	private final List<Activity_Pojo> cust;
/**
 * Both overrides write this field on every bind, so it holds only the most recently bound name.
 */
String text;
	public Activity_Adapter(Activity activity, List<Activity_Pojo> cust) {
		super(activity, R.layout.frmadd_daily_report, cust);
		this.activity = activity;
		this.cust = cust;

	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup parent) {
        ActivityView holder;
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.act_spinner, null);
            holder = new ActivityView();
            holder.ActivityName = (TextView) view.findViewById(R.id.spinAct);

            view.setTag(holder);
        } else {
            holder = (ActivityView) view.getTag();
        }



        Activity_Pojo pojo = cust.get(position);
        text = pojo.getActivityName();
        // This is a substring test, so any name with those four letters anywhere, such as
        // "nullify", also gets the placeholder. A null name throws NullPointerException here.
        if (text.contains("null")) {
            holder.ActivityName.setText("--Select Activity--");
        } else
            holder.ActivityName.setText(text);

		return view;
	}

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ActivityView holder;
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.act_spinner, null);
            holder = new ActivityView();
            holder.ActivityName = (TextView) view.findViewById(R.id.spinAct);

            view.setTag(holder);
        } else {
            holder = (ActivityView) view.getTag();
        }

        text = cust.get(position).getActivityName();
        if (text.contains("null")) {
            holder.ActivityName.setText("--Select Activity--");
        } else
            holder.ActivityName.setText(text);

        return view;
    }

	
	protected static class ActivityView {
		protected TextView ActivityName;
	}

}
