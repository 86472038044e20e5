/*
 * Feeds a list of Customer_Pojo rows to a spinner, inflating cust_spinner for both the selected
 * view and the dropdown rows. A holder in each view's tag lets recycled views skip lookups. Each
 * bind shows the customer name, or "--Select Customer--" when the name contains the text "null".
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
public class Customer_Adapter extends ArrayAdapter<Customer_Pojo> {
	private final Activity activity;


	private final List<Customer_Pojo> cust;
/**
 * Overwritten on every bind; only the last bound name remains.
 */
String text;
	public Customer_Adapter(Activity activity, List<Customer_Pojo> cust) {
		super(activity, R.layout.frmadd_daily_report, cust);
		this.activity = activity;
		this.cust = cust;

	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup parent) {
        CustomerView holder;
        // A null view means there is nothing to recycle, so a row is inflated and given a new
        // holder; otherwise the tag already holds one.
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.cust_spinner, null);
            holder = new CustomerView();
            holder.CustomerName = (TextView) view.findViewById(R.id.spincust);

            view.setTag(holder);
        } else {
            holder = (CustomerView) view.getTag();
        }



        text = cust.get(position).getCustName();
        // Matches any name with those four letters anywhere; a null name throws
        // NullPointerException.
        if (text.contains("null")) {
            holder.CustomerName.setText("--Select Customer--");
        } else
            holder.CustomerName.setText(text);

		return view;
	}

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        CustomerView holder;
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.cust_spinner, null);
            holder = new CustomerView();
            holder.CustomerName = (TextView) view.findViewById(R.id.spincust);

            view.setTag(holder);
        } else {
            holder = (CustomerView) view.getTag();
        }

        // Identical to the dropdown binding above.
        text = cust.get(position).getCustName();
        if (text.contains("null")) {
            holder.CustomerName.setText("--Select Customer--");
        } else
            holder.CustomerName.setText(text);

        return view;
    }

	
	protected static class CustomerView {
		protected TextView CustomerName;
	}

}
