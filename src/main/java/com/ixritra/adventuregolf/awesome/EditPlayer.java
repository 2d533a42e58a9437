/*
 * Shows one saved player with their star rating and round statistics and lets the user rename or
 * delete them. onCreate reads the caller's screen name and the player ID from the extras, loads
 * the player through PlayerAPI, and fills the labels from the player and from loadRoundsForPlayer.
 * Saving writes the edited name back, and deleting first asks for confirmation. Each then opens
 * the list screen named by the caller's value. myPlayer and Originator are set in onCreate and
 * read by every handler afterwards.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public class EditPlayer extends Activity {
    TextView txtPlayerName;
    TextView lblNoOfRounds;
    TextView lblBestScore;
    TextView lblAverageScore;
    TextView lblThisIsMe;
    /**
     * Starts empty so the equals checks still work when no extras arrive. Only "PlayerList" and
     * "PlayerRounds" lead anywhere after a save or delete.
     */
    private String Originator="";
    private Integer PlayerID;
    /**
     * Loaded in onCreate and read later by the save, delete and view-rounds handlers. It stays
     * null when the activity starts without extras.
     */
    private PlayerEntity myPlayer;
    ImageView imageStarRating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_player);


        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // The editable name field carries the txtCourseName id in this layout.
        txtPlayerName = (TextView) findViewById(R.id.txtCourseName);
        lblNoOfRounds = (TextView) findViewById(R.id.lblNoOfRounds);
        lblBestScore = (TextView) findViewById(R.id.lblBestScore);
        lblAverageScore = (TextView) findViewById(R.id.lblAverageScore);
        lblThisIsMe= (TextView) findViewById(R.id.lblThisIsMe);
        imageStarRating = (ImageView) findViewById(R.id.imageStarRating);

        // Everything below depends on the extras. Without them the labels keep their layout
        // defaults.
        if (extras != null) {
            // The key must match exactly what the calling screen puts in.
            Originator = (String) extras.get("ORIGNATOR");
            Integer ID = (Integer) extras.get("ID");
            PlayerID=ID;

            PlayerAPI playerAPI = PlayerAPI.getInstance(this);
            // The ID extra must be an Integer, or the cast above throws ClassCastException.
            myPlayer = playerAPI.getPlayerByID(ID);

            txtPlayerName.setText(myPlayer.name);

            if (myPlayer.isSelf==true){
                lblThisIsMe.setVisibility(View.VISIBLE);
            }
            if (myPlayer.isSelf==false){
                lblThisIsMe.setVisibility(View.INVISIBLE);
            }

            // Ratings 1 to 5 each pick a stars image. Any other value leaves the layout's default
            // image.
            if (myPlayer.starRating==1){
                imageStarRating.setImageResource(R.drawable.stars1);
            }
            if (myPlayer.starRating==2){
                imageStarRating.setImageResource(R.drawable.stars2);
            }
            if (myPlayer.starRating==3){
                imageStarRating.setImageResource(R.drawable.stars3);
            }
            if (myPlayer.starRating==4){
                imageStarRating.setImageResource(R.drawable.stars4);
            }
            if (myPlayer.starRating==5){
                imageStarRating.setImageResource(R.drawable.stars5);
            }

            //Calculate round info for Player
            PlayerRoundInfo playerRoundInfo;
            playerRoundInfo = playerAPI.loadRoundsForPlayer(this, myPlayer);

            // display score summary if there are rounds
            if (playerRoundInfo.getRoundCount() > 0) {
                lblNoOfRounds.setText(String.valueOf(playerRoundInfo.getRoundCount()));
                lblBestScore.setText(String.valueOf(playerRoundInfo.getRoundBest()));

                Double AverageScore = playerRoundInfo.getRoundAvg();
                // Two integer digits and one decimal, so an average of 7.0 shows as "07.0" and
                // 36.47 as "36.5".
                DecimalFormat percentageFormat = new DecimalFormat("00.0");
                String finalPercentage = percentageFormat.format(AverageScore);
                lblAverageScore.setText(finalPercentage);
            }
            // set not available if there are no rounds
            if (playerRoundInfo.getRoundCount() == 0) {
                lblNoOfRounds.setText("0");
                lblBestScore.setText("-");
                lblAverageScore.setText("-");
            }

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit_player, menu);
        ActionBar actionBar = getActionBar();
        // Shows the up arrow, which sends the android.R.id.home item handled below.
        actionBar.setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean result = true;

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menuDoneEditPlayer) {
            doneEditThePlayer();
        } else result = super.onOptionsItemSelected(item);
        return result;

    }




    /**
     * Copies the edited name into the player, saves it, then opens the list screen matching
     * Originator. This activity is not finished, so it stays in the back stack below the new
     * screen.
     */
    public void doneEditThePlayer() {
        myPlayer.name = txtPlayerName.getText().toString();
        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        playerAPI.updatePlayerToDatabase(this, myPlayer);
        if (Originator.equals("PlayerList")) {
            Intent intent = new Intent(this, PlayerListActivity.class);
            startActivity(intent);
        }
        if (Originator.equals("PlayerRounds")) {
            Intent intent = new Intent(this, PlayerListRounds.class);
            startActivity(intent);

        }
    }

    public void doneEditPlayer (View view){
        doneEditThePlayer();
    }

    public void btnDeletePlayer (View view){
        // setCancelable(false) means the back key or an outside tap cannot dismiss the dialog.
        // Only DELETE or CANCEL closes it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);

        // set dialog message
        alertDialogBuilder.setTitle("DELETE PLAYER?");
        alertDialogBuilder
                .setMessage("Are you sure you want to delete this player and all its related data?")
                .setCancelable(false)
                .setPositiveButton("DELETE",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        PlayerAPI playerAPI = PlayerAPI.getInstance(EditPlayer.this);
                        // Deletes first, then opens the same screen that saving would.
                        playerAPI.deletePlayerFromDatabase(EditPlayer.this, myPlayer);
                        if (Originator.equals("PlayerList")) {
                            Intent intent = new Intent(EditPlayer.this, PlayerListActivity.class);
                            startActivity(intent);
                        }
                        if (Originator.equals("PlayerRounds")) {
                            Intent intent = new Intent(EditPlayer.this, PlayerListRounds.class);
                            startActivity(intent);
                        }
                    }
                })
                .setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        //Do nothing
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    public void btnViewRoundsForPlayer (View view){

        Intent intent = new Intent(this, RoundHistory.class);
        // RoundHistory receives the player's ID under the "ID" key.
        intent.putExtra("ID", myPlayer.ID);
        startActivity(intent);

    }


}
