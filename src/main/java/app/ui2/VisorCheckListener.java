/*
 * Writes a switch's checked state into one display flag of the activity, then calls
 * pushStateToPageView so the page view is updated; every branch ends with that call.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.example.obbevo.VisorDiagramasActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener único para los interruptores de configuración de {@link VisorDiagramasActivity}. El {@link #kind}
 * elige la opción que se actualiza:
 * <ul>
 *   <li>0 — autoHide (valor invertido)</li>
 *   <li>1 — showGrid</li>
 *   <li>2 — showRuler</li>
 *   <li>otro — filled</li>
 * </ul>
 */
public final class VisorCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final VisorDiagramasActivity activity;

    /**
     * The kind is final, so an instance writes the same flag for its whole life, and each switch
     * needs its own instance.
     */
    public VisorCheckListener(VisorDiagramasActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (kind) {
            case 0:
                VisorDiagramasActivity this$0 = activity;
                int i = VisorDiagramasActivity.S1;
                // checkNotNullParameter throws if the stored activity is null, before any flag is
                // written.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Checking the switch sets autoHide to false and unchecking sets it to true,
                // whereas the other branches copy the state as it is.
                this$0.autoHide = !z;
                this$0.pushStateToPageView();
                return;
            case 1:
                VisorDiagramasActivity this$02 = activity;
                int i2 = VisorDiagramasActivity.S1;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.showGrid = z;
                this$02.pushStateToPageView();
                return;
            case 2:
                VisorDiagramasActivity this$03 = activity;
                int i3 = VisorDiagramasActivity.S1;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.showRuler = z;
                this$03.pushStateToPageView();
                return;
            default:
                VisorDiagramasActivity this$04 = activity;
                int i4 = VisorDiagramasActivity.S1;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Any kind other than 0, 1 or 2 lands here and sets filled.
                this$04.filled = z;
                this$04.pushStateToPageView();
                return;
        }
    }
}
