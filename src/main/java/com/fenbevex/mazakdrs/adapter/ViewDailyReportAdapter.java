/*
 * Shows daily reports in a RecyclerView and starts follow-up screens from each row.
 * onBindViewHolder writes a one-based serial number and labelled fields from the report at the
 * given position, then wires two buttons. Edit opens FrmAddDailyReport with the report's values as
 * intent extras, unless the report's type contains Proposal. btnAddExpense records the type
 * through the SharedPreferencesUtility made in the constructor and opens ExpenseReportActivity for
 * that report. Both listeners read the list at tap time, using the position captured at bind.
 */
package com.fenbevex.mazakdrs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbevex.mazakdrs.FrmAddDailyReport;
import com.fenbevex.mazakdrs.R;
import com.fenbevex.mazakdrs.Utills.SharedPreferencesUtility;
import com.fenbevex.mazakdrs.Utills.SharedPrefernceKeys;
import com.fenbevex.mazakdrs.activity.ExpenseReportActivity;
import com.fenbevex.mazakdrs.pojoClass.ViewDailyReportResponse;

import java.util.List;

public class ViewDailyReportAdapter extends RecyclerView.Adapter<ViewDailyReportAdapter.ViewHolder> {
    Activity activity;
    List<ViewDailyReportResponse.Table> cust;
    SharedPreferencesUtility apSh;


    @Override
    public ViewDailyReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView, not the inflater, adds the row to parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailyreport_rowlist, parent, false);
        return new ViewHolder(view);

    }



    /**
     * The activity serves as context for the preference helper, the toast and the intents, and it
     * starts both follow-up screens.
     */
    public ViewDailyReportAdapter(Activity activity, List<ViewDailyReportResponse.Table> cust) {
        this.activity = activity;
        this.cust = cust;
        apSh = new SharedPreferencesUtility(activity);
    }

    /**
     * The row's labels and buttons are found once per holder, so each bind only sets text and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        Button edit, delete,btnAddExpense;
        protected TextView SrNo, ProjectName, ReportDate, EnggName, ActName, ActHrs, Notes, txt_traininghrs, txt_travelhrs, txt_Waitinghrs;

        public ViewHolder(View itemView) {
            super(itemView);
            btnAddExpense = itemView.findViewById(R.id.btnAddExpense);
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
            edit = (Button) itemView.findViewById(R.id.btnEdit);


        }



    }







    @Override
    public void onBindViewHolder(@NonNull ViewDailyReportAdapter.ViewHolder holder, final int position) {
        // Setting the listener on every bind replaces the one left from the holder's previous row.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String RD = (cust.get(position).getReportDate());
                Log.d("", "onClick: Date "+RD);

                // swap the first two date parts before passing the date on
                String[] array = RD.split("/");
                String temp = array[0];
                array[0] = array[1];
                array[1] = temp;
                // For RD = a/b/c the result is b/a/c, and any parts after the third are dropped. A
                // date with fewer than three parts makes the indexing throw
                // ArrayIndexOutOfBoundsException, which nothing here catches.
                RD = array[0]+"/"+array[1]+"/"+array[2];


                // contains is a case-sensitive substring test, so any type text that includes
                // Proposal gets a toast and no screen opens. The type must not be null here.
                if(cust.get(position).getType().contains("Proposal")){
                    Toast.makeText(activity, "not possible to edit proposal type ", Toast.LENGTH_SHORT).show();
                } else {
                    // The receiving screen gets the report through these keys. DrId is sent as
                    // getDailyReportId returns it and ReportDate in swapped order. Ids, hours and
                    // the estimated end date are strings made by String.valueOf, so they must be
                    // read as string extras.
                    Intent intent = new Intent(activity, FrmAddDailyReport.class);
                    intent.putExtra("Flg", "Update");
                    intent.putExtra("DrId", (cust.get(position).getDailyReportId()));
                    intent.putExtra("ReportDate", (RD));
                    intent.putExtra("EnggName", String.valueOf(cust.get(position).getEngineerId()));
                    intent.putExtra("ActId", String.valueOf(cust.get(position).getActivityId()));
                    intent.putExtra("ActivityName", String.valueOf(cust.get(position).getActivityName()));
                    intent.putExtra("ActHrs", String.valueOf(cust.get(position).getActivityHours()));
                    intent.putExtra("TrvlHrs", String.valueOf(cust.get(position).getTravelHours()));
                    intent.putExtra("Estm", String.valueOf(cust.get(position).getEstimatedEndDate()));
                    intent.putExtra("Notes", (cust.get(position).getNotes()));
                    intent.putExtra("WaitingHours", String.valueOf(cust.get(position).getWaitingHours()));
                    intent.putExtra("CustomerName", (cust.get(position).getCustName()));
                    intent.putExtra("strTooling", (cust.get(position).getTooling()));
                    intent.putExtra("strFixture", (cust.get(position).getFixture()));
                    intent.putExtra("strOther", (cust.get(position).getOtherRef()));
                    intent.putExtra("machineSrNo", (cust.get(position).getMachineSrNo()));
                    intent.putExtra("projectName", (cust.get(position).getProjectName()));
                    activity.startActivity(intent);
                }

            }
        });





        holder.btnAddExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the edit path, this one passes the report date unchanged and sends
                // dailyReportId as an int extra.
                int dailyReportId = cust.get(position).getDailyReportId();
                String type = cust.get(position).getType();
                String reportDate = cust.get(position).getReportDate();
                String custName = cust.get(position).getCustName();


                // The type is stored through apSh under SharedPrefernceKeys.Type as well as sent
                // as the Type extra. It is written before the activity starts.
                apSh.setString(SharedPrefernceKeys.Type, type);

                Intent intent = new Intent(activity, ExpenseReportActivity.class);
                intent.putExtra("dailyReportId", dailyReportId);
                intent.putExtra("Type", type);
                intent.putExtra("reportDate", reportDate);
                intent.putExtra("customerName", custName);
                activity.startActivity(intent);

            }
        });




        // Serial numbers are one-based, so position 0 shows 1. String concatenation turns a null
        // field into the text null, for example Notes - null.
        holder.SrNo.setText(""+(position+1));
        holder.ProjectName.setText("Project Name - "+cust.get(position).getProjectName());
        holder.ReportDate.setText("Report Date - "+cust.get(position).getReportDate());
        holder.EnggName.setText("Engineer Name -"+ cust.get(position).getEngineerName());
        holder.ActName.setText("Activity Name - "+cust.get(position).getActivityName());
        holder.ActHrs.setText("Activity Hours - "+cust.get(position).getActivityHours());
        holder.Notes.setText("Notes - "+ cust.get(position).getNotes());
        holder.txt_traininghrs.setText("Training Hours - "+cust.get(position).getTrainingHours());
        holder.txt_travelhrs.setText("Travel Hours - "+cust.get(position).getTravelHours());
        holder.txt_Waitinghrs.setText("Type - "+cust.get(position).getType());
    }


    @Override
    public int getItemCount() {
        // The count is the live size of cust, so changes to that list show only after the adapter
        // is notified.
        return cust.size();
    }
}
