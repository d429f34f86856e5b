/*
 * One-argument callback for the plan list in which branch picks the action: branch 0 opens the
 * plan in PlanoEditorActivity, branch 1 builds an options dialog for it, and any other branch
 * writes the current selection count into the list screen. Each branch returns Unit.
 */
package app.ui2;

import android.content.Intent;

import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.PlanosListaActivity;

import app.ui3.PlanosListaBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Callbacks of the plan list: open a plan, show its options, or update the selection count.
public final class PlanosListaCallback extends Lambda implements Function1 {
    public final int branch;
    public final PlanosListaActivity activity;

    public PlanosListaCallback(PlanosListaActivity planosListaActivity, int i) {
        super(1);
        this.branch = i;
        this.activity = planosListaActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        PlanosListaActivity activity = this.activity;
        switch (branch) {
            case 0: {
                PlanoProyecto plano = (PlanoProyecto) p0;
                Intrinsics.checkNotNullParameter(plano, "plano");
                String id = plano.planoId;
                int i = PlanosListaActivity.$r8$clinit;
                // The editor receives only the plan id, under the extra key "plano_id", so the
                // receiving activity must read that same key.
                Intent intent = new Intent(activity, PlanoEditorActivity.class);
                intent.putExtra("plano_id", id);
                activity.startActivity(intent);
                return unit;
            }
            case 1: {
                PlanoProyecto plano = (PlanoProyecto) p0;
                Intrinsics.checkNotNullParameter(plano, "plano");
                int i = PlanosListaActivity.$r8$clinit;
                // The labels go to the builder in this order, together with a
                // PlanoListDialogListener built from the activity and this plan; the plan's name
                // is stored on the builder first.
                String[] options = {"Renombrar", "Eliminar"};
                h7.b_2 builder = new h7.b_2(activity);
                String nombre = plano.nombre;
                ((h.b_2) builder.c).d = nombre;
                builder.n((CharSequence[]) options, new PlanoListDialogListener(activity, plano));
                builder.l();
                return unit;
            }
            default: {
                // p0 is read as a Number; for example, 3 shows "3 seleccionado(s)". The binding
                // must be set before this runs or UninitializedPropertyAccessException is thrown.
                int intValue = ((Number) p0).intValue();
                PlanosListaBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvSeleccionados.setText(intValue + " seleccionado(s)");
                return unit;
            }
        }
    }
}
