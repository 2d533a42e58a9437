/*
 * Plays a push message end to end: a C2DM receive broadcast starts MyPushService, the service
 * posts a notification, tapping it opens PushNotification with the message, and receipts are saved
 * to Backendless. Each step waits on the one before, so the main looper is idled after broadcasts
 * and the service's background work is run with runTasks before anything is checked.
 */
package com.ixritra.adventuregolf.awesome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.backendless.Backendless;
import com.backendless.persistence.DataQueryBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.UUID;

/**
 * A push message from the venue: GCM's delivery is played by broadcasting the push intent.
 */
public class PushTest extends AppTest {

    @Test
    public void aPushIsNotifiedShownAndItsReceiptsSaved() throws Exception {
        start(HomeActivity.class);
        String messageID = UUID.randomUUID().toString();
        // The extras carry the message text, the notification title and a random messageID that
        // marks this run's receipts.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("message", "Free ice cream at hole 18 today!");
        push.putExtra("android-content-title", "Ice Cream Day");
        push.putExtra("messageID", messageID);
        context.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();

        // The receiver only starts the service; the test builds and starts it itself with the
        // intent it was given.
        Intent started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyPushService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MyPushService.class, started).create().startCommand(0, 1);
        runTasks();

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under id 1.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Ice Cream Day", shadowOf(notification).getContentTitle().toString());
        // Sending the content intent plays a tap; the activity it starts is then opened with that
        // intent.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent tapped = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PushNotification shown = start(PushNotification.class, tapped);
        assertEquals("Ice Cream Day", shown.txtTitle.getText().toString());
        assertEquals("Free ice cream at hole 18 today!", shown.txtMessage.getText().toString());

        List<PushMessagesReceived> receipts = Backendless.Persistence.of(PushMessagesReceived.class)
                .find(DataQueryBuilder.create().setWhereClause("messageID = '" + messageID + "'"));
        // Two receipts are saved for this message, both carrying this device's ID.
        assertEquals(2, receipts.size());
        String deviceId = Backendless.Messaging.getDeviceRegistration().getDeviceId();
        assertEquals(deviceId, receipts.get(0).deviceID);
        assertEquals(deviceId, receipts.get(1).deviceID);
    }
}
