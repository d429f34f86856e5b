// ML Kit's recognition call under a readable alias (stand-in): with no model it recognizes nothing,
// so the result holds no candidates.
package ka;

import com.google.mlkit.vision.digitalink.RecognitionResult;
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni;

import java.util.concurrent.Callable;

import ja.InkData;

public class RecognizeCall implements Callable<RecognitionResult> {
    public final RecognizerTask recognizer;
    public final DigitalInkRecognizerJni jni;
    public final InkData ink;

    public RecognizeCall(RecognizerTask recognizer, DigitalInkRecognizerJni jni, InkData ink) {
        this.recognizer = recognizer;
        this.jni = jni;
        this.ink = ink;
    }

    @Override
    public RecognitionResult call() {
        return new RecognitionResult();
    }
}
