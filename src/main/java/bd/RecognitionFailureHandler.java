/*
 * A Kotlin function object with two entry points for ending a handwriting-recognition attempt: the
 * no-argument invoke only returns Unit, and the one-argument invoke shows a short toast. It holds
 * the activity the toast is shown on, plus the page, strokes and position it was built with.
 */
package bd;

import android.widget.Toast;

import com.example.obbevo.VisorDiagramasActivity;

import java.util.ArrayList;

/**
 * Ends a handwriting recognition on the viewer's calculator: as onDone (no result) it leaves the
 * strokes as they are; with an exception (the model or the recognizer failed) it tells the user.
 */
public final class RecognitionFailureHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function1 {
    public final VisorDiagramasActivity activity;
    public final int page;
    public final ArrayList strokes;
    public final float x;
    public final float y;

    public RecognitionFailureHandler(VisorDiagramasActivity activity, int page, ArrayList strokes, float x, float y) {
        super(0);
        this.activity = activity;
        this.page = page;
        this.strokes = strokes;
        this.x = x;
        this.y = y;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object error) {
        // Only an Exception adds its message. Any other value, or an exception whose message is
        // null, leaves the bare notice with no colon; a message of "timeout" gives the notice
        // followed by ": timeout".
        String detail = error instanceof Exception ? ((Exception) error).getMessage() : null;
        Toast.makeText(activity, "No se pudo reconocer lo escrito" + (detail != null ? ": " + detail : ""), Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }
}
