/*
 * Stand-in for the Backendless SDK's push receiver. Push delivery (GCM) can't be had here: a push
 * is a broadcast of the push intent to the app's receiver. See the README.
 */
package com.backendless.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each push it receives to onMessage, then to the service that getServiceClass names.
 */
public abstract class BackendlessBroadcastReceiver extends BroadcastReceiver {

    public abstract Class<? extends BackendlessPushService> getServiceClass();

    public abstract boolean onMessage(Context context, Intent intent);

    @Override
    public final void onReceive(Context context, Intent intent) {
        onMessage(context, intent);
        context.startService(new Intent(intent).setClass(context, getServiceClass()));
    }
}
