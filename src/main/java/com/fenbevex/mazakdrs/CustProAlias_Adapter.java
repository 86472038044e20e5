/*
 * Feeds a list of Customer_Project_Alias_Pojo rows to a spinner, inflating custpro_spinner for
 * both the selected view and the dropdown rows. Recycled views are reused through a holder kept in
 * the view tag. Each bind shows the alias, or the "--Select Activity--" placeholder when the alias
 * contains the text "null".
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
public class CustProAlias_Adapter extends ArrayAdapter<Customer_Project_Alias_Pojo> {
	private final Activity activity;


	private final List<Customer_Project_Alias_Pojo> cust;
/**
 * Shared by both overrides and overwritten on each bind.
 */
String text;
	public CustProAlias_Adapter(Activity activity, List<Customer_Project_Alias_Pojo> cust) {
		// Rows are drawn from custpro_spinner by the overrides below, because both rendering
		// methods are overridden.
		super(activity, R.layout.user_menu, cust);
		this.activity = activity;
		this.cust = cust;

	}

	@Override
	public View getDropDownView(int position, View view, ViewGroup parent) {
        CustProView holder;
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.custpro_spinner, null);
            holder = new CustProView();
            holder.CustProAlias = (TextView) view.findViewById(R.id.custproalias);

            view.setTag(holder);
        } else {
            holder = (CustProView) view.getTag();
        }



        text = cust.get(position).getCustProtAlias();
        // This is a substring test, so an alias like "nullable" also shows the placeholder. A null
        // alias throws NullPointerException.
        if (text.contains("null")) {
            holder.CustProAlias.setText("--Select Activity--");
        } else
            holder.CustProAlias.setText(text);

		return view;
	}

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        CustProView holder;
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.custpro_spinner, null);
            holder = new CustProView();
            holder.CustProAlias = (TextView) view.findViewById(R.id.custproalias);

            view.setTag(holder);
        } else {
            holder = (CustProView) view.getTag();
        }

        // Same binding as the dropdown, so the closed spinner and its list show identical text.
        text = cust.get(position).getCustProtAlias();
        if (text.contains("null")) {
            holder.CustProAlias.setText("--Select Activity--");
        } else
            holder.CustProAlias.setText(text);

        return view;
    }

	
	protected static class CustProView {
		protected TextView CustProAlias;
	}

}
