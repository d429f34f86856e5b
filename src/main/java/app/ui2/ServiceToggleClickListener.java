/*
 * Handles a tap by writing a boolean held in a shared BooleanRef, false for mode 0 and true for
 * any other mode, then redraws through CotizacionFragment.refrescarHoja with the stored views, two
 * indexes and fragment.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.CotizacionFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import app.ui3.LightingViews;

public final class ServiceToggleClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * A reference cell rather than a plain boolean, so the value written on click is seen by
     * refrescarHoja and by any other holder of the same BooleanRef.
     */
    public final BooleanRef service;
    public final LightingViews holder;
    public final int primaryIndex;
    public final int secondaryIndex;
    public final CotizacionFragment fragment;

    public ServiceToggleClickListener(BooleanRef service, LightingViews holder, int primaryIndex, int secondaryIndex, CotizacionFragment fragment, int mode) {
        this.mode = mode;
        this.service = service;
        this.holder = holder;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BooleanRef soloServicio = this.service;
                // These checks run on every click and throw if a captured value is null.
                Intrinsics.checkNotNullParameter(soloServicio, "$soloServicio");
                LightingViews h = this.holder;
                Intrinsics.checkNotNullParameter(h, "$h");
                CotizacionFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The flag is set before refrescarHoja runs, so the redraw reads the new value.
                soloServicio.element = false;
                CotizacionFragment.refrescarHoja(h, soloServicio, this.primaryIndex, this.secondaryIndex, this$0);
                break;
            default:
                BooleanRef soloServicio2 = this.service;
                Intrinsics.checkNotNullParameter(soloServicio2, "$soloServicio");
                LightingViews h2 = this.holder;
                Intrinsics.checkNotNullParameter(h2, "$h");
                CotizacionFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                soloServicio2.element = true;
                CotizacionFragment.refrescarHoja(h2, soloServicio2, this.primaryIndex, this.secondaryIndex, this$02);
                break;
        }
    }
}
