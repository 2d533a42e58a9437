/*
 * Builds one score-card row per player, showing the name, the row's 1-based position, the total
 * strokes, the running score against par, and a cell for each hole. onCreateViewHolder inflates a
 * row, and MyViewHolder looks up all of its views once. onBindViewHolder then fills those views
 * from the PlayerEntity at that position, and takes the number of holes to show from the shared
 * PlayerAPI instance. The list given to the constructor is kept by reference, so its order and
 * size set the row order and the item count.
 */
package com.ixritra.adventuregolf.awesome;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class RVadapter_ScoreCard extends RecyclerView.Adapter<RVadapter_ScoreCard.MyViewHolder> {
    /**
     * Starts empty, but the constructor replaces it with the caller's list. getItemCount and
     * onBindViewHolder read that list directly.
     */
    List<PlayerEntity> data = Collections.emptyList();
    private LayoutInflater inflater;
    /**
     * Used during binding to resolve the par colour resources and to fetch the PlayerAPI instance.
     */
    private Context myContext;
    private RVadapter_ScoreCard.AdapterCallback mAdapterCallback;

    public RVadapter_ScoreCard(Context context, List<PlayerEntity> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        myContext = context;

    }

    public interface AdapterCallback {
        void onMethodCallback(int count);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = inflater.inflate(R.layout.cell_scorecard_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        PlayerEntity playerEntity = data.get(position);

        holder.playerName.setText(playerEntity.name);
        // position is zero-based, so the first row shows 1. The number follows the order of the
        // list; nothing here sorts it.
        holder.position.setText(String.valueOf(position+1));

        //Display the Total Score for the player
        holder.playerTotalScore.setText(String.valueOf(playerEntity.totalScore()));

        //Display the Total Par Score for the Player
        if (playerEntity.totalScorePar(playerEntity.holesPlayed)<0) {
            // totalScorePar is recomputed in each test. The three conditions cannot overlap, so
            // exactly one branch sets the text and colour. For example, -2 is shown as "-2" in the
            // under-par colour.
            holder.playerTotalScorePar.setText(String.valueOf(playerEntity.totalScorePar(playerEntity.holesPlayed)));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorUnderPar));
        }

        if (playerEntity.totalScorePar(playerEntity.holesPlayed)==0) {
            holder.playerTotalScorePar.setText(String.valueOf(playerEntity.totalScorePar(playerEntity.holesPlayed)));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorPar));
        }

        if (playerEntity.totalScorePar(playerEntity.holesPlayed)>0) {
            // String.valueOf only adds a sign to negative numbers, so positive totals get the plus
            // added by hand, e.g. 3 becomes "+3".
            holder.playerTotalScorePar.setText("+"+(playerEntity.totalScorePar(playerEntity.holesPlayed)));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorOverPar));
        }

        PlayerAPI myPlayerAPI = PlayerAPI.getInstance(myContext);
        // The hole count comes from the shared PlayerAPI and not from the player, so every row
        // loops over the same holes.
        int theHolePlayed = myPlayerAPI.getHolesPlayed();

        //Loop through the holes and show the score for each hole
        for (int x = 1; x <=theHolePlayed+1; x++) {
            // x runs from hole 1 to getHolesPlayed()+1. For example, 4 holes played gives x = 1 to
            // 5, so the next hole's cell is refreshed too. theView starts as the hole-1 cell, and
            // the chain of ifs swaps in the cell that matches x.
            TextView theView = holder.Hole1Score;
            int theScore = playerEntity.getScoreForHole(x);
            int thePar = 0;
                if (x==1) { theView = holder.Hole1Score; }
                if (x==2) { theView = holder.Hole2Score; }
                if (x==3) { theView = holder.Hole3Score; }
                if (x==4) { theView = holder.Hole4Score; }
                if (x==5) { theView = holder.Hole5Score; }
                if (x==6) { theView = holder.Hole6Score; }
                if (x==7) { theView = holder.Hole7Score; }
                if (x==8) { theView = holder.Hole8Score; }
                if (x==9) { theView = holder.Hole9Score; }
                if (x==10) { theView = holder.Hole10Score; }
                if (x==11) { theView = holder.Hole11Score; }
                if (x==12) { theView = holder.Hole12Score; }
                if (x==13) { theView = holder.Hole13Score; }
                if (x==14) { theView = holder.Hole14Score; }
                if (x==15) { theView = holder.Hole15Score; }
                if (x==16) { theView = holder.Hole16Score; }
                if (x==17) { theView = holder.Hole17Score; }
                if (x==18) { theView = holder.Hole18Score; }

            // A score of 0 counts as no score, so a recycled row's earlier score is cleared.
            if (theScore==0) { theView.setText(""); theView.setBackgroundResource(0); }
            // A non-zero score is shown as a number in white. Its background is chosen from the
            // par value read next.
            if (theScore!=0) {
                theView.setText(String.valueOf(theScore));
                theView.setTextColor(Color.parseColor("#ffffff"));
                //Depending on how many under par, tint the score
                thePar = playerEntity.getParScoreForHole(x);
                // The sign of getParScoreForHole for this single hole picks one of three rounded
                // backgrounds (under, at or over par). The three tests cannot overlap, so exactly
                // one is applied.
                if (thePar<0) { theView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_under_par); } //Tint the score accordignly
                if (thePar==0) { theView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_par); } //Tint the score accordignly
                if (thePar>0) { theView.setBackgroundResource(R.drawable.scorecard_hole_rounded_corner_over_par); } //Tint the score accordignly
            }

        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in. Whoever changes that list must notify the adapter.
        return data.size();
    }

    /**
     * Holds a row's views, found once when the row is inflated, so rebinding a recycled row does
     * not search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView playerName; //Player Name
        TextView position; //Player Position
        TextView playerTotalScore; //Player Total Score
        TextView playerTotalScorePar; // Player Total Score PAR

        //Holes and holes scores
        TextView Hole1Score;
        /**
         * The eighteen hole cells are picked by hole number through the if chain in
         * onBindViewHolder. The layout must provide ids lblHole1Score through lblHole18Score.
         */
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

        MyViewHolder(View itemView) {
            super(itemView);

            //Get onscreen views
            playerName = itemView.findViewById(R.id.txtCourseName);
            // The player name is read from the view with id txtCourseName; position and the two
            // totals come from their own label ids.
            position = itemView.findViewById(R.id.lblPlayerPosition);
            playerTotalScore = itemView.findViewById(R.id.lblThePlayerTotalScore);
            playerTotalScorePar = itemView.findViewById(R.id.lblThePlayerTotalParScore);

            //Setup all the Holes for the player
            Hole1Score = itemView.findViewById(R.id.lblHole1Score);
            Hole2Score = itemView.findViewById(R.id.lblHole2Score);
            Hole3Score = itemView.findViewById(R.id.lblHole3Score);
            Hole4Score = itemView.findViewById(R.id.lblHole4Score);
            Hole5Score = itemView.findViewById(R.id.lblHole5Score);
            Hole6Score = itemView.findViewById(R.id.lblHole6Score);
            Hole7Score = itemView.findViewById(R.id.lblHole7Score);
            Hole8Score = itemView.findViewById(R.id.lblHole8Score);
            Hole9Score = itemView.findViewById(R.id.lblHole9Score);
            Hole10Score = itemView.findViewById(R.id.lblHole10Score);
            Hole11Score = itemView.findViewById(R.id.lblHole11Score);
            Hole12Score = itemView.findViewById(R.id.lblHole12Score);
            Hole13Score = itemView.findViewById(R.id.lblHole13Score);
            Hole14Score = itemView.findViewById(R.id.lblHole14Score);
            Hole15Score = itemView.findViewById(R.id.lblHole15Score);
            Hole16Score = itemView.findViewById(R.id.lblHole16Score);
            Hole17Score = itemView.findViewById(R.id.lblHole17Score);
            Hole18Score = itemView.findViewById(R.id.lblHole18Score);


        }

    }


}
