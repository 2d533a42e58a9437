/*
 * Shows a push notification's title and message, which arrive as the TITLE and MESSAGE intent
 * extras, and turns on the action-bar up button. It then records a read receipt off the main
 * thread: MyAsyncTaskPushRead pairs the MESSAGEID extra with this device's Backendless
 * registration id and saves the result through Backendless persistence. Pressing the up button
 * closes the screen.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.ActionBar;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.backendless.Backendless;
import com.backendless.DeviceRegistration;
import com.backendless.exceptions.BackendlessException;

public class PushNotification extends Activity {

    TextView txtMessage;
    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push_notification);

        // getStringExtra returns null when an extra is absent, so each of these values, the
        // message id included, may be null.
        String pushmessage    = getIntent().getStringExtra("MESSAGE");
        String pushtitle      = getIntent().getStringExtra("TITLE");
        String pushmessageID  = getIntent().getStringExtra("MESSAGEID");

        txtMessage  = (TextView) findViewById(R.id.txtPushMessage);
        txtTitle   = (TextView) findViewById(R.id.txtPushTitle);

        txtMessage.setText(pushmessage);
        txtTitle.setText(pushtitle);

        //enable back button on push notifications
        ActionBar actionBar = getActionBar();
          actionBar.setDisplayHomeAsUpEnabled(true);

        //store the read receipt
        MyAsyncTaskPushRead runner = new MyAsyncTaskPushRead();
        // The message id is passed to the task as params[0]. The network work then runs in
        // doInBackground instead of on the UI thread.
        runner.execute(pushmessageID);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        System.out.print("in onOptionsItemSelected");

        if (id == android.R.id.home) {
            System.out.print("yup here");
            finish();
        }

        // Returns true for every item, so no menu event is passed on to the superclass, even when
        // the home check fails.
        return true;
    }

    //stores a read receipt for the message in backendless
    private class MyAsyncTaskPushRead extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {

            // Only BackendlessException is caught and printed; when it is thrown, the receipt is
            // not saved and the task still completes normally.
            try {
                //add to the db
                PushMessagesReceived newReceived = new PushMessagesReceived();

                String messageID = params[0];
                System.out.println("in push async: messageID is " + messageID);

                newReceived.setMessageID(messageID);

                //add in the device reg id
                DeviceRegistration devReg = Backendless.Messaging.getDeviceRegistration();
                System.out.println("in push async Device ID is");
                System.out.println(devReg.getDeviceId());
                newReceived.setDeviceID(devReg.getDeviceId());

                //save in db
                Backendless.Persistence.save( newReceived );

            } catch (BackendlessException exception) {
                System.out.println(exception.toString());
            }

            // The result string is fixed, and onPostExecute does nothing with it.
            return "All Done!";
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
