/*
 * Connects the Backendless push broadcast to the app: the library is given MyPushService as the
 * service to run, and this receiver's own onMessage only logs a line and returns false.
 */
package com.ixritra.adventuregolf.awesome;

import android.content.Context;
import android.content.Intent;

import com.backendless.push.BackendlessBroadcastReceiver;
import com.backendless.push.BackendlessPushService;

public class MyPushReceiver extends BackendlessBroadcastReceiver
{
    @Override
    public Class<? extends BackendlessPushService> getServiceClass()
    {
        // return the service class extended from the BackendlessPushService
        return MyPushService.class;
    }

    @Override
    public boolean onMessage( Context context, Intent intent )
    {
        System.out.println("in onMessage of BackendlessBroadcastReceiver");

        return false;
    }
}
