/*
 * Switches the unit of a plan editor between centimeters and meters. Action 0 selects centimeters
 * and any other value selects meters. The choice lives in a shared BooleanRef, and both button
 * refs are passed on, so one listener per button can update the same state.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.PlanoEditorActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UnitToggleListener implements View.OnClickListener {
    /**
     * Decides which unit the click selects: 0 writes false (centimeters) and anything else writes
     * true (meters).
     */
    public final int action;
    public final Ref.BooleanRef unitInMeters;
    public final Ref.ObjectRef btnCm;
    public final Ref.ObjectRef btnM;

    public UnitToggleListener(Ref.BooleanRef unitInMeters, Ref.ObjectRef btnCm, Ref.ObjectRef btnM, int i) {
        this.action = i;
        this.unitInMeters = unitInMeters;
        this.btnCm = btnCm;
        this.btnM = btnM;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Ref.ObjectRef btnM = this.btnM;
        Ref.ObjectRef btnCm = this.btnCm;
        Ref.BooleanRef unitInMeters = this.unitInMeters;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(unitInMeters, "$unidadEnMetros");
                Intrinsics.checkNotNullParameter(btnCm, "$btnCm");
                Intrinsics.checkNotNullParameter(btnM, "$btnM");
                // The flag is written before updateUnitButtons runs, because that call receives
                // the same ref. Tapping an already-selected unit writes the same value again and
                // still restyles both buttons.
                unitInMeters.element = false;
                PlanoEditorActivity.updateUnitButtons(btnCm, unitInMeters, btnM);
                return;
            default:
                Intrinsics.checkNotNullParameter(unitInMeters, "$unidadEnMetros");
                Intrinsics.checkNotNullParameter(btnCm, "$btnCm");
                Intrinsics.checkNotNullParameter(btnM, "$btnM");
                unitInMeters.element = true;
                PlanoEditorActivity.updateUnitButtons(btnCm, unitInMeters, btnM);
                return;
        }
    }
}
