/*
 * Lists daily report history entries in a RecyclerView, inflating one viewschedule_history_row per
 * entry. The adapter holds the caller's list by reference, and getItemCount gives its size.
 * onBindViewHolder copies the enquiry number, activity, date, hours, component, drawing, machine,
 * engineer, region, customer and status from the entry at the given index. It writes them into the
 * views that ScheduleHolder found once at creation. Every bind sets every field, so no text
 * carries over from a recycled row unless binding throws part way.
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
import com.fenbevex.mazakdrs.pojoClass.GetEnquiryDailyReportHistoryPojo;

import java.util.ArrayList;

public class NewViewScheduleAdapter extends RecyclerView.Adapter<NewViewScheduleAdapter.ScheduleHolder> {

    ArrayList<GetEnquiryDailyReportHistoryPojo.DailyReporHistTable> dailyReporHistTableArraList;
    Context mContext;
    ItemClickListener clickListener;


    public NewViewScheduleAdapter(Context mContext,
                                  ItemClickListener clickListener,
                                  ArrayList<GetEnquiryDailyReportHistoryPojo.DailyReporHistTable> dailyReporHistTableArraList) {
        this.mContext = mContext;
        this.clickListener = clickListener;
        this.dailyReporHistTableArraList = dailyReporHistTableArraList;
    }

    @Override
    public ScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent only provides layout parameters; RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewschedule_history_row,
                parent, false);


        return new ScheduleHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleHolder holder, final int i) {
        // A failure while reading the entry or setting text is caught and printed. The views not
        // yet set keep the text from the holder's previous row.
        try {

            String strEnqNo = dailyReporHistTableArraList.get(i).getEnquiryNo();
            // Rows whose enquiry number is "0" or missing show it blank, so a reused holder does
            // not keep the number its previous row showed.
            if (strEnqNo != null && !strEnqNo.equalsIgnoreCase("0"))
            {
                holder.txtEnqNo.setText(strEnqNo);
            }
            else
            {
                holder.txtEnqNo.setText("");
            }

            holder.txtActivity.setText(dailyReporHistTableArraList.get(i).getActivityName());
            holder.txtDate.setText(dailyReporHistTableArraList.get(i).getReportDate());

            // If the getter returns a number, String.valueOf matters, because
            // TextView.setText(int) would treat an int as a string resource id instead of text to
            // show.
            holder.txtHours.setText(String.valueOf(dailyReporHistTableArraList.get(i).getActivityHours()));
            holder.txtComponent.setText(dailyReporHistTableArraList.get(i).getComponent());
            holder.txtDrawing.setText(dailyReporHistTableArraList.get(i).getDrawingNo());
            holder.txtMachines.setText(dailyReporHistTableArraList.get(i).getMachine());



            holder.txtEngineerName.setText(dailyReporHistTableArraList.get(i).getEngineerName());
            holder.txtRegionName.setText(dailyReporHistTableArraList.get(i).getRegionName());
            holder.txtCustomerName.setText(dailyReporHistTableArraList.get(i).getCustName());

            // Trimming happens only for a non-null status. A null status is passed on unchanged
            // and leaves the view empty.
            String strStatus = dailyReporHistTableArraList.get(i).getEnquiryStatus();
            if (strStatus != null)
            {
                strStatus = strStatus.trim();
            }
            holder.txtStatus.setText(strStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {

        // The size is read from the held list each time, so list changes made by the caller need
        // an adapter notify to appear.
        return dailyReporHistTableArraList.size();
    }


    /**
     * The holder caches every TextView of the row once, so each bind only assigns text.
     */
    public class ScheduleHolder extends RecyclerView.ViewHolder {


        TextView txtEnqNo, txtRegionName, txtCustomerName, txtEngineerName;

        TextView txtDate, txtHours, txtActivity, txtComponent, txtDrawing, txtMachines, txtStatus;


        public ScheduleHolder(View itemView) {
            super(itemView);

            txtEnqNo = itemView.findViewById(R.id.txtEnqNo);
            txtRegionName = itemView.findViewById(R.id.txtRegionName);

            txtCustomerName = itemView.findViewById(R.id.txtCustomerName);
            txtEngineerName = itemView.findViewById(R.id.txtEngineerName);

            txtDate = itemView.findViewById(R.id.txtDate);
            txtHours = itemView.findViewById(R.id.txtHurs);
            txtActivity = itemView.findViewById(R.id.txtActivity);
            txtComponent = itemView.findViewById(R.id.txtComponent);
            txtDrawing = itemView.findViewById(R.id.txtDrawing);
            txtMachines = itemView.findViewById(R.id.txtMachines);
            txtStatus = itemView.findViewById(R.id.txtStatus);


        }

    }
}
