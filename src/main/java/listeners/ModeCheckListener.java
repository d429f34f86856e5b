/*
 * Shows or hides parts of a screen when a check button changes, picking the screen by the kind
 * fixed at construction. One instance serves one button, and target holds the screen whose binding
 * is changed.
 */
package listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.example.obbevo.CalcVideoActivity;

/** Check listeners merged by kind. 2: the video calculator's mixed-cameras switch shows the groups. */
public final class ModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public ModeCheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Other kinds fall through with no effect. Kind 2 needs a CalcVideoActivity target, or the
        // cast throws ClassCastException.
        if (this.kind == 2) {
            CalcVideoActivity activity = (CalcVideoActivity) this.target;
            // The main configuration becomes "Tipo 1" beside the added groups.
            activity.binding.layoutGruposMixtos.setVisibility(checked ? View.VISIBLE : View.GONE);
            activity.binding.tvEtiquetaTipo1.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }
}
