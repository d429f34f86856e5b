/*
 * Handles selection changes in CalcCaidaTensionActivity, and kind decides which selector it
 * serves; each call receives the checked button id. Kind 0 handles a system change: it rewrites
 * the power-factor and grouped-conductor fields to the three-phase defaults or to the others, but
 * only while they still hold a default. Any other kind tells the activity whether copper is
 * checked, so it refills its conductor spinner. Both paths read the activity's input fields
 * directly, so those fields must be assigned before any selection fires.
 */
package app.ui2;

import android.widget.EditText;
import android.widget.TextView;

import com.example.obbevo.CalcCaidaTensionActivity;
import com.example.obbevo.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * kind 0: al cambiar el sistema ajusta los valores por defecto del factor de
 * potencia y de los conductores agrupados; otro: al cambiar el material
 * rellena el selector de conductores.
 */
public final class CalcCaidaTensionListener extends Lambda implements Function1 {

    public final int kind;
    public final CalcCaidaTensionActivity activity;

    public CalcCaidaTensionListener(CalcCaidaTensionActivity calcCaidaTensionActivity, int i) {
        // Arity one for the Kotlin Lambda base, matching the single id argument.
        super(1);
        this.kind = i;
        this.activity = calcCaidaTensionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                EditText editText = this.activity.powerFactorInput;
                // If the activity has not assigned this field yet, the call raises Kotlin's
                // uninitialized-property exception naming etFactorPotencia. That call always
                // throws, so the following throw is never reached.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etFactorPotencia");
                    throw null;
                }
                String powerFactor = String.valueOf(editText.getText());
                // Only a value still at one of the two defaults is replaced, so a factor the user
                // typed survives a system change. Example: "1" becomes "0.85" when btnSistemaTri
                // is checked, while "0.9" stays as it is.
                if (powerFactor.equals("1") || powerFactor.equals("0.85")) {
                    TextView powerFactorView = this.activity.powerFactorInput;
                    if (powerFactorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etFactorPotencia");
                        throw null;
                    }
                    powerFactorView.setText(intValue == R.id.btnSistemaTri ? "0.85" : "1");
                }
                EditText editText2 = this.activity.groupedConductorsInput;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etConductoresAgrupados");
                    throw null;
                }
                String groupedConductors = String.valueOf(editText2.getText());
                // Same rule for grouped conductors. "2" or "3" becomes "3" for btnSistemaTri and
                // "2" for any other id; any other entry is left untouched.
                if (groupedConductors.equals("2") || groupedConductors.equals("3")) {
                    TextView textView = this.activity.groupedConductorsInput;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etConductoresAgrupados");
                        throw null;
                    }
                    textView.setText(intValue == R.id.btnSistemaTri ? "3" : "2");
                }
                return Unit.INSTANCE;
            default:
                int i = CalcCaidaTensionActivity.$stable;
                // The argument is true only for the btnMaterialCobre id; every other checked id
                // counts as not copper.
                this.activity.populateConductorSpinner(((Number) obj).intValue() == R.id.btnMaterialCobre);
                return Unit.INSTANCE;
        }
    }
}
