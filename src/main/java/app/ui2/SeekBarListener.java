/*
 * Seek bar listener whose kind picks the effect: kind 0 sets the plan editor's visual stroke
 * width, kind 1 its stroke alpha, and kind 2 passes the progress to a supplied function. Only
 * changes made by the user act, so progress set from code writes no preferences and calls no
 * function. Kinds 0 and 1 apply the value to the canvas, save it in the "PlanosAP" preferences,
 * then refresh the stroke controls.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;

import app.ui3.DrawingScreenBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    /**
     * Use only kind 0 or 1 here. Any other value falls to the default branch, where casting the
     * activity to Lambda fails.
     */
    public SeekBarListener(PlanoEditorActivity planoEditorActivity, int i) {
        this.kind = i;
        this.target = planoEditorActivity;
    }

    private final void ignoreProgress(SeekBar seekBar) {
    }

    private final void ignoreRelease(SeekBar seekBar) {
    }

    private final void ignoreStart(SeekBar seekBar) {
    }

    private final void ignoreStop(SeekBar seekBar) {
    }

    private final void ignoreTouchDown(SeekBar seekBar) {
    }

    private final void ignoreTouchUp(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
        switch (this.kind) {
            case 0:
                PlanoEditorActivity this$0 = (PlanoEditorActivity) this.target;
                if (fromUser) {
                    DrawingScreenBinding drawingScreenBinding = this$0.binding;
                    // The binding is null until it is set up; reaching this point before then
                    // throws instead of drawing.
                    if (drawingScreenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The raw progress becomes the width in pixels, so progress 6 gives 6.0 px,
                    // and that same float is stored.
                    float f = p;
                    ((PlanoCanvasView) drawingScreenBinding.dividerA0).setGrosorVisualPx(f);
                    Intrinsics.checkNotNullParameter(this$0, "context");
                    SharedPreferences sharedPreferences = this$0.getSharedPreferences("PlanosAP", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putFloat("pref_trazo_grosor_visual_px", f);
                    // apply writes the preference asynchronously, so dragging does not block the
                    // UI thread on disk writes.
                    editor.apply();
                    this$0.updateStrokeControls();
                    return;
                }
                return;
            case 1:
                PlanoEditorActivity this$02 = (PlanoEditorActivity) this.target;
                if (fromUser) {
                    // progress 0..100 maps to alpha 255..0
                    int alpha = nd.d_2.i(255 - ((int) (p * 2.55f)), 0, 255);
                    DrawingScreenBinding drawingScreenBinding2 = this$02.binding;
                    if (drawingScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PlanoCanvasView) drawingScreenBinding2.dividerA0).setTrazoAlfaVisual(alpha);
                    Intrinsics.checkNotNullParameter(this$02, "context");
                    SharedPreferences sharedPreferences2 = this$02.getSharedPreferences("PlanosAP", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                    // The alpha is stored as an int under its own key, separate from the width.
                    editor2.putInt("pref_trazo_alfa", alpha);
                    editor2.apply();
                    this$02.updateStrokeControls();
                    return;
                }
                return;
            default:
                if (fromUser) {
                    ((Function1) (Lambda) this.target).invoke(Integer.valueOf(p));
                    return;
                }
                return;
        }
    }

    /**
     * The function must be a Kotlin Lambda instance, or this cast fails.
     */
    public SeekBarListener(Function1 onProgress) {
        this.kind = 2;
        this.target = (Lambda) onProgress;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar s) {
        // Nothing happens here for any kind; the same holds when tracking stops.
        int i = this.kind;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar s) {
        int i = this.kind;
    }
}
