/*
 * Home screen that routes its buttons to other screens and initialises the Backendless client. On
 * start it runs a background task that registers the device for push messaging and upserts a
 * DeviceInfo record keyed by the device id. The rewards button runs a second background task that
 * checks for a logged-in user with a valid token. During that check the other buttons are disabled
 * and a progress bar is shown, and afterwards the task opens either the account screen or the
 * login screen. In both tasks the network calls run in doInBackground, and UI changes run in
 * onPreExecute and onPostExecute on the main thread.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.backendless.Backendless;
import com.backendless.DeviceRegistration;
import com.backendless.exceptions.BackendlessException;
import com.backendless.persistence.DataQueryBuilder;

import java.util.Date;
import java.util.List;

public class HomeActivity extends Activity {

    Button btnTeeOff;
    Button btnRulesOfPlay;
    Button btnPlayerRounds;
    ImageButton btnSelfie;
    Button btnMyGolf;
    ProgressBar myConnection;

    TextView myRewards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        btnMyGolf = (Button) findViewById(R.id.btnMyGolf);
        btnTeeOff = (Button) findViewById(R.id.btnTeeOff);
        btnRulesOfPlay = (Button) findViewById(R.id.btnRulesOfPlay);
        btnPlayerRounds = (Button) findViewById(R.id.btnPlayerRounds);

        //See what the heap size is.
        final ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The per-app heap limit, in megabytes, is only printed to the log.
        int memoryClass = am.getMemoryClass();
        System.out.println("memoryClass:"+Integer.toString(memoryClass)+" MB");

        btnSelfie = (ImageButton) findViewById(R.id.btnSelfie);

        // Initialises the client before MyAsyncTaskHome starts, because that task's messaging,
        // user and persistence calls all go through Backendless.
        Backendless.initApp(this, "YOUR_BACKENDLESS_APP_ID", "YOUR_BACKENDLESS_API_KEY");

        MyAsyncTaskHome runner = new MyAsyncTaskHome();
        runner.execute();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnResult = false;

        if (item.getItemId() == R.id.AppSettings) {
            showSettings();
            returnResult = true;
        } else {
            returnResult = super.onOptionsItemSelected(item);
        }

        return returnResult;
    }

    public void showSettings() {
        Intent intent = new Intent(this, Settings.class);
        startActivity(intent);
    }

    public void teeOff(View view) {
        Intent intent = new Intent(this, CourseselectorActivity.class);
        startActivity(intent);
    }

    public void playerRounds(View view) {
        Intent intent = new Intent(this, PlayerListRounds.class);
        startActivity(intent);
    }

    public void btnRules(View view) {
        Intent intent = new Intent(this, RulesAndScoresController.class);
        startActivity(intent);
    }

    public void takeSelfie(View view){
        Intent intent = new Intent(this, PhotoViewController.class);
        startActivity(intent);
    }

    /**
     * The button stays disabled until MyAsyncTask's onPostExecute re-enables it, so repeated taps
     * do not start overlapping checks. The label and progress bar are looked up here because
     * onPreExecute uses them.
     */
    public void btnMyGolf (View view){
        btnMyGolf.setEnabled(false);
        myRewards = (TextView) findViewById(R.id.txtMyRewards);
        myConnection = (ProgressBar) findViewById(R.id.progressConnection);

        MyAsyncTask runner = new MyAsyncTask();
        runner.execute();

    }

    private class MyAsyncTask extends AsyncTask <String, Integer, String> {

        /**
         * Created when the task object is constructed, which happens on the main thread inside
         * btnMyGolf.
         */
        final BackEndAPI myBackend = BackEndAPI.getInstance(HomeActivity.this);

        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs after
         * doInBackground has returned.
         */
        Boolean isLoggedIn = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            myRewards.setText("Connecting...");
            myConnection.setVisibility(View.VISIBLE);

            btnTeeOff.setEnabled(false);
            btnPlayerRounds.setEnabled(false);
            btnRulesOfPlay.setEnabled(false);


        }


        @Override
        protected String doInBackground(String... params) {
            String result = null;



            System.out.println("Do in background");

            // runs on the background thread
            Backendless.initApp(HomeActivity.this, "YOUR_BACKENDLESS_APP_ID", "YOUR_BACKENDLESS_API_KEY");
            // The token check is the network call that must stay off the main thread; the returned
            // result string is not used afterwards.
            isLoggedIn = myBackend.isUserLoggedInWithValidToken();

            result = "All Done!";

            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            myConnection.setVisibility(View.INVISIBLE);
            myRewards.setText("REWARDS");

            btnTeeOff.setEnabled(true);
            btnPlayerRounds.setEnabled(true);
            btnRulesOfPlay.setEnabled(true);
            btnMyGolf.setEnabled(true);

            // A valid session goes to the account screen; an invalid session goes to login.
            if (isLoggedIn == true){
                Intent intent = new Intent(HomeActivity.this , MyAccountActivity.class );
                startActivity(intent);
            }
            if (isLoggedIn == false) {
                Intent intent = new Intent(HomeActivity.this , LoginActivity.class );
                startActivity(intent);
            }

        }


    }

    private class MyAsyncTaskHome extends AsyncTask <String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * If the stored login is no longer valid, it logs out first. It then looks up an existing
         * DeviceInfo by device id and fetches at most one row. A match gets a fresh login time, OS
         * and version and is saved back; otherwise the new record is saved. Any
         * BackendlessException along the way logs the user out and is only printed.
         */
        public void registerDeviceUUID() {
            System.out.println("Beginning Device Registration");
            try {

                DeviceRegistration devReg = Backendless.Messaging.getDeviceRegistration();
                System.out.println("Device ID is");
                System.out.println(devReg.getDeviceId());

                DeviceInfo newdevice = new DeviceInfo();
                newdevice.setUUID(devReg.getDeviceId());
                newdevice.setVersion(Build.VERSION.RELEASE);
                newdevice.setOS("Android");
                newdevice.setLoggedIn(new Date());

                DeviceInfo myExistingDevice = new DeviceInfo();

                boolean isValidLogin;
                isValidLogin = Backendless.UserService.isValidLogin();

                System.out.println("is valid login");
                System.out.println(isValidLogin);

                if (isValidLogin == false) {
                    Backendless.UserService.logout();
                }
                // Query filter matching the UUID column against this device's registration id.
                String whereClause = "UUID = '" + newdevice.getUUID() + "'";
                DataQueryBuilder dataQuery = DataQueryBuilder.create();
                dataQuery.setPageSize(1);
                dataQuery.setOffset(0);
                dataQuery.setWhereClause(whereClause);

                List<DeviceInfo> response = Backendless.Persistence.of(DeviceInfo.class).find(dataQuery);

                if (response.size() != 0) {
                    // the record exists, update its data
                    System.out.println("result already exists");
                    myExistingDevice = response.get(0);
                    myExistingDevice.setLoggedIn(newdevice.getLoggedIn());
                    myExistingDevice.setOS(newdevice.getOS());
                    myExistingDevice.setVersion(newdevice.getVersion());
                }

                if (response.size() == 0) {
                    // new device to handle
                    System.out.println("new device");
                    myExistingDevice = newdevice;

                }

                // Saves either the updated existing row or the new record, depending on the lookup
                // above.
                Backendless.Persistence.save(myExistingDevice);

                System.out.println("Device registered");


            } catch (BackendlessException exception) {
                Backendless.UserService.logout(); // make sure we are logged out
                System.out.println("Please relogin we have a problem");
                System.out.println(exception.toString());
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String GoogleSenderID;

            System.out.println("about to register app");
            GoogleSenderID = "YOUR_GOOGLE_SENDER_ID";
            System.out.println("registering unique device");

            // Registers the device for push messaging before registerDeviceUUID runs, so that the
            // device registration it reads is available.
            Backendless.Messaging.registerDevice(GoogleSenderID);

            System.out.println("Device registered");

            try {
                // registerDeviceUUID catches BackendlessException itself, so this outer catch only
                // covers what escapes it.
                registerDeviceUUID();
            } catch (BackendlessException exception) {
                System.out.println(exception.toString());
            }

            String result = "All Done!";

            return result;
        }

        @Override
        protected void onProgressUpdate(String... values) {

            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);


        }


    }

}
