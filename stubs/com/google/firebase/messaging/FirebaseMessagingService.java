// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService (not
// served here): there is no push server, so only an intent started at the service (as the
// messaging system would deliver one) reaches it. b = handleIntent, c = onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service implements app.messaging.IntentHandler {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) b(intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public void handleIntent(Intent intent) {
        b(intent);
    }

    /** Hands a received message on to onMessageReceived (c). */
    public void b(Intent intent) {
        String action = intent.getAction();
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)
                || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(action)) {
            c(new messaging.ItemClickListener(intent.getExtras()));
        }
    }

    public void c(messaging.ItemClickListener message) {
    }

    public void onNewToken(String token) {
    }
}
