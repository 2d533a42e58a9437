/*
 * Shows the signed-in user's name, their loyalty point balance in two labels, and a QR code of the
 * current Backendless user's object ID. The data is loaded by a background task. onCreate starts
 * it without a re-fetch, while a swipe-down first marks the BackEndAPI singleton as needing an
 * update and then starts it with "UPDATE", which makes it re-fetch the points before reading them.
 * The task stores its results in its own fields off the UI thread. It publishes the name and
 * balance as progress, then sets the labels, stops the refresh spinner and shows the QR bitmap.
 * Action bar and button handlers move to the account and history screens.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.backendless.Backendless;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class LoyaltyCard extends Activity implements SwipeRefreshLayout.OnRefreshListener {

    TextView lblUsername;
    TextView lblLoyaltyPointValue;
    TextView lblLoyaltyPointValue2;
    ImageView qrCodeImageview;
    Button btnLoyaltyPoints;
    String QRcode;
    private SwipeRefreshLayout swipeView;


    /**
     * Marks the shared backend stale and passes "UPDATE" so doInBackground calls getLoyaltyPoints
     * before reading values; a new task is created because an AsyncTask instance can execute only
     * once.
     */
    @Override
    public void onRefresh() {
        BackEndAPI myBackend = BackEndAPI.getInstance(this);
        myBackend.setNeedsUpdating();
        MyAsyncTask runner = new MyAsyncTask();
        runner.execute("UPDATE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_card);
        lblUsername = (TextView) findViewById(R.id.lblUserName);
        qrCodeImageview = (ImageView) findViewById(R.id.imgQRCode);
        lblLoyaltyPointValue = (TextView) findViewById(R.id.lblLoyaltyPointValue);
        lblLoyaltyPointValue2 = (TextView) findViewById(R.id.lblLoyaltyPointValue2);
        btnLoyaltyPoints = (Button) findViewById(R.id.btnLoyaltyPoints);

        swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_view_loyalty_card);
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeColors(Color.GRAY,
                ContextCompat.getColor(this, R.color.greengrass),
                ContextCompat.getColor(this, R.color.skyblue),
                ContextCompat.getColor(this, R.color.yellowsunshine),
                ContextCompat.getColor(this, R.color.tealsea));
        // A pull distance of 20 lets a short drag trigger a refresh; the history screen uses 100.
        swipeView.setDistanceToTriggerSync(20);
        swipeView.setSize(SwipeRefreshLayout.DEFAULT);

        // Any argument other than "UPDATE" skips the re-fetch, so the first display shows whatever
        // the backend already holds.
        MyAsyncTask runner = new MyAsyncTask();
        runner.execute("Do not update");
    }

    /**
     * Asks the writer for a QR_CODE matrix of WIDTH by WIDTH and copies it into an ARGB_8888
     * bitmap, using black for set cells and white for clear ones. It returns null if the writer
     * throws IllegalArgumentException, while a WriterException propagates to the caller.
     */
    Bitmap encodeAsBitmap(String str) throws WriterException {
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(str,
                    BarcodeFormat.QR_CODE, WIDTH, WIDTH, null);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            System.out.println("error3");
            System.out.println(iae.toString());
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Row-major layout: with w = 150, cell x=5, y=2 goes to index 2*150+5 = 305.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ?
                        getResources().getColor(R.color.black):getResources().getColor(R.color.white);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, WIDTH, 0, 0, w, h);
        System.out.println("returning bitmap ok");
        return bitmap;
    }


    /**
     * Opens the points history and finishes this activity, which removes it from the back stack.
     */
    public void buttonPointsHistoryClicked(View v) {
        Intent intent = new Intent(LoyaltyCard.this, LoyaltyHistory.class);
        System.out.println("made it here");
        startActivity(intent);
        this.finish();
    }


    /**
     * Inflates the course-selector menu and turns on the action bar's up arrow, which
     * onOptionsItemSelected receives as android.R.id.home.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_course_selector, menu);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        System.out.println("yeah here");
        return true;
    }


    /**
     * The up arrow explicitly starts MyAccountActivity. The settings item is consumed with no
     * action, and any other item goes to the superclass.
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


    /**
     * Requested QR side length, also passed as the row stride to setPixels.
     */
    public static final int WIDTH = 150;




    /**
     * Each instance grabs the BackEndAPI singleton and keeps its results in fields; doInBackground
     * writes them and the UI-thread callbacks read them.
     */
    private class MyAsyncTask extends AsyncTask<String, String, String> {
        final BackEndAPI myBackend = BackEndAPI.getInstance(LoyaltyCard.this);
        Boolean isLoggedIn = false;
        String myUsername="";
        String objectID="";
        int loyaltyPointValue=0;
        long myLoyaltyPointScore=0;
        Bitmap bitmap = null;
        /**
         * Slot 0 holds the username and slot 1 holds the balance as text; the array is handed to
         * publishProgress.
         */
        String[] myDetails = new String[2];

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears both balance labels while loading so an old value is not shown.
            lblLoyaltyPointValue.setText("");
            lblLoyaltyPointValue2.setText("");

        }


        @Override
        protected String doInBackground(String... params) {



            // Requires at least one argument; only the exact string "UPDATE" triggers the
            // re-fetch.
            if (params[0].equals("UPDATE")) {
                myBackend.getLoyaltyPoints();
            }
            myUsername = myBackend.getUserName();
            // The current Backendless user's object ID becomes the QR content.
            objectID = Backendless.UserService.CurrentUser().getObjectId();
            loyaltyPointValue=myBackend.getLoyaltyPointsValue();
            myDetails[0] = myUsername;
            myDetails[1] = String.valueOf(loyaltyPointValue);
            // Shows the name and balance before the slower QR encoding runs.
            publishProgress(myDetails);

            //Generate QR Code
            String QRcode=objectID;
            try {
                bitmap = encodeAsBitmap(QRcode);
                System.out.println("here3");
                System.out.println("here4");
            } catch (WriterException e) {
                System.out.println("error1");
                System.out.println(e.toString());
                e.printStackTrace();
            }
            return "All Done!";
        }


        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // values is the same array as myDetails, since that array was passed to
            // publishProgress.
            lblUsername.setText(myDetails[0]);
            lblLoyaltyPointValue.setText(myDetails[1]);
            lblLoyaltyPointValue2.setText(myDetails[1]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            lblUsername.setText(myUsername);
            lblLoyaltyPointValue.setText(String.valueOf(loyaltyPointValue));
            lblLoyaltyPointValue2.setText(String.valueOf(loyaltyPointValue));
            // Ends the swipe spinner; the task also reaches this after the onCreate run.
            swipeView.setRefreshing(false);
            qrCodeImageview.setImageBitmap(bitmap);
            System.out.println("here4");
        }
    }

}
