/*
 * Records the chosen frequency for a pair of buttons. A click stores '2.4GHz' or '5GHz' in a
 * shared holder and has PlanoEditorActivity.refreshFrequencyButtons restyle both buttons from it.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.PlanoEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FrequencyClickListener implements View.OnClickListener {
    /**
     * 0 selects '2.4GHz'; any other value selects '5GHz'.
     */
    public final int action;
    /**
     * These are shared Ref.ObjectRef holders, so writing element here changes what every other
     * holder of the same reference reads; that is how the choice leaves this listener.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $frecuenciaSeleccionada;
    public final kotlin.jvm.internal.Ref.ObjectRef $btn24;
    public final kotlin.jvm.internal.Ref.ObjectRef $btn5;

    public FrequencyClickListener(kotlin.jvm.internal.Ref.ObjectRef mutableHolder, kotlin.jvm.internal.Ref.ObjectRef mutableHolder2, kotlin.jvm.internal.Ref.ObjectRef mutableHolder3, int i) {
        this.action = i;
        this.$frecuenciaSeleccionada = mutableHolder;
        this.$btn24 = mutableHolder2;
        this.$btn5 = mutableHolder3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        kotlin.jvm.internal.Ref.ObjectRef mutableHolder = this.$btn5;
        kotlin.jvm.internal.Ref.ObjectRef mutableHolder2 = this.$btn24;
        kotlin.jvm.internal.Ref.ObjectRef mutableHolder3 = this.$frecuenciaSeleccionada;
        switch (i) {
            case 0:
                int i2 = PlanoEditorActivity.$stable;
                Intrinsics.checkNotNullParameter(mutableHolder3, "$frecuenciaSeleccionada");
                Intrinsics.checkNotNullParameter(mutableHolder2, "$btn24");
                Intrinsics.checkNotNullParameter(mutableHolder, "$btn5");
                // The holder is updated before the refresh so the buttons are styled from the new
                // choice rather than the previous one.
                mutableHolder3.element = "2.4GHz";
                PlanoEditorActivity.refreshFrequencyButtons(mutableHolder3, mutableHolder2, mutableHolder);
                return;
            default:
                int i3 = PlanoEditorActivity.$stable;
                Intrinsics.checkNotNullParameter(mutableHolder3, "$frecuenciaSeleccionada");
                Intrinsics.checkNotNullParameter(mutableHolder2, "$btn24");
                Intrinsics.checkNotNullParameter(mutableHolder, "$btn5");
                mutableHolder3.element = "5GHz";
                PlanoEditorActivity.refreshFrequencyButtons(mutableHolder3, mutableHolder2, mutableHolder);
                return;
        }
    }
}
