// Firebase Cloud Messaging's EnhancedIntentService (stand-in, see
// com.google.firebase.messaging.FirebaseMessagingService) under a readable alias: the service that
// handles each intent it is started with.
package app.messaging;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
