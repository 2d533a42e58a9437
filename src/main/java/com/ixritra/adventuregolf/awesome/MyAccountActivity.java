/*
 * Shows the signed-in player's account screen: a greeting, the loyalty point total, and buttons
 * for the reward card and the points history. On creation and on each swipe-to-refresh it runs
 * MyAsyncTask. That task shows the name early through publishProgress and fetches points from the
 * BackEndAPI singleton when that reports an update is needed. It also writes the device ID from
 * the messaging registration onto the current Backendless user. onPostExecute then hides the
 * spinners, prints the points and enables the reward buttons. The view fields bound in onCreate
 * are shared with the task's UI-thread callbacks, so they must be set before any task runs.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.backendless.Backendless;
import com.backendless.BackendlessUser;
import com.backendless.DeviceRegistration;
import com.backendless.exceptions.BackendlessException;

public class MyAccountActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener {
    TextView lblAccountName;
    TextView lblFetching;
    Button btnMyRewards;
    Button btnMyRewardCard;
    Button btnMyVouchers;
    ProgressBar progressBarLoyalty;
    ProgressBar progressBarVoucher;
    ProgressBar progressBarCard;
    /**
     * The refresh layout shows its own spinner during a pull; that spinner is stopped only in the
     * task's onPostExecute.
     */
    private SwipeRefreshLayout swipeView;


    @Override
    public void onRefresh() {
        // The swipe layout calls this after a pull gesture. setNeedsUpdating runs before the new
        // task starts, so whatever it records is in place when doInBackground checks
        // needsUpdating(), the check that gates getLoyaltyPoints().
        BackEndAPI myBackend = BackEndAPI.getInstance(this);
        myBackend.setNeedsUpdating();
        // A fresh task is made each time because an AsyncTask instance can be executed only once.
        MyAsyncTask runner = new MyAsyncTask();
        runner.execute();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        lblAccountName = (TextView) findViewById(R.id.lblAccountName);
        lblFetching = (TextView) findViewById(R.id.lblFetching);
        btnMyRewards = (Button) findViewById(R.id.btnMyRewards);
        btnMyVouchers = (Button) findViewById(R.id.btnMyVouchers);
        btnMyRewardCard = (Button) findViewById(R.id.btnMyRewardCard);
        progressBarLoyalty = (ProgressBar) findViewById(R.id.progressBarLoyalty);
        progressBarVoucher = (ProgressBar) findViewById(R.id.progressBarVoucher);
        progressBarCard = (ProgressBar) findViewById(R.id.progressBarCard);

        // Setup Swipe to refresh
        swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_view_my_account);
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeColors(Color.GRAY,
                ContextCompat.getColor(this, R.color.greengrass),
                ContextCompat.getColor(this, R.color.skyblue),
                ContextCompat.getColor(this, R.color.yellowsunshine),
                ContextCompat.getColor(this, R.color.tealsea));
        swipeView.setDistanceToTriggerSync(20);// in dips
        swipeView.setSize(SwipeRefreshLayout.DEFAULT);

        // The reward buttons stay disabled until onPostExecute has filled in the points, so they
        // cannot be tapped before any data has arrived.
        btnMyRewards.setEnabled(false);
        btnMyVouchers.setEnabled(false);
        btnMyRewardCard.setEnabled(false);
        lblAccountName.setText("Hello");

        // Kick off the async task to fetch details
        MyAsyncTask runner = new MyAsyncTask();
        // The first fetch starts only after every view field above is bound, because the task's
        // callbacks write to those fields.
        runner.execute();
    }

    public void information_rewardcard(View view){
        // Shows fixed help text about the reward card. setCancelable(false) means the back key
        // will not close it; only OK, which just dismisses it, does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("simply show this card at the pay desk to start collecting your reward points")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setTitle("Reward Card")
                .setIcon(R.drawable.icon);
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void information_rewards(View view){
        // This follows the same dialog pattern as information_rewardcard, but with the help text
        // for the points button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Click to see your detailed rewards account")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setTitle("Reward Points")
                .setIcon(R.drawable.icon);
        AlertDialog alert = builder.create();
        alert.show();
    }
    // Fetches the account data in a non-blocking manner
    private class MyAsyncTask extends AsyncTask<String, String, String> {
        /**
         * These fields carry results from doInBackground to the UI-thread callbacks, which read
         * them directly rather than from the values passed in.
         */
        final BackEndAPI myBackend = BackEndAPI.getInstance(MyAccountActivity.this);
        Boolean isLoggedIn = false;
        String myUsername = "";
        long myLoyaltyPointScore = 0;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // "Please wait message"
            progressBarLoyalty.setVisibility(View.VISIBLE);
            btnMyRewards.setText("");
            lblFetching.setText("Just fetching your reward points");
        }

        @Override
        protected String doInBackground(String... params) {
            // For example, a user name of player1 becomes "Hello - player1".
            myUsername = "Hello - " + myBackend.getUserName();

            // onProgressUpdate ignores the value passed here and shows the myUsername field, which
            // has just been set.
            publishProgress(myUsername);  // call onProgressUpdate - helps avoid a delay in showing the UI

            // Only fetch the loyalty points if they have not already been fetched... i.e. check flag
            if(myBackend.needsUpdating()) {
                myBackend.getLoyaltyPoints();
            }
            // The score is read whether or not a fetch ran just above.
            myLoyaltyPointScore = myBackend.getLoyaltyPointsValue();

            // When there is a current user, the device ID and allowNotifications set to the string
            // "TRUE" are saved with update. With no current user, nothing is sent.
            DeviceRegistration devReg = Backendless.Messaging.getDeviceRegistration();
            try {
                BackendlessUser user = Backendless.UserService.CurrentUser();
                if( user != null ) {
                    user.setProperty("deviceID", devReg.getDeviceId());
                    user.setProperty("allowNotifications", "TRUE");
                    Backendless.UserService.update(user);
                }
            }
            catch(BackendlessException exception)
            {
            }
            return "All Done!";
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            lblAccountName.setText(myUsername);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBarLoyalty.setVisibility(View.INVISIBLE);
            progressBarLoyalty.setVisibility(View.INVISIBLE);
            progressBarCard.setVisibility(View.INVISIBLE);
            lblFetching.setText("");
            swipeView.setRefreshing(false);
            lblAccountName.setText(myUsername);
            // The score is shown as plain number text; for example, 120 becomes "120".
            btnMyRewards.setText(String.valueOf(myLoyaltyPointScore));
            btnMyRewards.setEnabled(true);
            btnMyRewardCard.setEnabled(true);
            btnMyRewardCard.setBackgroundResource(R.drawable.btn_mygolf);
        }
    }

    /**
     * The signature with a single View parameter matches the form Android uses for onClick
     * handlers declared in a layout.
     */
    public void btnMyRewardCardClicked(View view)
    {
        Intent intent= new Intent(this, LoyaltyCard.class);
        startActivity(intent);
    }

    public void btnMyRewardsClicked(View view)
    {
        Intent intent= new Intent(this, LoyaltyHistory.class);
        startActivity(intent);
    }

    // Log Out logic
    public void btnSignOut(View view)
    {

        // logUserOut runs on a separate thread, off the UI thread, and its result is passed back
        // through runOnUiThread. On a failed logout nothing is shown and the user stays on this
        // screen.
        Thread backGroundThread = new Thread( new Runnable() {
            public void run() {
                BackEndAPI myBackend = BackEndAPI.getInstance(MyAccountActivity.this);

                final boolean isLoggedOut = myBackend.logUserOut();
                System.out.println("Just tried to logout");
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (isLoggedOut) {
                            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                            startActivity(intent);
                        }

                    }
                });
            }
        }
        );
        backGroundThread.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_course_selector, menu);

        // Show the Up button in the action bar
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Settings is consumed with no action. Every other item, including the Up button enabled
        // in onCreateOptionsMenu, falls through to the default handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
