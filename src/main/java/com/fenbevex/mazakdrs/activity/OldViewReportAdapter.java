/*
 * Turns a list of old report rows into RecyclerView rows, showing a 1-based serial number and
 * labelled text for project, date, engineer, activity, notes and hours. Each row's edit button
 * starts FrmAddDailyReport in "Update" mode. It passes that row's ids, dates, hours and notes as
 * intent extras, along with the logged-in user list it was given. The holder looks up its child
 * views once, and each bind reuses them.
 */
package com.fenbevex.mazakdrs.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenbevex.mazakdrs.FrmAddDailyReport;
import com.fenbevex.mazakdrs.R;
import com.fenbevex.mazakdrs.restrofitApi.LoginMazakPojo;

import java.util.ArrayList;

public class OldViewReportAdapter extends RecyclerView.Adapter<OldViewReportAdapter.OldRepHolder> {

    Context mContext;
    ArrayList<OldViewReportPojo.OldViewReportTable> oldViewReportArrayList;
    private ArrayList<LoginMazakPojo.LoginTable> lUser;



    /**
     * Stores the caller's lists by reference. If the caller changes the list later, the adapter
     * must be notified before the RecyclerView shows the change.
     */
    public OldViewReportAdapter(Context mContext, ArrayList<OldViewReportPojo.OldViewReportTable> oldViewReportArrayList,ArrayList<LoginMazakPojo.LoginTable> lUser) {
        this.mContext = mContext;
        this.lUser = lUser;
        this.oldViewReportArrayList = oldViewReportArrayList;
    }

    @Override
    public OldRepHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailyreport_rowlist, parent, false);
        return new OldRepHolder(view);
    }

    @Override
    public void onBindViewHolder(final OldRepHolder holder, final int position) {

        // A new listener is set on each bind. It captures the bind-time position and reads the
        // list entry for that position only when the button is clicked.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, FrmAddDailyReport.class);
                // "Flg" set to "Update" marks the target screen's mode. The remaining extras are
                // keyed strings that the target reads back by the same names.
                i.putExtra("Flg", "Update");
                i.putExtra("Udata", lUser);
                i.putExtra("DrId", oldViewReportArrayList.get(position).getDailyReportId());
                i.putExtra("ProjectId", oldViewReportArrayList.get(position).getProjectId());
                i.putExtra("CustId", oldViewReportArrayList.get(position).getCustID());
                i.putExtra("SrNoId", oldViewReportArrayList.get(position).getProjectMachineDtlId());
                i.putExtra("ReportDate", oldViewReportArrayList.get(position).getReportDate());
                // The "EnggName" extra carries getEngineerId, not getEngineerName.
                i.putExtra("EnggName", oldViewReportArrayList.get(position).getEngineerId());
                i.putExtra("ActId", oldViewReportArrayList.get(position).getActivityId());
                i.putExtra("ActHrs", oldViewReportArrayList.get(position).getActivityHours());
                i.putExtra("TrvlHrs", oldViewReportArrayList.get(position).getTravelHours());
                i.putExtra("Estm", oldViewReportArrayList.get(position).getEstimatedEndDate());
                i.putExtra("Notes", oldViewReportArrayList.get(position).getNotes());
                i.putExtra("WaitingHours", oldViewReportArrayList.get(position).getWaitingHours());
                mContext.startActivity(i);
            }
        });

        // The serial number is position + 1, so the first row (position 0) shows "1".
        holder.SrNo.setText(String.valueOf(position + 1));
        // String concatenation turns a null field into the text "null", so a missing JSON key
        // shows, for example, "Notes - null".
        holder.ProjectName.setText("Project Name - " + oldViewReportArrayList.get(position).getProjectName());
        holder.ReportDate.setText("Report Date - " + oldViewReportArrayList.get(position).getReportDate());
        holder.EnggName.setText("Engineer Name -" + oldViewReportArrayList.get(position).getEngineerName());
        holder.ActName.setText("Activity Name - " + oldViewReportArrayList.get(position).getActivityName());
        holder.ActHrs.setText("Activity Hours - " + oldViewReportArrayList.get(position).getActivityHours());
        holder.Notes.setText("Notes - " + oldViewReportArrayList.get(position).getNotes());
        holder.txt_traininghrs.setText("Training Hours - " +oldViewReportArrayList.get(position).getTrainingHours());
        holder.txt_travelhrs.setText("Travel Hours - "+oldViewReportArrayList.get(position).getTravelHours());
        holder.txt_Waitinghrs.setText("Waiting Hours - "+oldViewReportArrayList.get(position).getWaitingHours());
    }

    @Override
    public int getItemCount() {
        // The row count is the list size; a null list would throw here.
        return oldViewReportArrayList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. Its view ids must
     * exist in dailyreport_rowlist or the casts and setText calls fail.
     */
    public class OldRepHolder extends RecyclerView.ViewHolder {

        TextView SrNo, ProjectName, ReportDate, EnggName, ActName, ActHrs, Notes,txt_traininghrs,txt_travelhrs,txt_Waitinghrs;
        Button edit, delete;

        public OldRepHolder(View itemView) {
            super(itemView);
            SrNo = (TextView) itemView.findViewById(R.id.tvSrNo);
            ProjectName = (TextView) itemView.findViewById(R.id.lblProjectName);
            ReportDate = (TextView) itemView.findViewById(R.id.lblReportDate);
            EnggName = (TextView) itemView.findViewById(R.id.lblEngineerName);
            ActName = (TextView) itemView.findViewById(R.id.lblActivityName);
            ActHrs = (TextView) itemView.findViewById(R.id.lblActivityHours);
            Notes = (TextView) itemView.findViewById(R.id.lblNotes);
            txt_traininghrs = (TextView) itemView.findViewById(R.id.txt_traininghrs);
            txt_travelhrs = (TextView) itemView.findViewById(R.id.txt_travelhrs);
            txt_Waitinghrs = (TextView) itemView.findViewById(R.id.txt_Waitinghrs);
            // Only edit is looked up; delete stays null.
            edit = (Button) itemView.findViewById(R.id.btnEdit);
        }
    }

}
