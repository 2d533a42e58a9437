/*
 * Shows each GolfCourse as a card with its image, short and long descriptions, and par, on a panel
 * tinted from the course's colour string. Tapping the image stores the tapped position as the
 * selected course index in the CourseLibraryAPI singleton, then starts PlayerListActivity. The
 * stored index is therefore a position in this adapter's list. The list passed to the constructor
 * is kept by reference and sets the item count.
 */
package com.ixritra.adventuregolf.awesome;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class RVadapter_courseselector extends RecyclerView.Adapter<RVadapter_courseselector.MyViewHolder> {
    List<GolfCourse> data=Collections.emptyList();

    private LayoutInflater inflater;
    private Context myContext;

    public RVadapter_courseselector(Context context, List<GolfCourse> data){
        inflater= LayoutInflater.from(context);
        this.data=data;
        myContext = context;

    }
    @Override
    public RVadapter_courseselector.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it; RecyclerView attaches it
        // itself.
        View view=inflater.inflate(R.layout.cell_courseselector_layout, parent,false);
        RVadapter_courseselector.MyViewHolder holder=new RVadapter_courseselector.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RVadapter_courseselector.MyViewHolder holder, final int position) {
        GolfCourse current=data.get(position);
        Resources res = myContext.getResources();

        //Display the golf courses to the user for selection
        String mDrawableName = current.getRollOverImage();
        // The image name from the course is resolved to a drawable id at runtime. getIdentifier
        // returns 0 when no drawable has that name in this package.
        int resourceID = res.getIdentifier(mDrawableName , "drawable", myContext.getPackageName());
        holder.icon.setImageResource(resourceID);
        holder.shortDescription.setText(current.shortDescription);
        holder.longDescription.setText(current.longDescription);

        // Par is shown with a "Par " prefix, e.g. 18 becomes "Par 18".
        holder.par.setText("Par "+ String.valueOf(current.Par));

        //Tint the background to the corresponding color for the course
        holder.mycoursePanel.setBackgroundColor(Color.parseColor(current.courseColor));

        //Start the player selection screen when the user selects the course
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener uses the final position captured at bind time. A new listener
                // replaces the old one on every bind, so a recycled row always reports its current
                // position.
                CourseLibraryAPI myCourseLibrary = CourseLibraryAPI.getInstance();
                myCourseLibrary.setSelectedCourseIndex(position);

                //Set the selected course, then start the player selector activity
                Intent courseSelectorIntent = new Intent(myContext, PlayerListActivity.class);
                // The selected index is written before the activity starts, so PlayerListActivity
                // can read it from the singleton.
                myContext.startActivity(courseSelectorIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView shortDescription, par;
        TextView longDescription;
        ImageView icon;
        View mycoursePanel;

        MyViewHolder(View itemView) {
            super(itemView);

            //Get onscreen views
            shortDescription= (TextView) itemView.findViewById(R.id.txtShortDescription);
            par= (TextView) itemView.findViewById(R.id.txtPar);
            longDescription= (TextView) itemView.findViewById(R.id.txtLongDescription);
            // The view is cast to ImageButton but stored as an ImageView; onBindViewHolder
            // attaches the click listener to it.
            icon = (ImageButton) itemView.findViewById(R.id.imgCourse);
            mycoursePanel = itemView.findViewById(R.id.viewCoursePanel);
        }


    }
}
