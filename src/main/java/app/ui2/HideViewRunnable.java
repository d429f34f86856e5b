/*
 * Removes a temporary notice from the plan canvas in two steps selected by kind. Kind 0 fades the
 * TextView out over 250 ms. When the fade ends, a kind-1 instance removes the notice from the
 * canvas container and clears the activity's currentHintView if it still points at that notice.
 */
package app.ui2;

import android.widget.TextView;

import app.ui3.DrawingScreenBinding;
import com.example.obbevo.VisorPlanosDwgActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewRunnable implements java.lang.Runnable {
    public final int kind;
    public final TextView notice;
    public final VisorPlanosDwgActivity activity;

    /**
     * Parameter order selects the step: passing the notice first gives kind 0, the fade.
     */
    public HideViewRunnable(TextView aviso, VisorPlanosDwgActivity visorPlanosDwgActivity) {
        this.kind = 0;
        this.notice = aviso;
        this.activity = visorPlanosDwgActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TextView aviso = this.notice;
                VisorPlanosDwgActivity this$0 = this.activity;
                int i = VisorPlanosDwgActivity.baseValue;
                // The end action is built with the activity first, so it runs the removal branch
                // only after the animation finishes.
                aviso.animate().alpha(0.0f).setDuration(250L).withEndAction(new HideViewRunnable(this$0, aviso)).start();
                return;
            default:
                VisorPlanosDwgActivity this$02 = this.activity;
                TextView aviso2 = this.notice;
                int i2 = VisorPlanosDwgActivity.baseValue;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(aviso2, "$aviso");
                DrawingScreenBinding drawingScreenBinding = this$02.binding;
                if (drawingScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((android.view.ViewGroup) drawingScreenBinding.canvasContainer).removeView(aviso2);
                // The hint field is cleared only when it is this notice, so a newer hint shown
                // during the fade stays referenced.
                if (this$02.currentHintView == aviso2) {
                    this$02.currentHintView = null;
                    return;
                }
                return;
        }
    }

    /**
     * Passing the activity first gives kind 1, the removal step.
     */
    public HideViewRunnable(VisorPlanosDwgActivity visorPlanosDwgActivity, TextView textView) {
        this.kind = 1;
        this.activity = visorPlanosDwgActivity;
        this.notice = textView;
    }
}
