/*
 * Turns each ViewSchedule_Pojo into a schedule_rowlist row showing a one-based serial number, the
 * project name, and the date part of the start and end values. getView inflates a row only when no
 * recycled view is passed in. It keeps the row's four TextViews in a ViewSchedue_View holder
 * stored as the view's tag, and on reuse it reads the holder back from the tag. Each call then
 * fills the holder from the item at that position.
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
public class ViewSchedule_Adapter extends ArrayAdapter<ViewSchedule_Pojo> {

	private final Activity activity;
	private final List<ViewSchedule_Pojo> cust;

	public ViewSchedule_Adapter(Activity activity,
			List<ViewSchedule_Pojo> cust1) {
		super(activity, R.layout.view_report, cust1);
		this.activity = activity;
		this.cust = cust1;

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewSchedue_View holder;

		// A null view means no row is available to recycle, so a new one is inflated and its
		// holder is built once.
		if (view == null) {

			LayoutInflater inflator = activity.getLayoutInflater();
			view = inflator.inflate(R.layout.schedule_rowlist, null);
			holder = new ViewSchedue_View();
			holder.SrNo = (TextView) view.findViewById(R.id.tvSrNo);
			holder.ProjectName = (TextView) view.findViewById(R.id.lblProjectNameSch);
			holder.SatrtDate = (TextView) view.findViewById(R.id.lblStartDate);
			holder.EndDate = (TextView) view.findViewById(R.id.lblEndDate);
			view.setTag(holder);

		} else {

			holder = (ViewSchedue_View) view.getTag();

		}

		ViewSchedule_Pojo data = cust.get(position);

		// The serial number is the position plus one: position 0 shows "1".
		holder.SrNo.setText(String.valueOf(position + 1));

		holder.ProjectName .setText("Project Name - " + data.getProjectName());
		
		
		// Only the date part before the "T" time separator is shown
		String startDate = data.getStartdate();
		// The whole value is the default, so a value without "T" (including an empty one) is shown
		// unchanged; otherwise split keeps the text before the first "T".
		String[] startParts = new String[] { startDate };
		
		if(startDate.contains("T")) {
			startParts = startDate.split("T");
		}
		holder.SatrtDate .setText("Start Date - " + startParts[0]);
		
		
		String endDate = data.getEnddate();
		String[] endParts = new String[] { endDate };
		
		if(endDate.contains("T")) {
			endParts = endDate.split("T");
		}
		holder.EndDate .setText("End Date -" + endParts[0]);
		
		
		
		return view;
	}

	/**
	 * Caches a row's views in its tag so a recycled row needs no findViewById lookups.
	 */
	protected static class ViewSchedue_View {

		protected TextView ProjectName;
		protected TextView SatrtDate;
		protected TextView SrNo;
		protected TextView EndDate;

	}

}
