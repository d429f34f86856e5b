// Smallest stand-in for a Firebase internal (firebase-installations / -messaging are not served here) under a readable alias:
// Firebase Cloud Messaging's EnhancedIntentService, told when the work for an intent is done.
package messaging;

import android.content.Intent;

public interface IntentWorker {
    void finish(Intent intent);
}
