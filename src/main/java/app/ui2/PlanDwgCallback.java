/*
 * Two-argument callback for VisorPlanosDwgActivity with two modes chosen by kind. Kind 0 records a
 * selection count and an item kind on the activity and refreshes its hint. Any other kind writes a
 * measurement total into the binding's valueLabelP.
 */
package app.ui2;

import com.example.obbevo.VisorPlanosDwgActivity;

import app.ui3.DrawingScreenBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.Arrays;
import java.util.Locale;

public final class PlanDwgCallback extends Lambda implements Function2 {
    public final int kind;
    public final VisorPlanosDwgActivity activity;

    public PlanDwgCallback(VisorPlanosDwgActivity visorPlanosDwgActivity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = visorPlanosDwgActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                int intValue = ((Number) first).intValue();
                int intValue2 = ((Number) second).intValue();
                VisorPlanosDwgActivity visorPlanosDwgActivity = this.activity;
                // Both fields are set before updateHintText, so the hint is computed from the new
                // pair.
                visorPlanosDwgActivity.selectionCount = intValue;
                visorPlanosDwgActivity.selectedItemKind = intValue2;
                visorPlanosDwgActivity.updateHintText();
                return Unit.INSTANCE;
            default:
                int intValue3 = ((Number) first).intValue();
                double doubleValue = ((Number) second).doubleValue();
                DrawingScreenBinding binding = this.activity.binding;
                // The binding is read at call time; if it is null the call throws naming "binding"
                // rather than skipping the update.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (intValue3 == 0) {
                    binding.valueLabelP.setText("Toca y arrastra para medir");
                    return Unit.INSTANCE;
                } else {
                    // The total has two decimals in the es-MX locale, so 3.5 is shown as "Total:
                    // 3.50 m".
                    binding.valueLabelP.setText("Total: " + String.format(new Locale("es", "MX"), "%.2f m", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue)}, 1)));
                    return Unit.INSTANCE;
                }
        }
    }
}
