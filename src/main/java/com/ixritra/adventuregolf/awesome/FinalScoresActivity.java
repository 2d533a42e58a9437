/*
 * Ends a game by listing the players still playing, in PlayerAPI's sorted order, in a RecyclerView
 * and naming the first as the winner. The Save and Exit menu item and btnGoToFinishAndSave both
 * open SaveScores, and btnBackToGame closes this screen. onClickRetrieveStudents reads the players
 * content provider and shows each row as a toast.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class FinalScoresActivity extends Activity {
    private LayoutInflater inflater;
    private List<PlayerEntity> playerEntityList;
    private RVadapter_FinalScores adapter;
    private RecyclerView recyclerView;
    private TextView lblTheFinish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_scores);

        //updates playerEntityList with the players that are playing
        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        // The list's order decides the winner, because index 0 is announced below. At least one
        // player must be playing, or get(0) throws IndexOutOfBoundsException.
        playerEntityList = playerAPI.getPlayersPlayingSorted();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // getData hands the adapter this same list, so rows appear in the sorted order.
        adapter = new RVadapter_FinalScores(this, getData());

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setItemAnimator(new DefaultItemAnimator());


        lblTheFinish = (TextView) findViewById(R.id.lblTheFinish);
        PlayerEntity myPlayer = playerEntityList.get(0);
        lblTheFinish.setText(""+myPlayer.name + " wins. " +myPlayer.name+" buys the ice creams!");

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_final_scores, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean result = true;
        int id = item.getItemId();

        if (id == R.id.menuSaveExit) {
            finishAndSave();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }






    public List<PlayerEntity> getData(){

        return playerEntityList;
    }

    public void onClickAddPlayer(View view) {
        Intent intent = new Intent(this, PlayerViewControllerActivity.class);
        startActivity(intent);

    }

    /**
     * Opens SaveScores while this activity stays in the back stack.
     */
    public void finishAndSave() {
        Intent intent = new Intent(this, SaveScores.class);
        startActivity(intent);
    }
    public void btnGoToFinishAndSave (View view){
        finishAndSave();
    }
    public void btnBackToGame (View view){
        finish();
    }

    public void onClickRetrieveStudents(View view) {
        // Rows come back sorted by name. Each row's _id, name and starRating show as one short
        // toast, and the cursor is closed after the last row.
        String URL = "content://com.ixritra.adventuregolf.awesome/players";
        Uri players = Uri.parse(URL);
        Cursor c = getContentResolver().query(players, null, null, null, "name");
        if (c.moveToFirst()) {
            do{
                Toast.makeText(this,
                        c.getString(c.getColumnIndex("_id")) + ", " +
                                c.getString(c.getColumnIndex("name")) + ", " +
                                c.getString(c.getColumnIndex("starRating")),
                        Toast.LENGTH_SHORT).show();
            } while (c.moveToNext());
        }
        c.close();
    }
}
