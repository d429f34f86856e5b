package app.ui2;

import android.content.DialogInterface;

import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;

import app.ui3.DrawingScreenBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismiss listener with two behaviours chosen by kind. Kind 0 expects a SetFlagAndRunLambda
 * target, and any other kind expects a PlanoEditorActivity.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SetFlagAndRunLambda) obj).invoke();
                return;
            default:
                PlanoEditorActivity planoEditorActivity = (PlanoEditorActivity) obj;
                Intrinsics.checkNotNullParameter(planoEditorActivity, "this$0");
                DrawingScreenBinding drawingScreenBinding = planoEditorActivity.binding;
                // A binding that was never set ends in an exception, not a silent return.
                if (drawingScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (((PlanoCanvasView) drawingScreenBinding.dividerA0).getModo() == DrawMode.DIBUJAR) {
                    planoEditorActivity.reanudarDibujo();
                    return;
                } else {
                    return;
                }
        }
    }
}
