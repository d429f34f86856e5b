// ML Kit's ink recognizer component under a readable alias (stand-in): a recognizer per model and
// the executor recognition runs on.
package ka;

import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RecognizerComponent {
    public final Recognizers recognizers = new Recognizers();
    public final ExecutorSource executors = new ExecutorSource();

    public static final class ExecutorSource {
        public final n9.b_2 provider = new n9.b_2(Executors.newSingleThreadExecutor());
    }

    public final class Recognizers {
        public DigitalInkRecognizerJni get(Object model) {
            return new DigitalInkRecognizerJni((Executor) executors.provider.get());
        }
    }
}
