/*
 * Shows customer enquiry history in a RecyclerView, inflating one newviiew_report_row per entry.
 * The constructor keeps the caller's list by reference, and getItemCount reports that list's size.
 * onBindViewHolder copies the enquiry number, date, customer, city, enquiry type, type, work start
 * and status from the entry at the given index. It writes them into the TextViews that
 * ScheduleHolder looked up once when the holder was created.
 */
package com.fenbevex.mazakdrs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbevex.mazakdrs.R;
import com.fenbevex.mazakdrs.interfaceClasss.ItemClickListener;
import com.fenbevex.mazakdrs.pojoClass.GetCustomersEnquiryHistoryListPojo;

import java.util.ArrayList;

public class NewViewReportAdapter extends RecyclerView.Adapter<NewViewReportAdapter.ScheduleHolder> {

    ArrayList<GetCustomersEnquiryHistoryListPojo.CustomerHistoryTable> GetCustEnqHistArrayList;
    Context mContext;
    ItemClickListener clickListener;


    public NewViewReportAdapter(Context mContext,
                                ItemClickListener clickListener,
                                ArrayList<GetCustomersEnquiryHistoryListPojo.CustomerHistoryTable> GetCustEnqHistArrayList) {
        this.mContext = mContext;
        this.clickListener = clickListener;
        this.GetCustEnqHistArrayList = GetCustEnqHistArrayList;
    }

    @Override
    public ScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets parent supply the layout parameters while
        // RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.newviiew_report_row,
                parent, false);


        return new ScheduleHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleHolder holder, final int i) {
        // Any exception while reading the entry or setting text is caught and printed, so one bad
        // row does not break the list. Fields after the failing step keep whatever text the
        // recycled holder showed last.
        try {

            String strEnqNo = GetCustEnqHistArrayList.get(i).getEnquiryNo();
            // An enquiry number of "0" or none is shown blank, so a recycled holder does not keep
            // the number from an earlier row.
            if (strEnqNo != null && !strEnqNo.equalsIgnoreCase("0")){
                holder.txtEnqNo.setText(strEnqNo);
            } else {
                holder.txtEnqNo.setText("");
            }


            holder.txtDate.setText(GetCustEnqHistArrayList.get(i).getRegDate());
            holder.Customer.setText(String.valueOf(GetCustEnqHistArrayList.get(i).getCustName()));
            holder.City.setText(GetCustEnqHistArrayList.get(i).getCityName());
            holder.EnquiryType.setText(GetCustEnqHistArrayList.get(i).getEnquiryType());
            holder.Type.setText(GetCustEnqHistArrayList.get(i).getType());
            holder.WorkStartedOn.setText(GetCustEnqHistArrayList.get(i).getWorkStartedOn());
            // Surrounding whitespace is trimmed only when a status exists. A null status reaches
            // setText unchanged, and TextView shows it as empty.
            String strStatus = GetCustEnqHistArrayList.get(i).getEnquiryStatus();
            if (strStatus != null) {
                strStatus = strStatus.trim();
            }
            holder.txtStatus.setText(strStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {

        // The count follows the held list, so after the caller changes that list it must notify
        // the adapter for the rows to match.
        return GetCustEnqHistArrayList.size();
    }


    /**
     * Each row TextView is found once per holder, so binding only sets text and never searches the
     * view tree again.
     */
    public class ScheduleHolder extends RecyclerView.ViewHolder {


        TextView txtEnqNo, txtDate, Customer, City,
                EnquiryType, Type, WorkStartedOn,txtStatus;


        public ScheduleHolder(View itemView) {
            super(itemView);


            txtEnqNo = itemView.findViewById(R.id.txtEnqNo);
            txtDate = itemView.findViewById(R.id.txtDate);
            Customer = itemView.findViewById(R.id.txtCustomer);
            City = itemView.findViewById(R.id.txtCity);
            EnquiryType = itemView.findViewById(R.id.txtEnquiryType);
            Type = itemView.findViewById(R.id.txtType);

            WorkStartedOn = itemView.findViewById(R.id.txtWorkStartedOn);

            txtStatus = itemView.findViewById(R.id.txtStatus);

        }

    }
}
