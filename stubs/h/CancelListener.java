// ML Kit's cancellation hook for a queued recognition (digital ink, not served here) under a minified
// package: when the caller's token is cancelled, the linked source is cancelled too.
package h;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public class CancelListener {
    public CancelListener(Executor executor, CancellationToken token, CancellationTokenSource source, TaskCompletionSource<?> completion) {
        token.onCanceledRequested(source::cancel);
    }
}
