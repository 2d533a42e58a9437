package com.ixritra.adventuregolf.awesome;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Lists every player and shows how many are marked as playing; the adapter reports changes to that
 * count through onMethodCallback.
 */
public class PlayerListActivity extends Activity  implements  RVadapter_playerselector.AdapterCallback {

    TextView lblPlayerList;

    //for recycler view
    private RecyclerView recyclerView;
    private RVadapter_playerselector adapter; //creates the individual rows
    private LayoutInflater inflater;  //takes care of the layouts and creates them for each row
    private List<PlayerEntity> playerEntityList; //creates the list of data for recycler view

    boolean validationPassed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player_list);

        lblPlayerList       = (TextView)findViewById(R.id.lblPlayerList);

        // Players are loaded only when the shared list is empty, so coming back to this screen
        // reuses what PlayerAPI already holds.
        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        if (playerAPI.playersEntityListAll.size() == 0) {
            playerAPI.loadPlayers(this);
        }
        // This is the same list object that PlayerAPI holds, so the adapter shows the shared
        // player list.
        playerEntityList = playerAPI.playersEntityListAll;
        // The label counts the players marked as playing, not every player.
        lblPlayerList.setText(String.valueOf(playerAPI.playersEntityPlaying.size()));

        //recycler view set up
        recyclerView = (RecyclerView) findViewById(R.id.rv); //tell it which view we are using
        // getData returns playerEntityList, so it must be set before the adapter is created.
        adapter = new RVadapter_playerselector(this, getData());//create the adapter, give the context, gives it the data
        recyclerView.setAdapter(adapter); //apply to recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator()); //adds animation, if defined

        //touch helper for the recycler view
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

    }

    //implements the interface callback from the adapter which reports the number of players playing
    @Override
    public void onMethodCallback(int numberPlaying) {
        // The adapter calls this when a player's playing toggle changes, so the label stays in
        // step with the toggles.
        lblPlayerList.setText(String.valueOf(numberPlaying));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_player_list, menu);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;

        switch (item.getItemId()) {
            case R.id.addNewPlayer:
                addNewPlayer();
                break;
            default:
                // Menu items other than addNewPlayer go to the default handling.
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so Back opens the course selector instead of
        // finishing this screen.
        Intent intent = new Intent(this, CourseselectorActivity.class);
        startActivity(intent);
    }

    //supplies the list of data for the recycler view
    public List<PlayerEntity> getData(){

        return playerEntityList;
    }

    public void onClickAddPlayer(View view) {

        addNewPlayer();
    }

    public void addNewPlayer() {
        //add a new player, tells the player screen where to route back to
        Intent intent = new Intent(this, PlayerViewControllerActivity.class);
        // The key spelling "ORIGNATOR" must match PlayerViewControllerActivity, and "PlayerList"
        // tells it to return to this screen after saving.
        intent.putExtra("ORIGNATOR","PlayerList");
        startActivity(intent);
    }

    //test
    public void onClickRetrieveStudents(View view) {

        // Retrieve player records
        Uri players = Uri.parse("content://com.ixritra.adventuregolf.awesome/players/1");

        String[] mSelectionArgs = {""};
        String mSelectionClause = "name=?";
        mSelectionArgs[0]       = "casey";

        // The name is passed as a selection argument to match "name=?", rather than being placed
        // in the clause text.
        Cursor c = getContentResolver().query(players, null, mSelectionClause, mSelectionArgs, "name");

        // One toast is shown for each matching row.
        if (c.moveToFirst()) {
            do{
                Toast.makeText(this,
                        c.getString(c.getColumnIndex("_id")) +
                                ", " +  c.getString(c.getColumnIndex("name")) +
                                ", " + c.getString(c.getColumnIndex("starRating")),
                        Toast.LENGTH_SHORT).show();
            } while (c.moveToNext());
        }
        c.close();
    }


    /**
     * Checks the player lists and starts the round only if every check passes.
     */
    public void startRound(View v) {

        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        playerAPI.reset(); //make sure we reset counters before we start anything
        // The flag is reset on each tap, so a failed earlier attempt does not block a later one.
        validationPassed = true;

        //validation check to ensure at least one player

        if(playerAPI.playersEntityListAll.size() == 0) {
            // The checks are independent, so more than one dialog can open from a single tap.
            validationPassed = false;

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("We need your player info!");
            alertDialogBuilder
                    .setMessage("Please enter your information before we begin. Click on Add New Player.")
                    .setCancelable(false)
                    .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }

        //validation check to ensure at least one player is playing

        if(playerAPI.playersEntityPlaying.size() == 0 && playerAPI.playersEntityListAll.size() > 0) {
            validationPassed = false;

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Select Players");
            alertDialogBuilder
                    .setMessage("Please select the players which are playing in this round by using the toggle button next to each player name.")
                    .setCancelable(false)
                    .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }

        //validation check max 5 players

        if(playerAPI.playersEntityPlaying.size() > 5) {
            validationPassed = false;

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Maximum 5 Players");
            alertDialogBuilder
                    .setMessage("Please split into groups 5 or less. Please deselect a player and try again.")
                    .setCancelable(false)
                    .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }

        // The dialogs' OK buttons only close them, and the round starts only when no check set the
        // flag to false.
        if (validationPassed) {
            Intent intent = new Intent(this, HoleViewController3.class);
            startActivity(intent);

        }

    }
}
