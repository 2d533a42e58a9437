/*
 * Builds the score card from PlayerAPI's sorted list of the players playing and shows it in a
 * RecyclerView. The final scores button is made visible here only if checkPlayersFinished reports
 * true when the screen is created. Nothing here shows it later, so a round that finishes while
 * this screen is open leaves the button as it was until the screen is created again. Up finishes
 * the screen and returns to the activity beneath it.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

/**
 * The score card of the players playing, lowest total first. Once every one of them has finished
 * the round it offers the way on to the final scores.
 */
public class ScoreCardActivity extends Activity {

    private RecyclerView recyclerView;
    private RVadapter_ScoreCard adapter;
    Button btnFinalScores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card);

        PlayerAPI playerAPI = PlayerAPI.getInstance(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        adapter = new RVadapter_ScoreCard(this, playerAPI.getPlayersPlayingSorted());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        btnFinalScores = (Button) findViewById(R.id.btnFinalScores);
        // The check runs once, at creation, against the players' state at that moment.
        if (playerAPI.checkPlayersFinished()) {
            btnFinalScores.setVisibility(View.VISIBLE);
        }
    }

    public void showFinalScores(View view) {
        Intent intent = new Intent(this, FinalScoresActivity.class);
        // This screen stays on the back stack, so going back from the final scores returns to the
        // card.
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_score_card, menu);

        ActionBar actionBar = getActionBar();
        // Shows the Up arrow, whose press comes to onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes back to the game
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
