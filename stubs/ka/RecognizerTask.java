// ML Kit's DigitalInkRecognizer under a readable alias (stand-in): its native handle, options,
// executor and cancellation source.
package ka;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import ja.InkRequest;

public class RecognizerTask {
    public final AtomicReference<DigitalInkRecognizerJni> jniRef;
    public final InkRequest request;
    public final Executor executor;
    public final CancellationTokenSource cancellationSource = new CancellationTokenSource();

    public RecognizerTask(DigitalInkRecognizerJni jni, InkRequest request, Executor executor) {
        this.jniRef = new AtomicReference<>(jni);
        this.request = request;
        this.executor = executor;
    }
}
