package com.ixritra.adventuregolf.awesome;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import com.backendless.Backendless;
import com.backendless.DeviceRegistration;
import com.backendless.exceptions.BackendlessException;
import com.backendless.push.BackendlessPushService;

/**
 * Shows each incoming push as a notification and records its messageID as received by this device.
 */
public class MyPushService extends BackendlessPushService
{
    /**
     * A fixed ID means each new push replaces the previous notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onRegistered( Context context, String registrationId )
    {
    }

    @Override
    public void onUnregistered( Context context, Boolean unregistered )
    {

    }

    @Override
    // Fired when we receive a notification
    public boolean onMessage( Context context, Intent intent )
    {

        //Get message from the intent
        String message = intent.getStringExtra("message");
        String title = intent.getStringExtra("android-content-title");
        String messageID = null;
        messageID = intent.getStringExtra("messageID");
        System.out.println("onMessage in myPushService");
        System.out.println("title is "+title);

        System.out.println("android-content-text");
        System.out.println("android-content-title");


        //Instantiate a Notification Manager
        NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        //
        //Create an Intent to start the Notification Activity as a call back from the Notification
        //
        Intent notificationIntent = new Intent(context, PushNotification.class);
        notificationIntent.putExtra("MESSAGE",message);
        notificationIntent.putExtra("TITLE",title);
        notificationIntent.putExtra("MESSAGEID",messageID);
        // Masking to the low 28 bits gives a non-negative request code between 0 and 268,435,455.
        // A new code per push stops FLAG_UPDATE_CURRENT from rewriting the extras of an earlier
        // PendingIntent.
        int uniqueInt = (int) (System.currentTimeMillis() & 0xfffffff);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,uniqueInt,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);


        //
        //Create a Notification Builder
        //
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.icon)
                .setTicker(message)
                .setContentIntent(pendingIntent);

        //pass the intent to the builder
        notification.setContentIntent(pendingIntent);
        // Tapping the notification leaves it in the tray.
        notification.setAutoCancel(false);

        mNotificationManager.notify(NOTIFICATION_ID,notification.build());

        //Now we have displayed the message, record it in an async
        MyAsyncTaskPushReceived runner = new MyAsyncTaskPushReceived();
        // messageID is passed on exactly as read, including null when the extra is absent.
        String[] myTaskParams = { messageID };
        runner.execute(myTaskParams);

        return false;
    }

    @Override
    public void onError( Context context, String message )
    {

    }


    //
    // Here we can save in the API that we have seen
    // the specific push messageID
    //
    private class MyAsyncTaskPushReceived extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Saves the received-message record off the main thread. Only BackendlessException is
         * caught here.
         */
        @Override
        protected String doInBackground(String... params) {

            try {

                // Create a new received-message record
                PushMessagesReceived newReceived = new PushMessagesReceived();

                // Set the message ID
                String messageID = params[0];
                System.out.println("in push async: messageID is "+messageID);
                newReceived.setMessageID(messageID);

                // Set the current device ID
                DeviceRegistration devReg = Backendless.Messaging.getDeviceRegistration();
                System.out.println("in push async Device ID is");
                System.out.println(devReg.getDeviceId());
                newReceived.setDeviceID(devReg.getDeviceId());

                //Now save the item in the backend
                Backendless.Persistence.save( newReceived );
            }
            catch(BackendlessException exception)
            {
                System.out.println(exception.toString());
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
        }
    }
}
