/*
 * Shows played rounds in a RecyclerView, one scorecard row per RoundsEntity. Each row has the
 * course name and image, date and time, total score, total relative to par and eighteen hole
 * cells. The course image name comes from the CourseLibraryAPI singleton and is resolved to a
 * drawable resource by name at bind time. The stored date string is parsed and reformatted on each
 * bind. Colours for the total and for each hole follow the sign of the matching par value. The
 * view holder looks up every cell once, so binding only sets text, colours and backgrounds.
 */
package com.ixritra.adventuregolf.awesome;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class RVadapter_RoundHistory extends RecyclerView.Adapter<RVadapter_RoundHistory.MyViewHolder> {

    private AdapterCallback mAdapterCallback;

    public interface AdapterCallback {
        void onMethodCallback(int position);
    }


    /**
     * The constructor replaces this with the caller's list, held by reference; each position
     * indexes it directly and the item count is its size.
     */
    List<RoundsEntity> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context myContext;




    public RVadapter_RoundHistory(Context context, List<RoundsEntity> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        myContext = context;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.cell_roundhistory_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);



        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        RoundsEntity roundsEntity = data.get(position);

        // Resources are used both to resolve the course image by name and to read the par colours
        // below.
        Resources res = myContext.getResources();

        // Set course name
        holder.courseName.setText(roundsEntity.courseName);

        // Set golf course image
        CourseLibraryAPI courseLibrary = CourseLibraryAPI.getInstance();

        // A null or empty image name clears the image view, so a recycled cell drops the last one.
        String myGolfCourseImage = courseLibrary.getImageForCourse(roundsEntity.courseName);
        if(myGolfCourseImage != null && !myGolfCourseImage.isEmpty()) {

            // getIdentifier resolves the name as a drawable in this app's package and returns 0
            // when no drawable has that name.
            int resID = res.getIdentifier(myGolfCourseImage, "drawable", "com.ixritra.adventuregolf.awesome");
            holder.imgGolfCourse.setImageResource(resID);

        } else {
            holder.imgGolfCourse.setImageDrawable(null);
        }


        // Format the date
        SimpleDateFormat ourFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Stored text is read as year-month-day then hours, minutes and seconds on a 24-hour
        // clock. If the text does not match that pattern, parse throws, the empty catch leaves
        // this message in place, and it becomes the label.
        String myDateString = "date and time not recorded";



        try {
            Date myDate = ourFormat.parse(roundsEntity.theDateTime);

            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(myDate);

            // h is the 12-hour clock with its am/pm marker, so 15:00 prints as 3:00 PM. yyy still
            // prints the full year.
            SimpleDateFormat resultFormat = new SimpleDateFormat("d MMM yyy h:mm a");
            // The display pattern prints the day without padding and a short month name, so the
            // label reads day, month and year, then the time.
            myDateString = resultFormat.format(calendar.getTime());
        }
        catch(ParseException e) {

        }

        holder.lblCourseTimeDate.setText(myDateString);




        // Player total score
        holder.playerTotalScore.setText(String.valueOf(roundsEntity.totalScore));

        // Player total score relative to par
        if(roundsEntity.totalParScore < 0) {
            // Under par keeps the minus sign from String.valueOf, so -2 prints as "-2" in the
            // under-par colour.
            holder.playerTotalScorePar.setText(String.valueOf(roundsEntity.totalParScore));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorUnderPar));
        }

        // Exactly par prints "0" in the par colour.
        if(roundsEntity.totalParScore == 0) {
            holder.playerTotalScorePar.setText(String.valueOf(roundsEntity.totalParScore));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorPar));
        }

        // Over par needs an explicit plus sign, so 3 prints as "+3". Together the three tests
        // cover every int, so each bind sets this label's text and colour.
        if(roundsEntity.totalParScore > 0) {
            holder.playerTotalScorePar.setText("+" + roundsEntity.totalParScore);
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorOverPar));
        }



        // Walks holes 1 to 18, pairing each with its cell, its hole score and its hole par field.
        // Every k from 1 to 18 matches exactly one branch below, so the Hole1Score default is
        // always replaced by the right cell.
        int k;

        for(k=1;k<=18;k++) {
            TextView myView = holder.Hole1Score;

            // Both start at zero, and the branch for k overwrites them before they are used.
            int scoreForHole = 0;
            int theParScore = 0;




                if(k==1) {myView = holder.Hole1Score; scoreForHole = roundsEntity.hole1Score; theParScore = roundsEntity.hole1ParScore;}
                if(k==2) {myView = holder.Hole2Score; scoreForHole = roundsEntity.hole2Score; theParScore = roundsEntity.hole2ParScore;}
                if(k==3) {myView = holder.Hole3Score; scoreForHole = roundsEntity.hole3Score; theParScore = roundsEntity.hole3ParScore;}
                if(k==4) {myView = holder.Hole4Score; scoreForHole = roundsEntity.hole4Score; theParScore = roundsEntity.hole4ParScore;}
                if(k==5) {myView = holder.Hole5Score; scoreForHole = roundsEntity.hole5Score; theParScore = roundsEntity.hole5ParScore;}
                if(k==6) {myView = holder.Hole6Score; scoreForHole = roundsEntity.hole6Score; theParScore = roundsEntity.hole6ParScore;}
                if(k==7) {myView = holder.Hole7Score; scoreForHole = roundsEntity.hole7Score; theParScore = roundsEntity.hole7ParScore;}
                if(k==8) {myView = holder.Hole8Score; scoreForHole = roundsEntity.hole8Score; theParScore = roundsEntity.hole8ParScore;}
                if(k==9) {myView = holder.Hole9Score; scoreForHole = roundsEntity.hole9Score; theParScore = roundsEntity.hole9ParScore;}
                if(k==10) {myView = holder.Hole10Score; scoreForHole = roundsEntity.hole10Score; theParScore = roundsEntity.hole10ParScore;}
                if(k==11) {myView = holder.Hole11Score; scoreForHole = roundsEntity.hole11Score; theParScore = roundsEntity.hole11ParScore;}
                if(k==12) {myView = holder.Hole12Score; scoreForHole = roundsEntity.hole12Score; theParScore = roundsEntity.hole12ParScore;}
                if(k==13) {myView = holder.Hole13Score; scoreForHole = roundsEntity.hole13Score; theParScore = roundsEntity.hole13ParScore;}
                if(k==14) {myView = holder.Hole14Score; scoreForHole = roundsEntity.hole14Score; theParScore = roundsEntity.hole14ParScore;}
                if(k==15) {myView = holder.Hole15Score; scoreForHole = roundsEntity.hole15Score; theParScore = roundsEntity.hole15ParScore;}
                if(k==16) {myView = holder.Hole16Score; scoreForHole = roundsEntity.hole16Score; theParScore = roundsEntity.hole16ParScore;}
                if(k==17) {myView = holder.Hole17Score; scoreForHole = roundsEntity.hole17Score; theParScore = roundsEntity.hole17ParScore;}
                if(k==18) {myView = holder.Hole18Score; scoreForHole = roundsEntity.hole18Score; theParScore = roundsEntity.hole18ParScore;}

            // Each hole cell gets white text, and the sign of that hole's par value picks the
            // background. Negative, zero and positive each have their own rounded drawable, and
            // exactly one always matches.
            myView.setText(String.valueOf(scoreForHole));
            myView.setTextColor(Color.parseColor("#ffffff"));

            if(theParScore < 0) {myView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_under_par);}
            if(theParScore == 0) {myView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_par);}
            if(theParScore > 0) {myView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_over_par);}

        }




    }




    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the views of one scorecard row, found by ID once when the holder is created so that
     * each bind only updates them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder  {

        TextView courseName;
        ImageView imgGolfCourse;
        TextView position;
        TextView playerTotalScore;
        TextView playerTotalScorePar;

        TextView lblCourseTimeDate;

        TextView Hole1Score;
        TextView Hole2Score;
        TextView Hole3Score;
        TextView Hole4Score;
        TextView Hole5Score;
        TextView Hole6Score;
        TextView Hole7Score;
        TextView Hole8Score;
        TextView Hole9Score;
        TextView Hole10Score;
        TextView Hole11Score;
        TextView Hole12Score;
        TextView Hole13Score;
        TextView Hole14Score;
        TextView Hole15Score;
        TextView Hole16Score;
        TextView Hole17Score;
        TextView Hole18Score;

        public void displayHole(int theHoleNumber, int theScore, int theParScore) {

        }

        /**
         * The eighteen hole fields map to lblHole1Score through lblHole18Score in the row layout,
         * in the same order the bind loop walks them.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            courseName = (TextView) itemView.findViewById(R.id.txtCourseName);
            imgGolfCourse = (ImageView) itemView.findViewById(R.id.imgGolfCourse);
            position = (TextView) itemView.findViewById(R.id.lblPlayerPosition);
            playerTotalScore = (TextView) itemView.findViewById(R.id.lblThePlayerTotalScore);
            playerTotalScorePar = (TextView) itemView.findViewById(R.id.lblThePlayerTotalParScore);
            lblCourseTimeDate = (TextView) itemView.findViewById(R.id.lblCourseTimeDate);


            Hole1Score = (TextView) itemView.findViewById(R.id.lblHole1Score);
            Hole2Score = (TextView) itemView.findViewById(R.id.lblHole2Score);
            Hole3Score = (TextView) itemView.findViewById(R.id.lblHole3Score);
            Hole4Score = (TextView) itemView.findViewById(R.id.lblHole4Score);
            Hole5Score = (TextView) itemView.findViewById(R.id.lblHole5Score);
            Hole6Score = (TextView) itemView.findViewById(R.id.lblHole6Score);
            Hole7Score = (TextView) itemView.findViewById(R.id.lblHole7Score);
            Hole8Score = (TextView) itemView.findViewById(R.id.lblHole8Score);
            Hole9Score = (TextView) itemView.findViewById(R.id.lblHole9Score);
            Hole10Score = (TextView) itemView.findViewById(R.id.lblHole10Score);
            Hole11Score = (TextView) itemView.findViewById(R.id.lblHole11Score);
            Hole12Score = (TextView) itemView.findViewById(R.id.lblHole12Score);
            Hole13Score = (TextView) itemView.findViewById(R.id.lblHole13Score);
            Hole14Score = (TextView) itemView.findViewById(R.id.lblHole14Score);
            Hole15Score = (TextView) itemView.findViewById(R.id.lblHole15Score);
            Hole16Score = (TextView) itemView.findViewById(R.id.lblHole16Score);
            Hole17Score = (TextView) itemView.findViewById(R.id.lblHole17Score);
            Hole18Score = (TextView) itemView.findViewById(R.id.lblHole18Score);


        }


    }

}
