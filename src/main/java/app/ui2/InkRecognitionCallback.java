/*
 * Turns a list of hand-drawn annotation strokes into ML Kit digital ink and starts recognition on
 * it, once told whether the model is available. If the Boolean argument is false, the InkModel
 * from ExpressionEvaluator.getEvaluator() goes to the result sink with a new DownloadConditions,
 * and then onDone runs. If it is true, the points are scaled and timestamped into InkData and a
 * RecognizerTask is built from the ML Kit component registry. The task's outcome goes to success
 * and failure listeners that also receive the recognizer, callback, listener and onDone.
 */
package app.ui2;

import app.camera.FailureListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzaji;
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzajm;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.digitalink.internal.DigitalInkRecognizerJni;
import kotlin.jvm.internal.Lambda;
import e4.RecognizeRunnable;
import com.google.mlkit.common.model.DownloadConditions;
import ga.ResultSink;
import h.CancelListener;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import ja.InkData;
import ja.InkModel;
import ja.InkPoint;
import ja.InkRequest;
import ja.InkStroke;
import ka.RecognizeCall;
import ka.RecognizerComponent;
import ka.RecognizerTask;
import pb.LazyPrefs;
import kotlin.Unit;
import u.SuccessListener;
import y2.UserLookupListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class InkRecognitionCallback extends Lambda implements Function1 {
    public final ResultSink resultSink;
    public final Function0 onDone;
    /**
     * TrazoAnotacion items whose puntos list holds flat coordinates: x at even indexes, y at odd
     * ones.
     */
    public final ArrayList strokes;
    /**
     * Multiplies every y coordinate; x uses a fixed factor instead.
     */
    public final float scale;
    public final DiagramCallback callback;
    public final DiagramViewerAction listener;

    public InkRecognitionCallback(ResultSink resultSink, Function0 onDone, ArrayList strokes, float scale, DiagramCallback callback, DiagramViewerAction listener) {
        super(1);
        this.resultSink = resultSink;
        this.onDone = onDone;
        this.strokes = strokes;
        this.scale = scale;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object p) {
        InkPoint inkPoint;
        boolean available = ((Boolean) p).booleanValue();
        Function0 onDone = this.onDone;
        if (!available) {
            InkModel evaluator = ExpressionEvaluator.getEvaluator();
            DownloadConditions result = new DownloadConditions(false);
            this.resultSink.deliver(evaluator, result);
            onDone.invoke();
        } else {
            LazyPrefs lazyModelIdentifier$delegate = ExpressionEvaluator.evaluatorLazy;
            ArrayList strokes = this.strokes;
            InkData inkData = null;
            if (!strokes.isEmpty()) {
                zzaji strokeBuilder = zzajm.zze();
                boolean any = false;
                // Synthetic timestamps advance 10 ms per point across all strokes
                long timestamp = 0;
                int size = strokes.size();
                for (int i = 0; i < size; i++) {
                    List<Float> list = ((TrazoAnotacion) strokes.get(i)).puntos;
                    // A stroke needs at least 4 values (two points) to be kept; shorter ones add
                    // nothing and do not advance the timestamp. Example: a puntos list of size 3
                    // is skipped entirely.
                    if (list.size() >= 4) {
                        zzaji pointBuilder = zzajm.zze();
                        // Stepping by 2 while i2 + 1 is in range drops a trailing unpaired value,
                        // so 5 values yield two points.
                        for (int i2 = 0; i2 + 1 < list.size(); i2 += 2) {
                            inkPoint = new InkPoint(list.get(i2).floatValue() * 1000.0f, list.get(i2 + 1).floatValue() * this.scale, Long.valueOf(timestamp));
                            timestamp += 10;
                            pointBuilder.zze(inkPoint);
                            any = true;
                        }
                        zzajm points = pointBuilder.zzh();
                        strokeBuilder.zze(new InkStroke(points));
                    }
                }
                // If every stroke was skipped, inkData stays null and only onDone runs, so no
                // recognition request is made.
                if (any) {
                    zzajm strokeList = strokeBuilder.zzh();
                    inkData = new InkData(strokeList);
                }
            }
            if (inkData == null) {
                onDone.invoke();
            } else {
                InkModel evaluator2 = ExpressionEvaluator.getEvaluator();
                // A null model stops here with an exception, before any recognizer is looked up.
                if (evaluator2 == null) {
                    throw new NullPointerException("Null model");
                }
                InkRequest inkRequest = new InkRequest(evaluator2);
                RecognizerComponent component = (RecognizerComponent) MlKitContext.getInstance().get(RecognizerComponent.class);
                // The native recognizer is looked up per model in the component's map, and the
                // work runs on the executor its provider supplies.
                RecognizerTask recognizer = new RecognizerTask((DigitalInkRecognizerJni) component.recognizers.get(evaluator2), inkRequest, (Executor) component.executors.provider.get());
                DigitalInkRecognizerJni jni = (DigitalInkRecognizerJni) recognizer.jniRef.get();
                com.google.android.gms.common.internal.h0_2.j("Recognizer has been closed", jni != null);
                RecognizeCall call = new RecognizeCall(recognizer, jni, inkData);
                CancellationToken token = recognizer.cancellationSource.getToken();
                com.google.android.gms.common.internal.h0_2.k(jni.b.get() > 0);
                Task task;
                // If cancellation was already requested on the recognizer's source, the result is
                // a cancelled task and the recognition call is never queued.
                if (token.isCancellationRequested()) {
                    task = Tasks.forCanceled();
                } else {
                    CancellationTokenSource source = new CancellationTokenSource();
                    CancellationToken linkedToken = source.getToken();
                    // The completion source is tied to a fresh token, separate from the
                    // recognizer's; the CancelListener receives that source along with the
                    // executor, the recognizer token and the completion.
                    TaskCompletionSource completion = new TaskCompletionSource<>(linkedToken);
                    Executor executor = recognizer.executor;
                    CancelListener cancelListener = new CancelListener(executor, token, source, completion);
                    jni.a.k(new RecognizeRunnable(jni, token, source, call, completion), cancelListener);
                    task = completion.getTask();
                }
                DiagramViewerAction listener = this.listener;
                DiagramCallback callback = this.callback;
                UserLookupListener userLookupListener = new UserLookupListener(recognizer, callback, listener, onDone, 1);
                // onDone is passed into both the success and the failure listener rather than
                // called here, so on this path the task's outcome decides when it finishes.
                task.addOnSuccessListener(new SuccessListener(userLookupListener, 19)).addOnFailureListener(new FailureListener(20, recognizer, onDone));
            }
        }
        return Unit.INSTANCE;
    }
}
