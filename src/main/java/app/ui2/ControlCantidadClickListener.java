/*
 * Handles clicks on quantity controls and a panel toggle, choosing the action by modo. Mode 0
 * lowers the number in the binding's divider field by one, mode 1 raises it by one, and any other
 * value shows or hides rightPanel. The one-argument constructor always uses the toggle. The
 * three-argument one takes the mode from its last parameter and does not keep the fragment.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.obbevo.CotizacionFragment;

import app.ui3.LightingViews;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ControlCantidadClickListener implements View.OnClickListener {

    public final int modo;
    public final LightingViews binding;

    public ControlCantidadClickListener(LightingViews lightingViews) {
        this.modo = 2;
        this.binding = lightingViews;
    }

    public ControlCantidadClickListener(LightingViews lightingViews, CotizacionFragment cotizacionFragment, int i) {
        this.modo = i;
        this.binding = lightingViews;
    }

    @Override
    public final void onClick(View view) {
        switch (this.modo) {
            case 0:
                EditText editText = (EditText) this.binding.divider;
                Double dParseDoubleOrNull = StringsKt.toDoubleOrNull(editText.getText().toString());
                // Text that can't be parsed counts as 1, and the result never drops below 1. For
                // example, "3.5" becomes 2.5, "1" stays 1 because max(1, 0) is 1, and "abc" gives
                // 1.
                editText.setText(CotizacionFragment.formatCantidad(Math.max(1.0d, (dParseDoubleOrNull != null ? dParseDoubleOrNull.doubleValue() : 1.0d) - 1)));
                break;
            case 1:
                EditText editText2 = (EditText) this.binding.divider;
                Double dParseDoubleOrNull2 = StringsKt.toDoubleOrNull(editText2.getText().toString());
                // Text that can't be parsed counts as 0, so "abc" becomes 1 and "2" becomes 3.
                // There is no upper limit.
                editText2.setText(CotizacionFragment.formatCantidad((dParseDoubleOrNull2 != null ? dParseDoubleOrNull2.doubleValue() : 0.0d) + 1));
                break;
            default:
                LightingViews lightingViews = this.binding;
                Intrinsics.checkNotNullParameter(lightingViews, "$h");
                LinearLayout linearLayout = (LinearLayout) lightingViews.rightPanel;
                // Toggles between VISIBLE and GONE. A panel that is INVISIBLE becomes
                // visible.
                linearLayout.setVisibility(linearLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
