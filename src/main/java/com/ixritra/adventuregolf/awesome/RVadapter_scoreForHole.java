/*
 * Shows one row per player for entering strokes on the hole set by setHole, using a SeekBar whose
 * progress is the score. setHole must be called before any row binds, because binding and the
 * slider listener both read theAdapterHole.number. Moving a slider writes the score and
 * holes-played state into the PlayerEntity stored in the slider's tag. It then refreshes the row's
 * total, the running difference from par, and the colour of the hole score against the selected
 * course's par from CourseLibraryAPI. The constructor requires the host context to implement
 * AdapterCallback.
 */
package com.ixritra.adventuregolf.awesome;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class RVadapter_scoreForHole extends RecyclerView.Adapter<RVadapter_scoreForHole.MyViewHolder> {
    List<PlayerEntity> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context myContext;
    private RVadapter_scoreForHole.AdapterCallback mAdapterCallback;
    //Instance of the Hole object
    private Hole theAdapterHole;


    public interface AdapterCallback {
        void onMethodCallback(int count);
    }

    public RVadapter_scoreForHole(Context context, List<PlayerEntity> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        myContext = context;

        try {
            // If the context is not an AdapterCallback, construction fails with a clearer message
            // instead of a bare cast error.
            mAdapterCallback = ((RVadapter_scoreForHole.AdapterCallback)context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    public void setHole(Hole theHole) {
        // Only stores the reference. Rows already on screen show the new hole the next time they
        // are bound.
        theAdapterHole = theHole;
    }


    /**
     * Removes from this list only and notifies the row removal.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cell_scoreforhole_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        PlayerEntity current = data.get(position);

        holder.playerName.setText(current.name);
        //Get the player's current total score, then show that on screen.
        holder.lblPlayerScore.setText(String.valueOf(current.totalScore()));
        //Get the existing score for this hole and assign that score to the Progressbar.
        holder.theScoreSlider.setTag(current);
        // The tag is set first because setProgress fires onProgressChanged when the value changes.
        // The listener then writes that same score back into this player and refreshes the labels,
        // instead of acting on the player the row showed before.
        holder.theScoreSlider.setProgress(current.getScoreForHole(theAdapterHole.number));

        //Show the player's par for the current hole
        Integer HolePlayerPar = current.totalScorePar(theAdapterHole.number);

        //Need to change the color depending on under/over par
        String buttonColorUnderPar = "#FFCD00";
        // These colour strings are used only during binding; the slider listener uses the colour
        // resources instead.
        String buttonColorPar = "#9BCD00";
        String buttonColorOverPar = "#005F91";

        //Set the Player Par for the hole
        if (HolePlayerPar<0) { holder.lblPlayerPar.setText(String.valueOf(HolePlayerPar)); holder.lblPlayerPar.setTextColor(Color.parseColor(buttonColorUnderPar)); }
        // Positive values get a plus and a space, e.g. 2 shows "+ 2". Negative and zero values
        // print as they are.
        if (HolePlayerPar>0) { holder.lblPlayerPar.setText("+ " + String.valueOf(HolePlayerPar)); holder.lblPlayerPar.setTextColor(Color.parseColor(buttonColorOverPar));}
        if (HolePlayerPar==0) { holder.lblPlayerPar.setText(String.valueOf(HolePlayerPar)); holder.lblPlayerPar.setTextColor(Color.parseColor(buttonColorPar));}


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView playerName;
        SeekBar theScoreSlider;
        TextView lblPlayerScore;
        TextView lblScoreForHole;
        TextView lblPlayerPar;

        MyViewHolder(View itemView) {
            super(itemView);
            //Get onscreen views
            playerName = (TextView) itemView.findViewById(R.id.txtCourseName);
            theScoreSlider = (SeekBar) itemView.findViewById(R.id.theScoreSlider);
            lblPlayerScore = (TextView) itemView.findViewById(R.id.lblPlayerScore);
            lblScoreForHole = (TextView) itemView.findViewById(R.id.lblScoreForHole);
            lblPlayerPar = (TextView) itemView.findViewById(R.id.lblPlayerPar);

            //Event when the user changes the score
            theScoreSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Holds the last progress value of this row's slider; it is written to the player
                // on each change.
                int progressChanged = 0;
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    progressChanged = progress;
                    // Fires both for user drags and for setProgress during binding. In both cases
                    // the player's state is updated.
                    lblScoreForHole.setText(String.valueOf(progress));

                    //Set the players score for the specific hole on the player instance
                    PlayerEntity thePlayer = (PlayerEntity) theScoreSlider.getTag();
                    // The score is stored against the hole number set on the adapter. The score
                    // card treats a stored 0 as no score.
                    thePlayer.setScoreForHole(theAdapterHole.number, progressChanged);

                    //Have we already played this hole
                    thePlayer.setHolesPlayed(theAdapterHole.number, progress);
                    //Update the player total score - registered for the round.
                    lblPlayerScore.setText(String.valueOf(thePlayer.totalScore()));

                    //Get the current Par for the hole
                    CourseLibraryAPI courseLibrary = CourseLibraryAPI.getInstance();
                    // The selected course is the one whose index was stored when a course was
                    // tapped in the course selector.
                    GolfCourse myCourse = courseLibrary.getSelectedCourse();
                    // The par for this hole is looked up by hole number in the selected course and
                    // compared with the slider value below.
                    Integer thisHolePar = myCourse.getHole(theAdapterHole.number).par;

                    //Get the player's score for all the holes played for the round.
                    //Update the score screen
                    Integer playerPar = thePlayer.totalScorePar(theAdapterHole.number);
                    // The running difference from par up to this hole gets the same sign and
                    // colour rules as in onBindViewHolder.
                    if (playerPar<0) { lblPlayerPar.setText(String.valueOf(playerPar)); lblPlayerPar.setTextColor(myContext.getResources().getColor(R.color.colorUnderPar)); }
                    if (playerPar>0) { lblPlayerPar.setText("+ " + playerPar); lblPlayerPar.setTextColor(myContext.getResources().getColor(R.color.colorOverPar));}
                    if (playerPar==0) { lblPlayerPar.setText(String.valueOf(playerPar)); lblPlayerPar.setTextColor(myContext.getResources().getColor(R.color.colorPar));}
                    
                    //Change the color accordingly when the user dragsthe selector.
                    if (progress<thisHolePar) { lblScoreForHole.setTextColor(myContext.getResources().getColor(R.color.colorUnderPar)); }
                    // Comparing the stroke count with the hole's par picks one colour. For
                    // example, with par 3, a value of 2 gets the under-par colour and 4 gets the
                    // over-par colour.
                    if (progress>thisHolePar) { lblScoreForHole.setTextColor(myContext.getResources().getColor(R.color.colorOverPar)); }
                    if (progress==thisHolePar) { lblScoreForHole.setTextColor(myContext.getResources().getColor(R.color.colorPar)); }
                    // Checked last, so a value of 0 replaces the under-par colour set just above
                    // with this fixed colour.
                    if (progress==0) { lblScoreForHole.setTextColor(Color.parseColor("#cccccc")); }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        @Override
        public void onClick(View v) {

        }
    }


}
