/*
 * Shows expense report rows in a RecyclerView, one show_expense_row each, and routes edit and
 * delete taps back to the caller. onBindViewHolder fills twelve TextViews from the entry at the
 * given position, writing an empty string for each missing value, and attaches a click listener to
 * each of the two icons. Both listeners call the ItemClickListener passed to the constructor with
 * a numeric code, a null second argument, the tapped view and the row position. The caller then
 * acts on its own list. The list is held by reference, and getItemCount returns its size.
 */
package com.fenbevex.mazakdrs.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbevex.mazakdrs.R;
import com.fenbevex.mazakdrs.interfaceClasss.ItemClickListener;
import com.fenbevex.mazakdrs.pojoClass.ViewExpenseReportResponse;

import java.util.ArrayList;

public class ShowExpenseAdapter extends RecyclerView.Adapter<ShowExpenseAdapter.ViewHolder> {

    Context mContext;
    ArrayList<ViewExpenseReportResponse.Table> arrayList;
    ItemClickListener clickListener;

    public ShowExpenseAdapter(Context mContext,
                              ArrayList<ViewExpenseReportResponse.Table> arrayList,
                              ItemClickListener clickListener)
    {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, so it gets the right layout
        // parameters and RecyclerView adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_expense_row,
                parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position)
    {

        // Null or empty dates and amounts are shown blank, so a reused holder keeps no text from
        // the row it showed before.
        if (!TextUtils.isEmpty(arrayList.get(position).getReportDate()))
        {
            holder.reportDate.setText(arrayList.get(position).getReportDate()  );
        }
        else
        {
            holder.reportDate.setText("");
        }

        // String.valueOf turns each amount into text first. If a getter returns a number, passing
        // it straight to TextView.setText(int) would be taken as a string resource id. The same
        // conversion repeats for every amount below.
        if (arrayList.get(position).getAirTicket() != null)
        {
            holder.airTicket.setText( String.valueOf(arrayList.get(position).getAirTicket())  );
        }
        else
        {
            holder.airTicket.setText("");
        }

        if (arrayList.get(position).getDA() != null)
        {
            holder.dA.setText( String.valueOf(arrayList.get(position).getDA())  );
        }
        else
        {
            holder.dA.setText("");
        }


        if (arrayList.get(position).getEntertainment() != null)
        {
            holder.entertain.setText( String.valueOf(arrayList.get(position).getEntertainment())  );
        }
        else
        {
            holder.entertain.setText("");
        }


        if (arrayList.get(position).getRsPerKm() != null)
        {
            holder.rateKm.setText( String.valueOf(arrayList.get(position).getRsPerKm())  );
        }
        else
        {
            holder.rateKm.setText("");
        }


        if (arrayList.get(position).getTotalKm() != null)
        {
            holder.totalKm.setText( String.valueOf(arrayList.get(position).getTotalKm())  );
        }
        else
        {
            holder.totalKm.setText("");
        }

        if (arrayList.get(position).getTravelAmount() != null)
        {
            holder.travelAmount.setText( String.valueOf(arrayList.get(position).getTravelAmount())  );
        }
        else
        {
            holder.travelAmount.setText("");
        }



        if (arrayList.get(position).getTollParking() != null)
        {
            holder.tollParking.setText( String.valueOf(arrayList.get(position).getTollParking()) );
        }
        else
        {
            holder.tollParking.setText("");
        }


        if (arrayList.get(position).getHotelOwnArrangement() != null)
        {
            holder.hotelOwn.setText( String.valueOf(arrayList.get(position).getHotelOwnArrangement())  );
        }
        else
        {
            holder.hotelOwn.setText("");
        }


        if (arrayList.get(position).getOthers() != null)
        {
            holder.others.setText( String.valueOf(arrayList.get(position).getOthers())  );
        }
        else
        {
            holder.others.setText("");
        }


        // Customer name and travel mode are text already, so they are set as returned, with only
        // null replaced by an empty string.
        if (arrayList.get(position).getCustName() != null)
        {
            holder.custName.setText(arrayList.get(position).getCustName());
        }
        else
        {
            holder.custName.setText("");
        }




        if (arrayList.get(position).getModeOfTravel() != null)
        {
            holder.modeOfTravel.setText(arrayList.get(position).getModeOfTravel());
        }
        else
        {
            holder.modeOfTravel.setText("");
        }





        // A new listener is set on every bind, replacing the one from the holder's previous row.
        // The position it reports is the one captured when this bind ran.
        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Code 101 identifies an edit tap. No row object is passed, so the receiver must
                // look the row up by position in its own list.
                clickListener.itemCLick(101, null, view, position);
            }
        });



        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Code 100 identifies a delete tap. The adapter itself removes nothing from
                // arrayList; that is left to the receiver.
                clickListener.itemCLick(100, null, view, position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // The item count is the live size of the list passed in, so caller changes show only after
        // the adapter is notified.
        return arrayList.size();
    }

    /**
     * The holder looks up the twelve text views and two icons once, so binding only sets text and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView reportDate, custName, airTicket, dA, entertain, rateKm, totalKm,
                travelAmount, tollParking,hotelOwn, others, modeOfTravel;

        ImageView  editIcon, imgDelete;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);

            reportDate = itemView.findViewById(R.id.reportDate);
            custName  = itemView.findViewById(R.id.custName);
            airTicket = itemView.findViewById(R.id.airTicket);
            dA = itemView.findViewById(R.id.da);
            entertain = itemView.findViewById(R.id.entertainment);
            rateKm = itemView.findViewById(R.id.rateKm);
            totalKm = itemView.findViewById(R.id.totalKm);
            travelAmount = itemView.findViewById(R.id.travelAmount);
            tollParking = itemView.findViewById(R.id.tollParking);
            hotelOwn = itemView.findViewById(R.id.hotelOwn);
            others = itemView.findViewById(R.id.others);
            modeOfTravel = itemView.findViewById(R.id.modeOfTravel);



            editIcon = itemView.findViewById(R.id.imgEdit);
            imgDelete = itemView.findViewById(R.id.imgDelete);
        }
    }
}
