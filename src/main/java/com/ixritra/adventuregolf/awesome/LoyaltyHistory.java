/*
 * Shows the user's loyalty point entries in a RecyclerView. onCreate displays the list the
 * BackEndAPI singleton already holds, without fetching. A swipe marks the backend stale and runs a
 * task that re-fetches the points and replaces the list only if an update is flagged and the user
 * has a valid token. onPostExecute then builds a new adapter around the current list and stops the
 * spinner. The action bar up arrow leads to the account screen.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.List;

public class LoyaltyHistory extends Activity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private RVadapter_LoyaltyPoints adapter;
    /**
     * Shared between onCreate and the task; doInBackground may reassign it off the UI thread and
     * onPostExecute reads it afterwards.
     */
    private List<LoyaltyPoints> myLoyaltyPoints;
    private SwipeRefreshLayout swipeView;
    TextView courseSelector;
    private LayoutInflater inflater;

    /**
     * setNeedsUpdating must come first, because doInBackground checks needsUpdating and otherwise
     * leaves the list untouched.
     */
    @Override
    public void onRefresh() {
        BackEndAPI myBackend = BackEndAPI.getInstance(this);
        myBackend.setNeedsUpdating();
        MyAsyncTask runner = new MyAsyncTask();
        runner.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_history);
        BackEndAPI myBackend = BackEndAPI.getInstance(this);
        // Takes the backend's current list as is; no fetch happens here.
        this.myLoyaltyPoints = myBackend.returnLoyaltyPoints();
        courseSelector = (TextView) findViewById(R.id.txtViewChooseCourse);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // getData returns the same reference loaded above.
        adapter = new RVadapter_LoyaltyPoints(this, getData());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_view_loyalty_history);
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeColors(Color.GRAY,
                ContextCompat.getColor(this, R.color.greengrass),
                ContextCompat.getColor(this, R.color.skyblue),
                ContextCompat.getColor(this, R.color.yellowsunshine),
                ContextCompat.getColor(this, R.color.tealsea));
        // A pull of 100 is needed here, longer than the card screen's 20.
        swipeView.setDistanceToTriggerSync(100);
        swipeView.setSize(SwipeRefreshLayout.DEFAULT);

        Integer nNumberOfItems = this.myLoyaltyPoints.size();
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<LoyaltyPoints> getData(){
        return myLoyaltyPoints;
    }






    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_course_selector, menu);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        System.out.println("yeah here");
        return true;
    }


    /**
     * The up arrow starts MyAccountActivity. The settings item is consumed with no action, and
     * everything else goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {
            System.out.println("yeah sam you got it");
            Intent intent = new Intent(this, MyAccountActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private class MyAsyncTask extends AsyncTask<String, String, String> {

        final BackEndAPI myBackend = BackEndAPI.getInstance(LoyaltyHistory.this);
        Boolean isLoggedIn=false;
        long myLoyaltyPointScore=0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }


        /**
         * Both the update flag and a valid token are needed. Otherwise the list stays as it was,
         * and onPostExecute still rebuilds the adapter around it.
         */
        @Override
        protected String doInBackground(String... params) {
            isLoggedIn = myBackend.isUserLoggedInWithValidToken();
            if (myBackend.needsUpdating()) {
                if (isLoggedIn) {
                    myBackend.getLoyaltyPoints();
                    myLoyaltyPoints = myBackend.returnLoyaltyPoints();
                }
            }

            return "All Done!";
        }


        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A fresh adapter is used instead of notifying the old one, so the view picks up the
            // list even if it was reassigned.
            adapter = new RVadapter_LoyaltyPoints(LoyaltyHistory.this, myLoyaltyPoints);
            recyclerView.setAdapter(adapter);
            swipeView.setRefreshing(false);
        }
    }

}
