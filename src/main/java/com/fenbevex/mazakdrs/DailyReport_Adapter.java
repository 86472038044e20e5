/*
 * Turns a list of DailyReportDetails_Pojo into rows inflated from dailyreport_rowlist, keeping
 * each row's views in a holder in the view tag so recycled rows skip lookups. Each bind writes
 * labelled text for the report and attaches two click handlers tied to that row's item. Edit opens
 * FrmAddDailyReport with the "Update" flag, the user list and the report fields as extras. Add
 * Expense opens ExpenseReportActivity with the report id as an int. The row number comes from the
 * position, not from the data.
 */
package com.fenbevex.mazakdrs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fenbevex.mazakdrs.activity.ExpenseReportActivity;
import com.fenbevex.mazakdrs.restrofitApi.LoginMazakPojo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class DailyReport_Adapter extends ArrayAdapter<DailyReportDetails_Pojo> {
	private final Activity activity;
	private final List<DailyReportDetails_Pojo> cust;
	/**
	 * Passed whole to the edit screen as "Udata"; putExtra takes it as a Serializable, so its
	 * elements must serialize too.
	 */
	private ArrayList<LoginMazakPojo.LoginTable> lUser;
	int count =1;
	public DailyReport_Adapter(Activity activity, List<DailyReportDetails_Pojo> cust, ArrayList<LoginMazakPojo.LoginTable> lUser) {
		// Rows come from dailyreport_rowlist, inflated in getView, which overrides the default
		// rendering.
		super(activity, R.layout.user_menu, cust);
		this.activity = activity;
		this.cust = cust;
		this.lUser = lUser;

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
        DailyReportView holder;
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.dailyreport_rowlist, null);
            holder = new DailyReportView();
            holder.SrNo = (TextView) view.findViewById(R.id.tvSrNo);
            holder.ProjectName = (TextView) view.findViewById(R.id.lblProjectName);
            holder.ReportDate = (TextView) view.findViewById(R.id.lblReportDate);
            holder.EnggName = (TextView) view.findViewById(R.id.lblEngineerName);
            holder.ActName = (TextView) view.findViewById(R.id.lblActivityName);
            holder.ActHrs = (TextView) view.findViewById(R.id.lblActivityHours);
            holder.Notes = (TextView) view.findViewById(R.id.lblNotes);
            holder.txt_traininghrs = (TextView) view.findViewById(R.id.txt_traininghrs);
            holder.txt_travelhrs = (TextView) view.findViewById(R.id.txt_travelhrs);
            holder.txt_Waitinghrs = (TextView) view.findViewById(R.id.txt_Waitinghrs);
            holder.edit = (Button) view.findViewById(R.id.btnEdit);
            holder.btnAddExpense = (Button) view.findViewById(R.id.btnAddExpense);
            view.setTag(holder);
        } else {
            holder = (DailyReportView) view.getTag();
        }



        // Final so the anonymous listeners below can capture the item for this position.
        final DailyReportDetails_Pojo currents = cust.get(position);

        // Listeners are set on every bind, not only on inflate, so a recycled row's buttons act on
        // the item now shown rather than the one it first held.
        holder.edit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FrmAddDailyReport.class);
                // The receiving screen matches extras by key string; EngineerId travels as
                // "EnggName" and ProjectMachineDtlId as "SrNoId".
                intent.putExtra("Flg", "Update");
                intent.putExtra("Udata", lUser);
                intent.putExtra("DrId", currents.getDailyReportId());

                intent.putExtra("ProjectId", currents.getProjectId());
                intent.putExtra("CustId", currents.getCustID());
                intent.putExtra("SrNoId", currents.getProjectMachineDtlId());
                intent.putExtra("ReportDate", currents.getReportDate());
                intent.putExtra("EnggName", currents.getEngineerId());
                intent.putExtra("ActId", currents.getActivityId());
                intent.putExtra("ActHrs", currents.getActivityHours());
                intent.putExtra("TrvlHrs", currents.getTravelHours());
                intent.putExtra("Estm", currents.getEstimatedEndDate());
                intent.putExtra("Notes", currents.getNotes());
                intent.putExtra("WaitingHours", currents.getWaitingHours());
                activity.startActivity(intent);
            }
        });
        holder.btnAddExpense.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // For an id of "42" this passes 42 as an int extra; a null or non-numeric id
                // throws NumberFormatException before the screen starts.
                int dailyReportId = Integer.parseInt(currents.getDailyReportId());
                Intent intent = new Intent(activity, ExpenseReportActivity.class);
                intent.putExtra("dailyReportId",dailyReportId);
                activity.startActivity(intent);
            }
        });


            // Serial numbers are 1-based, so position 0 shows "1".
            holder.SrNo.setText(String.valueOf(position+1));
            // String concatenation turns a null field into the text "null" after the label.
            holder.ProjectName.setText("Project Name - "+currents.getProjectName());
            holder.ReportDate.setText("Report Date - "+currents.getReportDate());
            holder.EnggName.setText("Engineer Name -"+currents.getEngineerName());
            holder.ActName.setText("Activity Name - "+currents.getActivityName());
            holder.ActHrs.setText("Activity Hours - "+currents.getActivityHours());
            holder.Notes.setText("Notes - "+currents.getNotes());
            holder.txt_traininghrs.setText("Training Hours - "+currents.getTrainingHours());
            holder.txt_travelhrs.setText("Travel Hours - "+currents.getTravelHours());
            holder.txt_Waitinghrs.setText("Waiting Hours - "+currents.getWaitingHours());



        return view;
	}
	
	/**
	 * Caches the row's views found at inflate time; getView reads them back from the view tag.
	 */
	protected static class DailyReportView {
		  protected TextView SrNo;
	    protected TextView ProjectName;
	    protected TextView ReportDate;
	    protected TextView EnggName;
	    protected TextView ActName;
	    protected TextView ActHrs;
	    protected TextView Notes;
        protected TextView txt_traininghrs;
        protected TextView txt_travelhrs;
        protected TextView txt_Waitinghrs;

        Button edit, delete, btnAddExpense;

		
	}

}
