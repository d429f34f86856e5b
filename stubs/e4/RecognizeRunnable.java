// ML Kit's queued recognition task under a readable alias: runs the call unless cancelled and
// completes the task with its result or its failure.
package e4;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni;

import ka.RecognizeCall;

public class RecognizeRunnable implements Runnable {
    private final CancellationToken token;
    private final CancellationTokenSource source;
    private final RecognizeCall call;
    private final TaskCompletionSource completion;

    public RecognizeRunnable(DigitalInkRecognizerJni jni, CancellationToken token, CancellationTokenSource source, RecognizeCall call, TaskCompletionSource completion) {
        this.token = token;
        this.source = source;
        this.call = call;
        this.completion = completion;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (token.isCancellationRequested()) {
            source.cancel();
            return;
        }
        try {
            completion.trySetResult(call.call());
        } catch (Exception e) {
            completion.trySetException(e);
        }
    }
}
