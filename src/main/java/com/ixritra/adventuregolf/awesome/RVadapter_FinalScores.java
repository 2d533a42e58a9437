/*
 * Fills one final-scores row for each PlayerEntity, in the order of the list the caller supplies,
 * so the displayed place is just the index plus one. Each bind shows the total score and the score
 * against par over holesPlayed, colored under, at or over par. It derives a star rating from the
 * selected course's thresholds over 18 holes and keeps the higher of that and the stored rating.
 * Last, it asks PlayerAPI for the player's past rounds to decide whether this total is a new best.
 */
package com.ixritra.adventuregolf.awesome;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

//recycleview class providing the adapter
public class
RVadapter_FinalScores extends RecyclerView.Adapter<RVadapter_FinalScores.MyViewHolder> {

    private LayoutInflater inflater;  //takes care of the layouts and creates them for each row
    /**
     * The list passed to the constructor is kept as the same reference, not a copy, so
     * getItemCount sees later changes to it.
     */
    List<PlayerEntity> data = Collections.emptyList(); //actual list of data
    /**
     * Kept so that binding can resolve colors and get the PlayerAPI instance.
     */
    private Context myContext;

    // create constructor to initialize context and data sent from the activity
    public RVadapter_FinalScores(Context context, List<PlayerEntity> data) {

        inflater = LayoutInflater.from(context);  //create the view holder objects e.g. layouts based on cell layout
        this.data = data;
        myContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate the layout using inflater - this returns your view to the viewHolder
        View view = inflater.inflate(R.layout.cell_finalscores_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    // tells it what data to put into the viewholder based on position of rows
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PlayerEntity playerEntity = data.get(position);


        holder.playerName.setText(playerEntity.name);

        // Row 0 shows as place 1.
        holder.position.setText(String.valueOf(position+1));
        holder.playerTotalScore.setText(String.valueOf(playerEntity.totalScore()));

        // Exactly one of the three branches runs: -2 shows as "-2", 0 shows as "0", and 3 shows as
        // "+3", since only positive values get a sign added.
        if (playerEntity.totalScorePar(playerEntity.holesPlayed) < 0) {
            holder.playerTotalScorePar.setText(String.valueOf(playerEntity.totalScorePar(playerEntity.holesPlayed)));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorUnderPar));
        }

        if (playerEntity.totalScorePar(playerEntity.holesPlayed) == 0) {
            holder.playerTotalScorePar.setText(String.valueOf(playerEntity.totalScorePar(playerEntity.holesPlayed)));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorPar));
        }

        if (playerEntity.totalScorePar(playerEntity.holesPlayed) > 0) {
            holder.playerTotalScorePar.setText("+" + String.valueOf(playerEntity.totalScorePar(playerEntity.holesPlayed)));
            holder.playerTotalScorePar.setTextColor(myContext.getResources().getColor(R.color.colorOverPar));
        }

        //figure out a new star rating
        CourseLibraryAPI courseLibraryAPI = CourseLibraryAPI.getInstance();
        GolfCourse theGolfCourse = courseLibraryAPI.getSelectedCourse();

        int newStarRating = 0;
        // Starts from the stored rating, so if no threshold is met the result equals it and the
        // "Play again" branch runs.
        int thisStarRating = playerEntity.starRating;

        // Each check runs on its own and overrides the one before, so the last passing check wins.
        // For example, with thresholds 10, 5, 2, 0, -3 and a par score of 1, checks 1 to 3 pass
        // and 4 and 5 fail, giving 3.
        if (playerEntity.totalScorePar(18) <= theGolfCourse.scoreForStarRating1) {thisStarRating = 1;}
        if (playerEntity.totalScorePar(18) <= theGolfCourse.scoreForStarRating2) {thisStarRating = 2;}
        if (playerEntity.totalScorePar(18) <= theGolfCourse.scoreForStarRating3) {thisStarRating = 3;}
        if (playerEntity.totalScorePar(18) <= theGolfCourse.scoreForStarRating4) {thisStarRating = 4;}
        if (playerEntity.totalScorePar(18) <= theGolfCourse.scoreForStarRating5) {thisStarRating = 5;}

        String improvementMessage = "";

         // newStarRating becomes the larger of the computed and stored ratings, so the rating
         // shown never drops below the stored one.
         if (thisStarRating > playerEntity.starRating) {
            improvementMessage = "Star rating improved!";
            newStarRating = thisStarRating;
        }

        if (thisStarRating <= playerEntity.starRating) {
            improvementMessage = "Play again to improve!";
            newStarRating = playerEntity.starRating;
        }

        holder.lblPlayerImprovement.setText(improvementMessage);

        // Only ratings 1 to 5 map to an image.
        if (newStarRating == 1) holder.imgPlayerStarRating.setImageResource(R.drawable.stars1);
        if (newStarRating == 2) holder.imgPlayerStarRating.setImageResource(R.drawable.stars2);
        if (newStarRating == 3) holder.imgPlayerStarRating.setImageResource(R.drawable.stars3);
        if (newStarRating == 4) holder.imgPlayerStarRating.setImageResource(R.drawable.stars4);
        if (newStarRating == 5) holder.imgPlayerStarRating.setImageResource(R.drawable.stars5);

        //lblBestScoreMessage
        int thisBestScore = 999;

        // Runs on every bind, including when a row scrolls back into view.
        PlayerAPI playerAPI = PlayerAPI.getInstance(myContext);
        PlayerRoundInfo playerRoundInfo = playerAPI.loadRoundsForPlayer(myContext, playerEntity);

        // 999 stands for "no previous rounds", so any total below it counts as a new best.
        if(playerRoundInfo.getRoundCount() == 0) {
            thisBestScore = 999;
        }

        if(playerRoundInfo.getRoundCount() > 0) {
            thisBestScore = playerRoundInfo.getRoundBest();
        }

        // Both branches set the label and the background, because recycled holders would otherwise
        // keep the highlight from an earlier row; passing 0 to setBackgroundResource removes the
        // background.
        if (playerEntity.totalScore() < thisBestScore) {
            holder.lblBestScoreMessage.setText("New Best Score!");
            holder.playerTotalScore.setBackgroundResource(R.drawable.shape_roundedcorneryellow);
        }

        if (playerEntity.totalScore() >= thisBestScore) {
            holder.lblBestScoreMessage.setText("");
            holder.playerTotalScore.setBackgroundResource(0);
        }

}

    //tells recyclerview how many cells we are building
    @Override
    public int getItemCount() {
        // The row count follows the live list size.
        return data.size();
    }

    // holds the view objects of one cell
    class MyViewHolder extends RecyclerView.ViewHolder {  //the cell is the view holder

        TextView playerName;
        TextView position;
        TextView playerTotalScore;
        TextView playerTotalScorePar;
        TextView lblPlayerImprovement;
        ImageView imgPlayerStarRating;
        TextView lblBestScoreMessage;

        public void displayHole(int theHoleNumber, int theScore, int theParScore) {

        }

        /**
         * Looks up each child view once per holder, so onBindViewHolder only sets values. The
         * player name is looked up by the txtCourseName id.
         */
        MyViewHolder(View itemView) {
            super(itemView);

            //identify your text boxes within your designer cell xml
            playerName = (TextView) itemView.findViewById(R.id.txtCourseName);
            position = (TextView) itemView.findViewById(R.id.lblPlayerPosition);
            playerTotalScore = (TextView) itemView.findViewById(R.id.lblThePlayerTotalScore);
            playerTotalScorePar = (TextView) itemView.findViewById(R.id.lblThePlayerTotalParScore);
            lblPlayerImprovement = (TextView) itemView.findViewById(R.id.lblPlayerImprovement);
            imgPlayerStarRating = (ImageView) itemView.findViewById(R.id.imgPlayerStarRating);
            lblBestScoreMessage = (TextView) itemView.findViewById(R.id.lblBestScoreMessage);

        }
    }

}
