/*
 * Stand-in for the Backendless SDK and its server, which can't be had here. It keeps its tables in
 * memory for the life of the process; see the README.
 */
package com.backendless;

import android.content.Context;

/**
 * Entry point: the user, data and messaging services the app calls.
 */
public final class Backendless {

    public static final UserService UserService = new UserService();
    public static final Persistence Persistence = new Persistence();
    public static final Messaging Messaging = new Messaging();

    private Backendless() {
    }

    /**
     * The real SDK points its calls at the hosted application; the in-memory stand-in has no
     * connection to set up, so the keys are not checked.
     */
    public static void initApp(Context context, String applicationId, String apiKey) {
    }
}
