/*
 * Lists players so the user can pick who is playing. Each row shows the name, a star image, the
 * best round score when the player has rounds, and a switch tied to the player's isPlaying flag.
 * The constructor requires the host context to implement AdapterCallback, because every switch
 * change reports the number of playing players taken from PlayerAPI. As an ItemTouchHelperAdapter,
 * a swipe dismissal opens a confirm dialog: DELETE removes the player, while CANCEL removes and
 * reinserts the row so it appears again. Each row keeps its PlayerEntity in view tags, so
 * listeners created once per holder act on whichever player was bound last.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Adapter to show the player Selector
 */
public class RVadapter_playerselector extends RecyclerView.Adapter<RVadapter_playerselector.MyViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Replaced by the constructor with the caller's list, which is kept by reference and mutated
     * by the dismissal and delete methods.
     */
    List<PlayerEntity> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context myContext;
    private RVadapter_playerselector.AdapterCallback mAdapterCallback;

    //Define the interface for the call back to the Activity
    public interface AdapterCallback {
        void onMethodCallback(int count);
    }

    public RVadapter_playerselector(Context context, List<PlayerEntity> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        myContext = context;

        //To be able to callback to the Activity
        try {
            // If the context is not an AdapterCallback, the cast throws. It is rethrown with a
            // clearer message, so construction fails at once instead of when a switch is first
            // toggled.
            mAdapterCallback = ((RVadapter_playerselector.AdapterCallback)context);
        }
        catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /*
    * Called when the list item is dismissed
    * @attr.
    * int position - The position the item was dismissed at
    * */
    @Override
    public void onItemDismiss(final int position) {

        //Create the confirm dialog
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myContext);
        // set title
        alertDialogBuilder.setTitle("DELETE PLAYER?");

        // set dialog message
        alertDialogBuilder
                .setMessage("Are you sure you want to delete this player?")
                .setCancelable(false)
                .setPositiveButton("DELETE",new DialogInterface.OnClickListener() {
                    // Delete removes the player at the position passed in when the dialog was
                    // opened: from the database and from PlayerAPI's lists, of which data is one.
                    public void onClick(DialogInterface dialog,int id) {
                        PlayerAPI.getInstance(myContext).deletePlayerFromDatabase(myContext, data.get(position));
                        notifyItemRemoved(position);
                    }
                });
        alertDialogBuilder.setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                // The swipe has already moved the row off screen. Removing and reinserting the
                // same entity at the same index makes RecyclerView rebind it, so the list ends up
                // unchanged and the row shows again.
                PlayerEntity myDeletedPlayer = data.get(position);
                //Remove the player
                data.remove(position);
                notifyItemRemoved(position);

                //Add the player back to the list this is to allow user to put the item back
                data.add(position, myDeletedPlayer);
                notifyItemInserted(position);
            }
        });

        // The dialog cannot be cancelled, so the user must press one of the two buttons to close
        // it.
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //Moving items is not supported
    }


    /**
     * Removes the player from this list only and notifies the row removal. Unlike the dialog's
     * DELETE, it makes no PlayerAPI call.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.cell_playerselector_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        PlayerEntity current = data.get(position);

        holder.playerName.setText(current.name);

        //Add the star rating
        if (current.starRating==1) {
            // Only ratings 1 to 5 set an image; any other value leaves the view unchanged.
            holder.imageStarRating.setImageResource(R.drawable.stars1);
        }
        if (current.starRating==2) {
            holder.imageStarRating.setImageResource(R.drawable.stars2);
        }
        if (current.starRating==3) {
            holder.imageStarRating.setImageResource(R.drawable.stars3);
        }
        if (current.starRating==4) {
            holder.imageStarRating.setImageResource(R.drawable.stars4);
        }
        if (current.starRating==5) {
            holder.imageStarRating.setImageResource(R.drawable.stars5);
        }

        PlayerAPI myPlayerAPI = PlayerAPI.getInstance(myContext);
        // Round statistics are loaded from PlayerAPI on every bind. The best score is shown only
        // when the round count is above zero.
        PlayerRoundInfo theplayerRoundInfo = myPlayerAPI.loadRoundsForPlayer(myContext, current);
        if (theplayerRoundInfo.getRoundCount()>0) {
            holder.lblBestScoreForPlayer.setText(String.valueOf(theplayerRoundInfo.getRoundBest()));
            holder.lblBestScoreForPlayer.setVisibility(View.VISIBLE);
        }
        if (theplayerRoundInfo.getRoundCount()==0) {
            // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not a
            // best score exists.
            holder.lblBestScoreForPlayer.setVisibility(View.INVISIBLE);
        }
        // The tags must be set before setChecked below. Changing the checked state fires the
        // holder's change listener, which reads the player from the tag.
        holder.btnEditPlayer.setTag(current);
        holder.switchPlayerStatus.setTag(current);
        if (current.isPlaying==true ) {
            // If this changes the switch state, onCheckedChanged runs during binding. It writes
            // the same value back to the player and reports the playing count to the host.
            holder.switchPlayerStatus.setChecked(true);
        }
        if (current.isPlaying==false ) {
            holder.switchPlayerStatus.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The holder's listeners are created once. They find their player through the view tags rather
     * than a captured position.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView playerName;
        ImageButton btnEditPlayer;
        Switch switchPlayerStatus;
        ImageView imageStarRating;
        TextView lblBestScoreForPlayer;


        MyViewHolder(View itemView) {
            super(itemView);
            //Get onscreen views
            playerName = (TextView) itemView.findViewById(R.id.txtCourseName);
            btnEditPlayer = (ImageButton) itemView.findViewById(R.id.btnEditPlayer);
            switchPlayerStatus = (Switch) itemView.findViewById(R.id.switchPlayerStatus);
            imageStarRating = (ImageView) itemView.findViewById(R.id.imageStarRating);
            lblBestScoreForPlayer = (TextView) itemView.findViewById(R.id.lblBestScoreForPlayer);

            // Both views route clicks to onClick, but onClick acts only on the edit button.
            // Toggling is handled by the change listener below.
            btnEditPlayer.setOnClickListener(this);
            switchPlayerStatus.setOnClickListener(this);

            //Event when the player toggles the playing status
            switchPlayerStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The player comes from the tag, so the change applies to whichever player the
                    // row was last bound to.
                    PlayerEntity myPlayer = (PlayerEntity) switchPlayerStatus.getTag();

                    //Set the player's player status
                    if (switchPlayerStatus.isChecked()) { myPlayer.isPlaying = true;  playerName.setTextColor(Color.parseColor("#111111")); }
                    // The name colour follows the switch. The two tests cover both states, so
                    // exactly one applies.
                    if (!switchPlayerStatus.isChecked()) { myPlayer.isPlaying = false;  playerName.setTextColor(Color.parseColor("#cccccc")); }

                    //Update the count of players playing
                    PlayerAPI playerAPI = PlayerAPI.getInstance(myContext);
                    // The count is read after the flag has been updated, then passed to the host
                    // through the callback.
                    List<PlayerEntity> playersPlaying = playerAPI.getPlayersPlaying();
                    mAdapterCallback.onMethodCallback(playersPlaying.size());


                }
            });
        }

        @Override
        public void onClick(View v) {

            if (v==btnEditPlayer) {
                //Edit the player selected
                PlayerEntity myPlayerToEdit = (PlayerEntity) btnEditPlayer.getTag();
                Intent playerListIntent = new Intent(myContext, EditPlayer.class);
                // The receiver must read these exact keys, "ID" and "ORIGNATOR", spelled as
                // written here.
                playerListIntent.putExtra("ID", myPlayerToEdit.ID);
                playerListIntent.putExtra("ORIGNATOR", "PlayerList");

                myContext.startActivity(playerListIntent);
            }


        }
    }


}
