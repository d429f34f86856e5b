/*
 * Sends a two-argument callback to one of four unrelated handlers chosen by modo, using the
 * contexto and dato captured at construction. Mode 0 contacts through ActivityUtils with a phone
 * string. Mode 1 applies a wall material and thickness to an editor, redraws it and runs a
 * follow-up action. Mode 2 shows a success or failure snackbar. Any other mode stores project
 * statistics in ThirdFragment and refreshes its compliance view. Every branch returns Unit.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.R;
import com.example.obbevo.ObbevoJob;
import com.example.obbevo.ThirdFragment;

import app.ui3.ThirdBinding;
import app.ui.ActionLambda;
import eg.StringConcat;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The types of contexto and dato depend on modo. 0 expects JobCardViewHolder and ObbevoJob, 1
 * PlanoEditorActivity and ActionLambda, 2 View and BasicProfile, and any other value ThirdFragment
 * and List. A mismatch throws ClassCastException.
 */
public final class ManejadorEventos extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final int modo;
    public final Object contexto;
    public final Object dato;

    public ManejadorEventos(int i, Object obj, Object obj2) {
        super(2);
        this.modo = i;
        this.contexto = obj;
        this.dato = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (modo) {
            case 0:
                String str = (String) obj;
                String str2 = (String) obj2;
                Intrinsics.checkNotNullParameter(str, "telefono");
                Intrinsics.checkNotNullParameter(str2, "<anonymous parameter 1>");
                // The context is taken from the view holder. A null context fails the check on the
                // next line before any contact attempt.
                Context context = ((JobCardViewHolder) contexto).a.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ActivityUtils.contactAdvertiser(context, (ObbevoJob) dato, str);
                return kotlin.Unit.INSTANCE;
            case 1:
                WallMaterial wallMaterial = (WallMaterial) obj;
                // The thickness may arrive as any Number and is read as a double, so an Integer 12
                // becomes 12.0.
                double thicknessCm = ((Number) obj2).doubleValue();
                Intrinsics.checkNotNullParameter(wallMaterial, "material");
                PlanoEditorActivity editor = (PlanoEditorActivity) contexto;
                PlanoEditorActivity.aplicarMaterial(editor, wallMaterial, thicknessCm);
                // The order is fixed: the material is applied first, the plan is refreshed next,
                // and the follow-up action runs only after the refresh.
                editor.actualizarPlano();
                ((ActionLambda) dato).invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str3 = (String) obj2;
                View btnEnviarPublicacion = (View) contexto;
                String message = StringConcat.concat("Listo. Esperando que ", ((BasicProfile) dato).nombre, " confirme.");
                // When the flag is true, a green message names the other profile. When it is
                // false, a red message points to "Cerrar publicación" for a retry.
                ObbevoHelpers.showSnackbar(btnEnviarPublicacion, !booleanValue ? "No se pudo crear el proyecto. Intenta de nuevo desde \"Cerrar publicación\"." : message, booleanValue ? ButtonTone.VERDE : ButtonTone.ROJO);
                return kotlin.Unit.INSTANCE;
            default:
                EstadisticasProyectos otroCumplimiento = (EstadisticasProyectos) obj;
                EstadisticasProyectos propioCumplimiento = (EstadisticasProyectos) obj2;
                Intrinsics.checkNotNullParameter(otroCumplimiento, "comoTecnico");
                Intrinsics.checkNotNullParameter(propioCumplimiento, "comoEmpleador");
                ThirdFragment thirdFragment = (ThirdFragment) contexto;
                // Without a binding, nothing is stored and nothing is redrawn, so the statistics
                // are dropped for this call.
                if (thirdFragment._binding != null) {
                    thirdFragment.otherCumplimiento = otroCumplimiento;
                    thirdFragment.ownCumplimiento = propioCumplimiento;
                    // This is true only when the other side has no total and nothing in progress
                    // while the own side has either one. For example, other total 0 and enCurso 0
                    // with own total 3 selects btnCumpEmpleador. Every other case selects
                    // btnCumpTecnico.
                    boolean z = otroCumplimiento.total() <= 0 && otroCumplimiento.enCurso <= 0 && (propioCumplimiento.total() > 0 || propioCumplimiento.enCurso > 0);
                    ThirdBinding thirdBinding = thirdFragment._binding;
                    Intrinsics.checkNotNull(thirdBinding);
                    LinearLayout layoutCumplimientoPrincipal = thirdBinding.layoutCumplimientoPrincipal;
                    ThirdBinding thirdBinding2 = thirdFragment._binding;
                    Intrinsics.checkNotNull(thirdBinding2);
                    ActivityUtils.seleccionarBoton(layoutCumplimientoPrincipal, thirdBinding2.grupoBotonesCumplimiento, (List) dato, z ? R.id.btnCumpEmpleador : R.id.btnCumpTecnico);
                    // Receives the same flag that chose the button, so the highlighted button and
                    // the refreshed content agree.
                    thirdFragment.updateCumplimientoUi(z);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
