/*
 * Shows a loyalty-points history as a RecyclerView list. The first row summarises the current
 * balance and each later row shows one entry of the list passed in. Row 0 reads its total from the
 * backend singleton and row n shows list entry n-1, so the adapter reports one more item than the
 * list holds. Each row's button opens LoyaltyInfo, either in summary mode with the total or with
 * the tapped entry attached. Connector views above and below the button are hidden at the two ends
 * of the list so the rows join into one line.
 */
package com.ixritra.adventuregolf.awesome;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RVadapter_LoyaltyPoints extends RecyclerView.Adapter<RVadapter_LoyaltyPoints.MyViewHolder> {

    /**
     * The constructor replaces this with the caller's list, which is held by reference and read on
     * every bind.
     */
    List<LoyaltyPoints> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context myContext;

    /**
     * Backend singleton, used for the balance in the summary row and for the days left on expiring
     * entries.
     */
    BackEndAPI myBackend;


    public RVadapter_LoyaltyPoints(Context context, List<LoyaltyPoints> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        myContext = context;

        myBackend = BackEndAPI.getInstance(myContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.cell_loyaltyhistory_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        System.out.println("in onBindViewHolder - poisition is");
        System.out.println(position);


        // Holders are recycled, so full opacity is restored here before an expired entry may dim
        // the button to 0.4 below.
        holder.myLoyaltyButton.setAlpha(1.0f);

        // A one-element array lets the anonymous click listener read the total set below, since a
        // captured local must be effectively final.
        final int [] myTotalPoints = new int[1];


        // Row 0 is the summary row: no connector above it, and its button shows the balance
        // fetched from the backend at bind time.
        if(position == 0) {
            holder.myLoyaltyButton.setBackgroundResource(R.drawable.button_loyaltyhistory_blue);
            holder.topConnector.setVisibility(View.INVISIBLE);
            holder.bottomConnector.setVisibility(View.VISIBLE);
            myTotalPoints[0] = myBackend.getLoyaltyPointsValue();
            holder.lblLoyaltyPointsDate.setText("Today");
            holder.lblLoyaltyPointsDescription.setText("You have " + String.valueOf(myTotalPoints[0]) + " points to spend today");
            holder.lblLoyaltyDescription.setText("");
            holder.myLoyaltyButton.setText(String.valueOf(myTotalPoints[0]));
            holder.myLoyaltyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(myContext, LoyaltyInfo.class);
                    intent.putExtra("Summary", true);
                    intent.putExtra("TotalPoints", myTotalPoints[0]);


                    myContext.startActivity(intent);
                }
            });
        }

        // For example, with three entries, positions 1 to 3 show entries 0 to 2, and position 3 is
        // the last row.
        if(position > 0) {

            holder.topConnector.setVisibility(View.VISIBLE);
            holder.bottomConnector.setVisibility(View.VISIBLE);

            final LoyaltyPoints myLoyaltyPoint = data.get(position - 1);

            holder.myLoyaltyButton.setText(String.valueOf(myLoyaltyPoint.getLoyaltyPointValue()));

            // The entry is stored on the button so the click listener reads whatever the holder is
            // bound to when it is tapped.
            holder.myLoyaltyButton.setTag(myLoyaltyPoint);


            // A negative value is a spend, so -50 shows "You spent 50 points" on orange. Its date
            // label is the entry's creation date in the device's medium date format.
            if (myLoyaltyPoint.getLoyaltyPointValue() < 0) {
                holder.myLoyaltyButton.setBackgroundResource(R.drawable.button_loyaltyhistory_orange);
                holder.lblLoyaltyPointsDescription.setText("You spent " + String.valueOf(-myLoyaltyPoint.getLoyaltyPointValue()) + " points");

                Date date = myLoyaltyPoint.getCreated();
                java.text.DateFormat dateFormat = android.text.format.DateFormat.getMediumDateFormat(myContext);
                holder.lblLoyaltyPointsDate.setText(dateFormat.format(date));

            }

            // A positive value is a win, shown on green with an expiry label; a value of zero
            // matches neither this branch nor the one above.
            if (myLoyaltyPoint.getLoyaltyPointValue() > 0) {
                holder.myLoyaltyButton.setBackgroundResource(R.drawable.button_loyaltyhistory_green);
                holder.lblLoyaltyPointsDescription.setText("You won " + String.valueOf(myLoyaltyPoint.getLoyaltyPointValue()) + " points");

                if (myLoyaltyPoint.getExpiryType().equals("NONE")) {
                    holder.lblLoyaltyPointsDate.setText("No Expiry");
                }

                // DURATION and DATE types both use the backend's day count; 0 still shows "0
                // days", while any negative count shows EXPIRED and dims the button.
                if (myLoyaltyPoint.getExpiryType().equals("DURATION") || myLoyaltyPoint.getExpiryType().equals("DATE")) {

                    long days = myBackend.daysRemainingInReward(myLoyaltyPoint);

                    if (days >= 0) {
                        holder.lblLoyaltyPointsDate.setText(String.valueOf(days) + " days");
                    }

                    if (days < 0) {
                        holder.lblLoyaltyPointsDate.setText("EXPIRED");

                        holder.myLoyaltyButton.setAlpha(0.4f);
                    }
                }


            }

            // This label holds the entry's type, while lblLoyaltyPointsDescription holds the spent
            // or won sentence.
            holder.lblLoyaltyDescription.setText(myLoyaltyPoint.getLoyaltyPointType());

            holder.myLoyaltyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(myContext, LoyaltyInfo.class);
                    intent.putExtra("Summary", false);

                    // Reads the tag rather than myLoyaltyPoint, so the entry sent as
                    // MyLoyaltyPoint is the one the holder is bound to at click time.
                    LoyaltyPoints myLoyaltyPointToView = (LoyaltyPoints) holder.myLoyaltyButton.getTag();

                    intent.putExtra("MyLoyaltyPoint", myLoyaltyPointToView);

                    myContext.startActivity(intent);
                }
            });
        }

            System.out.println("robin here at end");
            System.out.println(position);
            System.out.println(getItemCount()-1);
            // The last row hides its lower connector so the line ends there; with an empty list
            // that row is the summary row.
            if(position == getItemCount() -1) {

                holder.bottomConnector.setVisibility(View.INVISIBLE);
            }


        }




    /**
     * Counts the summary row plus one row per entry, so an empty list still gives 1.
     */
    @Override
    public int getItemCount() {

        return data.size()+1;

    }

    class MyViewHolder extends RecyclerView.ViewHolder  {


        Button myLoyaltyButton;
        TextView lblLoyaltyPointsDescription;
        TextView lblLoyaltyPointsDate;
        TextView lblLoyaltyDescription;

        View topConnector;
        View bottomConnector;

        MyViewHolder(View itemView) {
            super(itemView);

            myLoyaltyButton = (Button) itemView.findViewById(R.id.btnLoyaltyPoints);
            lblLoyaltyPointsDescription = (TextView) itemView.findViewById(R.id.lblLoyaltyPointsDescription);
            lblLoyaltyPointsDate = (TextView) itemView.findViewById(R.id.lblLoyaltyPointsDate);
            lblLoyaltyDescription = (TextView) itemView.findViewById(R.id.lblLoyaltyDescription);

            topConnector = itemView.findViewById(R.id.topConnector);
            bottomConnector = itemView.findViewById(R.id.bottomConnector);
        }


    }

}
