/*
 * Lists saved players in a RecyclerView, one row each with name, star-rating image, best round
 * score and an edit button that opens EditPlayer. Through ItemTouchHelperAdapter, a dismissed row
 * raises a confirmation dialog. DELETE removes the player through the PlayerAPI singleton, while
 * CANCEL puts the row back in place. Best scores are loaded from PlayerAPI during each bind rather
 * than kept in the list.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class RVadapter_PlayerRounds extends RecyclerView.Adapter<RVadapter_PlayerRounds.MyViewHolder> implements ItemTouchHelperAdapter {

    private AdapterCallback mAdapterCallback;

    /**
     * The constructor replaces this with the caller's list, held by reference; every position used
     * by the methods below indexes it directly.
     */
    List<PlayerEntity> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context myContext;




    public RVadapter_PlayerRounds(Context context, List<PlayerEntity> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        myContext = context;
    }

    /**
     * Receives the dismissed row's position. The dialog cannot be cancelled by the back key or an
     * outside tap, so one of its two buttons always settles the row.
     */
    @Override
    public void onItemDismiss(final int position) {

        AlertDialog.Builder alertDialogBuilder;

        alertDialogBuilder = new AlertDialog.Builder(myContext);

        // set title
        alertDialogBuilder.setTitle("DELETE PLAYER?");

        // set dialog message
        alertDialogBuilder
                .setMessage("Are you sure you want to delete this player?")
                .setCancelable(false)
                .setPositiveButton("DELETE",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {

                        // The player is read at the position captured when the dialog opened, then
                        // the row's removal is announced to the RecyclerView.
                        PlayerAPI.getInstance(myContext).deletePlayerFromDatabase(myContext, data.get(position));
                        notifyItemRemoved(position);

                    }
                })
                .setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {


                        // Replace removed item
                        PlayerEntity myDeletedPlayer = data.get(position);

                        // Removing and then reinserting the same player at the same position makes
                        // the RecyclerView redraw the dismissed row, and the list ends as it
                        // started.
                        data.remove(position);

                        notifyItemRemoved(position);
                        data.add(position, myDeletedPlayer);
                        notifyItemInserted(position);


}
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
    }

    /**
     * Removes the row from the in-memory list and announces it, with no dialog or PlayerAPI call.
     */
    public void delete(int position) {

        data.remove(position);
        notifyItemRemoved(position);
    }





    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.cell_playerrounds_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        PlayerEntity current = data.get(position);


        // Set player name
        holder.playerName.setText(current.name);


        // Ratings 1 to 5 each pick a matching star drawable; any other value leaves the image
        // untouched, so a recycled cell keeps the stars it last showed.
        if (current.starRating.intValue() == 1) {
            holder.imageStarRating.setImageResource(R.drawable.stars1);
        }
        if (current.starRating.intValue() == 2) {
            holder.imageStarRating.setImageResource(R.drawable.stars2);
        }
        if (current.starRating.intValue() == 3) {
            holder.imageStarRating.setImageResource(R.drawable.stars3);
        }
        if (current.starRating.intValue() == 4) {
            holder.imageStarRating.setImageResource(R.drawable.stars4);
        }
        if (current.starRating.intValue() == 5) {
            holder.imageStarRating.setImageResource(R.drawable.stars5);
        }


        PlayerAPI playerAPI = PlayerAPI.getInstance(myContext);

        // Rounds are loaded for the player on every bind, so the best score reflects what
        // PlayerAPI returns when the row is drawn.
        PlayerRoundInfo playerRoundInfo = playerAPI.loadRoundsForPlayer(myContext, current);


        // A player with rounds shows the best score. With none, the label is made invisible, which
        // also hides text left from a recycled cell.
        if (playerRoundInfo.getRoundCount() > 0) {
            holder.lblBestScoreForPlayer.setText(String.valueOf(playerRoundInfo.getRoundBest()));
            holder.lblBestScoreForPlayer.setVisibility(View.VISIBLE);
        }

        if (playerRoundInfo.getRoundCount() == 0) {
            holder.lblBestScoreForPlayer.setVisibility(View.INVISIBLE);
        }


        // The tag carries the bound player to onClick, because the listener is set once per holder
        // and holders are reused across positions.
        holder.btnEditPlayer.setTag(current);

    }




    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView playerName;
        ImageButton btnEditPlayer;
        ImageView imageStarRating;
        TextView lblBestScoreForPlayer;

        MyViewHolder(View itemView) {
            super(itemView);
            playerName = (TextView) itemView.findViewById(R.id.txtCourseName);
            btnEditPlayer = (ImageButton) itemView.findViewById(R.id.btnEditPlayer);
            imageStarRating = (ImageView) itemView.findViewById(R.id.imageStarRating);
            lblBestScoreForPlayer = (TextView) itemView.findViewById(R.id.lblBestScoreForPlayer);

            // The holder handles its own clicks, and onClick checks the view so that only the edit
            // button reacts.
            btnEditPlayer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v == btnEditPlayer) {

                PlayerEntity myPlayerToEdit = (PlayerEntity) btnEditPlayer.getTag();

                Intent intent = new Intent(myContext, EditPlayer.class);
                // EditPlayer receives the player's ID and the originator string "PlayerRounds"
                // naming this screen as the caller.
                intent.putExtra("ID", myPlayerToEdit.ID);
                intent.putExtra("ORIGNATOR", "PlayerRounds");
                myContext.startActivity(intent);


            }


        }
    }

    public interface AdapterCallback {
        void onMethodCallback(int position);
    }

}
