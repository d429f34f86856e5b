// Firebase Messaging's bind request (an intent waiting for the messaging service, with the task
// source its sender waits on) as the service-timeout body of DispatchTask kind 1 reads it:
// Firebase is not served; the task source is the real play-services-tasks one.
package app.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTask {
    public final Intent intent;
    public final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
