/*
 * Looks up the player named by the launching intent's "ID" extra through PlayerAPI, fetches that
 * player's rounds, and shows them in a vertical RecyclerView through RVadapter_RoundHistory.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Lists the saved rounds of the player whose ID comes in the "ID" extra.
 */
public class RoundHistory extends Activity {

    private RecyclerView recyclerView;
    private RVadapter_RoundHistory adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_round_history);

        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        // The intent must carry extras, and "ID" must have been put as an int; a long, for
        // example, fails the Integer cast.
        PlayerEntity myPlayer = playerAPI.getPlayerByID((Integer) getIntent().getExtras().get("ID"));

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        adapter = new RVadapter_RoundHistory(this, playerAPI.getRoundsForPlayer(this, myPlayer));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
