package com.ixritra.adventuregolf.awesome;

import android.app.ActionBar;
import android.app.Activity;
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
 * Lists every player for the rounds screen; unlike PlayerListActivity, it takes no callback from
 * its adapter.
 */
public class PlayerListRounds extends Activity  {

    TextView lblPlayerList;

    //for recycler view
    private RecyclerView recyclerView;
    private RVadapter_PlayerRounds adapter; //creates the individual rows
    private LayoutInflater inflater;  //takes care of the layouts and creates them for each row
    private List<PlayerEntity> playerEntityList; //creates the list of data for recycler view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player_list_rounds);

        lblPlayerList       = (TextView)findViewById(R.id.lblPlayerList);


        // The shared player list is loaded only when it is empty, the same as on the player list
        // screen.
        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        if (playerAPI.playersEntityListAll.size() == 0) {
            playerAPI.loadPlayers(this);
        }

        playerEntityList = playerAPI.playersEntityListAll;

        // This label shows the total number of players, not the number playing.
        lblPlayerList.setText(String.valueOf(playerEntityList.size()));

        //recycler view set up
        recyclerView = (RecyclerView) findViewById(R.id.rv); //tell it which view we are using
        adapter = new RVadapter_PlayerRounds(this, getData());//create the adapter, give the context, gives it the data
        recyclerView.setAdapter(adapter); //apply to recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator()); //adds animation, if defined

        //touch helper for the recycler view
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_player_list_rounds, menu);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;

        switch (item.getItemId()) {
            // This uses its own menu id, addNewPlayer2, from menu_player_list_rounds.
            case R.id.addNewPlayer2:
                addNewPlayer();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so Back opens the home screen instead of finishing
        // this one.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    //supplies the list of data for the recycler view
    public List<PlayerEntity> getData(){

        return playerEntityList;
    }

    public void addNewPlayer() {
        //add a new player, tells the player screen where to route back to
        Intent intent = new Intent(this, PlayerViewControllerActivity.class);
        // "PlayerRounds" tells the player editor to return to this screen after saving.
        intent.putExtra("ORIGNATOR","PlayerRounds");
        startActivity(intent);
    }

    public void onClickAddPlayer(View view) {

        addNewPlayer();
    }

    //test
    public void onClickRetrieveStudents(View view) {

        // Retrieve player records
        Uri players = Uri.parse("content://com.ixritra.adventuregolf.awesome/players/1");

        String[] mSelectionArgs = {""};
        String mSelectionClause = "name=?";
        mSelectionArgs[0]       = "casey";

        Cursor c = getContentResolver().query(players, null, mSelectionClause, mSelectionArgs, "name");


        // Each row that matches the name filter shows its own toast.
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
     * No player count checks run here; the hole screen opens directly.
     */
    public void startRound(View v){

        Intent intent = new Intent(this, HoleViewController3.class);
        startActivity(intent);
    }

}
