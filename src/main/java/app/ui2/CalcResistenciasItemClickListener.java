/*
 * Refreshes CalcResistenciasActivity's colour previews whenever an item is picked in one of the
 * lists this listener is attached to. The action code fixed at construction only tells instances
 * apart, because every branch makes the same call.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import com.example.obbevo.CalcResistenciasActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CalcResistenciasItemClickListener implements AdapterView.OnItemClickListener {
    public final int action;
    public final CalcResistenciasActivity activity;

    public CalcResistenciasItemClickListener(CalcResistenciasActivity calcResistenciasActivity, int action) {
        this.action = action;
        this.activity = calcResistenciasActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Cases 0 to 3 and the default branch for any other code behave identically. The clicked
        // position and id are not passed on, so the activity has to read the selections from its
        // own widgets.
        switch (this.action) {
            case 0: {
                CalcResistenciasActivity calcResistenciasActivity = this.activity;
                int zeroValue = CalcResistenciasActivity.ZERO_VALUE;
                // Throws if this listener was built with a null activity, before
                // updateColorPreviews is called.
                Intrinsics.checkNotNullParameter(calcResistenciasActivity, "this$0");
                calcResistenciasActivity.updateColorPreviews();
                return;
            }
            case 1: {
                CalcResistenciasActivity calcResistenciasActivity2 = this.activity;
                int zeroValue = CalcResistenciasActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(calcResistenciasActivity2, "this$0");
                calcResistenciasActivity2.updateColorPreviews();
                return;
            }
            case 2: {
                CalcResistenciasActivity calcResistenciasActivity3 = this.activity;
                int zeroValue = CalcResistenciasActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(calcResistenciasActivity3, "this$0");
                calcResistenciasActivity3.updateColorPreviews();
                return;
            }
            case 3: {
                CalcResistenciasActivity calcResistenciasActivity4 = this.activity;
                int zeroValue = CalcResistenciasActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(calcResistenciasActivity4, "this$0");
                calcResistenciasActivity4.updateColorPreviews();
                return;
            }
            default: {
                CalcResistenciasActivity calcResistenciasActivity5 = this.activity;
                int zeroValue = CalcResistenciasActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(calcResistenciasActivity5, "this$0");
                calcResistenciasActivity5.updateColorPreviews();
                return;
            }
        }
    }
}
