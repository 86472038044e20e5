/*
 * Binds a list of SrNo_Pojo items to a spinner, showing each item's machine serial number both in
 * the closed spinner and in its drop-down. getView and getDropDownView follow the same steps. Each
 * reuses or inflates an srno_spinner row, keeps its TextView in a SrNoView holder stored as the
 * view's tag, then sets the text. A placeholder is used when the list is empty or the serial
 * number contains "null".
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

@SuppressLint("DefaultLocale") public class SrNo_Adapter extends ArrayAdapter<SrNo_Pojo> {
		 
		 private final List<SrNo_Pojo> Sr;
		 private final Activity activity;
		 /**
		  * Holds the serial number of the row bound most recently, and is shared by both row
		  * methods.
		  */
		 String machineSrNo;
		 
		 public SrNo_Adapter(Activity activity,List<SrNo_Pojo> Sr) {
		    // The layout given to ArrayAdapter is not used for rows, because both row methods
		    // inflate R.layout.srno_spinner themselves.
		    super(activity, R.layout.frmadd_daily_report, Sr);
		    this.activity = activity;
		    this.Sr = Sr;
		    
		    
		 }
		 
		 @Override
		  public View getDropDownView(int position, View convertView, ViewGroup parent) {
		    
			 SrNoView srNoView = null;
			 View itemView = convertView;
		   // A ViewHolder keeps references to children views to avoid unneccessary calls
		    // to findViewById() on each row.
		    if (itemView == null) {
		      LayoutInflater inflater = activity.getLayoutInflater();
		      itemView = inflater.inflate(R.layout.srno_spinner, null);
		      
		      srNoView  = new SrNoView();
			  srNoView.SrNoName = (TextView) itemView.findViewById(R.id.spinSrNo);
		      itemView.setTag(srNoView);
		    } else {
		    	 // A recycled view already carries its holder in the tag, set when the view was
		    	 // first inflated.
		    	 srNoView = (SrNoView) itemView.getTag();
		    }
		    
		    	if(Sr.size()>0)
		    	{
		    		
		    		
		    		machineSrNo = Sr.get(position).getMachineSrNo();
		    		
		    		// This is a substring match. "null", or any value containing it such as
		    		// "SN-null", shows the placeholder, while a value such as "A123" is shown as
		    		// it is.
		    		if(machineSrNo.contains("null"))
		    		{
		    			srNoView.SrNoName.setText("--Select SrNo--");
		    		}
		    		else
		    		{
		    			
		    	 	    srNoView.SrNoName.setText(machineSrNo);
		    			
		    			
		    			
		    		}
		    	}
		    	else
		    	{
		    		srNoView.SrNoName.setText("--Select SrNo--");
		    	}
		    
		    return itemView;
		  }
		 
		 @Override
		  public View getView(int position, View convertView, ViewGroup parent) {

		    // Inflate or get recycled view
			 SrNoView srNoView = null;
			 View itemView = convertView;
		    if (itemView == null) {
		      LayoutInflater inflater = activity.getLayoutInflater();
		      itemView = inflater.inflate(R.layout.srno_spinner, null);
		      srNoView  = new SrNoView();
		      srNoView.SrNoName = (TextView) itemView.findViewById(R.id.spinSrNo);

		      itemView.setTag(srNoView);
		    } else {
		      srNoView = (SrNoView) itemView.getTag();
		    }
		    if(Sr.size()>0)
		    	{
		    		
		    		
		    		machineSrNo = Sr.get(position).getMachineSrNo();
		    		
		    		if(machineSrNo.contains("null"))
		    		{
		    			srNoView.SrNoName.setText("--Select SrNo--");
		    		}
		    		else
		    		{
		    	 	    srNoView.SrNoName.setText(machineSrNo);
		    			
		    			
		    			
		    		}
		    	}
		    	else
		    	{
		    		srNoView.SrNoName.setText("--Select SrNo--");
		    	}
		    
		    return itemView;
		  }
		 
		 /**
		  * Holder kept in each row's tag, so the TextView is looked up only once per inflated row.
		  */
		 protected static class SrNoView {
		    
			 protected TextView SrNoName;
		  }


}
