/*
 * Applies one of four edits to an Opening from its editing sheet, chosen by type: widen, narrow,
 * cycle the state, or cycle the style. Every branch first calls beforeOpeningEdit with the shared
 * editFlag, then changes the Opening in place, rewrites the sheet's message from describeOpening
 * and redraws the plan. The hojaRef and editFlag refs are shared with the code that built the
 * sheet.
 */
package app.ui2;

import com.example.obbevo.PlanoEditorActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PlanoEditorAction2 extends Lambda implements Function0 {
    public final int type;
    public final Opening opening;
    /**
     * Read at invoke time rather than at construction, so the sheet may be stored in it after this
     * action is created, but it must be set before the action runs.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef hojaRef;
    public final PlanoEditorActivity activity;
    public final kotlin.jvm.internal.Ref.BooleanRef editFlag;

    public PlanoEditorAction2(Opening opening, kotlin.jvm.internal.Ref.ObjectRef hojaRef, PlanoEditorActivity planoEditorActivity, kotlin.jvm.internal.Ref.BooleanRef editFlag, int type) {
        super(0);
        this.type = type;
        this.opening = opening;
        this.hojaRef = hojaRef;
        this.activity = planoEditorActivity;
        this.editFlag = editFlag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                PlanoEditorActivity planoEditorActivity = this.activity;
                PlanoEditorActivity.beforeOpeningEdit(this.editFlag, planoEditorActivity);
                Opening opening = this.opening;
                // Widens by 0.1 up to 4.0. Example: 3.95 becomes min(4.0, 4.05) = 4.0, so repeated
                // taps stop at the cap. Steps of 0.1 in double arithmetic can leave values such as
                // 1.2000000000000002.
                opening.widthM = Math.min(4.0d, opening.widthM + 0.1d);
                kotlin.jvm.internal.Ref.ObjectRef hojaRef = this.hojaRef;
                SheetDialog hoja = (SheetDialog) hojaRef.element;
                if (hoja != null) {
                    hoja.setMessage(PlanoEditorActivity.describeOpening(opening));
                    planoEditorActivity.redraw();
                    return unit;
                }
                // Reached only when hoja was never set. By then the opening has already changed,
                // but neither the sheet nor the plan is refreshed.
                Intrinsics.throwUninitializedPropertyAccessException("hoja");
                throw null;
            }
            case 1: {
                PlanoEditorActivity planoEditorActivity = this.activity;
                PlanoEditorActivity.beforeOpeningEdit(this.editFlag, planoEditorActivity);
                Opening opening = this.opening;
                // Narrows by 0.1 down to 0.4. Example: 0.45 becomes max(0.4, 0.35) = 0.4.
                opening.widthM = Math.max(0.4d, opening.widthM - 0.1d);
                kotlin.jvm.internal.Ref.ObjectRef hojaRef = this.hojaRef;
                SheetDialog hoja = (SheetDialog) hojaRef.element;
                if (hoja != null) {
                    hoja.setMessage(PlanoEditorActivity.describeOpening(opening));
                    planoEditorActivity.redraw();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("hoja");
                throw null;
            }
            case 2: {
                PlanoEditorActivity planoEditorActivity = this.activity;
                PlanoEditorActivity.beforeOpeningEdit(this.editFlag, planoEditorActivity);
                Opening opening = this.opening;
                String state = opening.state;
                String newState;
                // cerrada -> adentro, sin_hoja -> cerrada, anything else -> sin_hoja
                if (Intrinsics.areEqual(state, "cerrada")) {
                    newState = "adentro";
                } else if (!Intrinsics.areEqual(state, "sin_hoja")) {
                    newState = "sin_hoja";
                } else {
                    newState = "cerrada";
                }
                opening.state = newState;
                kotlin.jvm.internal.Ref.ObjectRef hojaRef = this.hojaRef;
                SheetDialog hoja = (SheetDialog) hojaRef.element;
                if (hoja != null) {
                    hoja.setMessage(PlanoEditorActivity.describeOpening(opening));
                    planoEditorActivity.redraw();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("hoja");
                throw null;
            }
            default: {
                PlanoEditorActivity planoEditorActivity = this.activity;
                PlanoEditorActivity.beforeOpeningEdit(this.editFlag, planoEditorActivity);
                Opening opening = this.opening;
                String style = opening.style;
                // simple becomes doble, doble becomes corrediza, and corrediza or any other value
                // becomes simple.
                opening.style = Intrinsics.areEqual(style, "simple") ? "doble" : Intrinsics.areEqual(style, "doble") ? "corrediza" : "simple";
                // A sliding door cannot open outwards
                if (opening.style.equals("corrediza") && Intrinsics.areEqual(opening.state, "afuera")) {
                    opening.state = "adentro";
                }
                kotlin.jvm.internal.Ref.ObjectRef hojaRef = this.hojaRef;
                SheetDialog hoja = (SheetDialog) hojaRef.element;
                if (hoja != null) {
                    hoja.setMessage(PlanoEditorActivity.describeOpening(opening));
                    planoEditorActivity.redraw();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("hoja");
                throw null;
            }
        }
    }
}
