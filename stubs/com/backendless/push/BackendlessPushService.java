/*
 * Stand-in for the Backendless SDK's push service. Push delivery (GCM) can't be had here. See the
 * README.
 */
package com.backendless.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Each start of the service hands its push intent to onMessage.
 */
public abstract class BackendlessPushService extends Service {

    public abstract void onRegistered(Context context, String registrationId);

    public abstract void onUnregistered(Context context, Boolean unregistered);

    public abstract boolean onMessage(Context context, Intent intent);

    public abstract void onError(Context context, String message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessage(this, intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
