package com.ixritra.adventuregolf.awesome;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

/**
 * Screen for entering a new player's name, which then routes back to the screen named in the
 * "ORIGNATOR" extra.
 */
public class PlayerViewControllerActivity extends Activity {

    /**
     * This starts as "", so the equals checks in addThePlayer work when the intent carries no
     * extras.
     */
    private String Originator = "";

    TextView myPlayerText;
    TextView lblThisIsYou;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player_view_controller);

        //get the information if any was sent with the request
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        if (extras != null) {
            Originator = (String) extras.get("ORIGNATOR"); //check if a path is set for entry to this controller
        }

        lblThisIsYou = (TextView) findViewById(R.id.lblThisIsYou);

        // check to see if this is the first player ever, only then show label "this is you"
        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        // The list is loaded first so that "empty" here means no players are stored, not just that
        // none are loaded yet.
        if (playerAPI.playersEntityListAll.size() == 0) {
            playerAPI.loadPlayers(this);
        }

        // "This is you" shows only when no player exists yet, which means the first player being
        // added.
        if(playerAPI.playersEntityListAll.size() == 0) {
            lblThisIsYou.setVisibility(View.VISIBLE);
        }

        if(playerAPI.playersEntityListAll.size() > 0) {
            lblThisIsYou.setVisibility(View.INVISIBLE);
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_player_view_controller, menu);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;

        switch (item.getItemId()) {
            // Up finishes this screen and returns to whichever screen opened it.
            case android.R.id.home:
                finish();
                break;
            case R.id.menuDoneAddPlayer:
                addThePlayer();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }

        return returnValue;
    }

    public void testDeletePlayer(View view) {

        // testing delete
        String selectionClause = "_id=?";
        // Deletes the provider row whose _id is 3.
        String[] selectionArgs = {String.valueOf(3)};
        getContentResolver().delete( PlayersProvider.CONTENT_URI, selectionClause, selectionArgs);

    }

    public void addThePlayer() {

        //read text box in myPlayerText
        myPlayerText = (TextView)findViewById(R.id.txtCourseName);
        String newPlayerName = myPlayerText.getText().toString();

        //add the player to the table by calling an external API
        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        boolean boNewPlayer = false;
        // The flag is computed before the insert, because the list may grow once the player is
        // added.
        if (playerAPI.playersEntityListAll.size() == 0) {
            boNewPlayer = true;
        }
        playerAPI.addNewPlayerToDatabase(this,newPlayerName,boNewPlayer);

        //check orignator and route back to
        if(Originator.equals("PlayerList")) {
            Intent intent = new Intent(this, PlayerListActivity.class);
            startActivity(intent);
        }

        if(Originator.equals("PlayerRounds")) {
            Intent intent = new Intent(this, PlayerListRounds.class);
            startActivity(intent);
        }



    }

    public void doneAddPlayer(View view) {

        addThePlayer();

    }
}
