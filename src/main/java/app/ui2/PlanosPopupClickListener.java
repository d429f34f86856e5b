/*
 * Handles clicks on the plan list's popup menu, and every kind starts by dismissing the popup.
 * Kind 0 switches the activity into selection mode. Kind 1 opens a single-choice sort dialog whose
 * checked row comes from orden_planos_lista in the PlanosAP preferences. Any other kind shows a
 * help text with a single acknowledge button.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupWindow;

import com.example.obbevo.PlanosListaActivity;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

public final class PlanosPopupClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                int flag = PlanosListaActivity.DEFAULT_FLAG;
                PopupWindow popup = this.popup;
                Intrinsics.checkNotNullParameter(popup, "$popup");
                PlanosListaActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                popup.dismiss();
                activity.setSelectionMode(true);
                return;
            }
            case 1: {
                int flag = PlanosListaActivity.DEFAULT_FLAG;
                PopupWindow popup = this.popup;
                popup.dismiss();
                PlanosListaActivity activity = this.activity;
                // Row positions matter: seleccionInicial is used directly as the checked index in
                // this array.
                String[] opciones = {"Fecha de creación", "Fecha de modificación", "Nombre (A a la Z)", "Nombre (Z a la A)"};
                // Mode 0 is MODE_PRIVATE, so the preferences file belongs to this app alone.
                SharedPreferences sp = activity.getSharedPreferences("PlanosAP", 0);
                String valorActual = sp.getString("orden_planos_lista", "fecha_modificacion");
                // getString can still return null when null was stored under the key, so the
                // default is applied again.
                if (valorActual == null) {
                    valorActual = "fecha_modificacion";
                }
                int seleccionInicial = qb.g_2.d0(valorActual, activity.SORT_OPTIONS);
                // A value not found in sortOptions (negative result) falls back to modification date.
                if (seleccionInicial < 0) {
                    // Row 1 is "Fecha de modificación", matching the "fecha_modificacion" default
                    // used when nothing is saved.
                    seleccionInicial = 1;
                }
                // The selection lives in an IntRef shared by the list's DialogClickHandler and the
                // Aplicar listener. Whatever row is current when Aplicar is pressed is what that
                // listener receives.
                IntRef seleccion = new IntRef();
                seleccion.element = seleccionInicial;
                h7.b_2 materialAlertDialogBuilder = new h7.b_2(activity);
                ((h.b_2) materialAlertDialogBuilder.c).d = "Ordenar por";
                DialogClickHandler handler = new DialogClickHandler(seleccion, 2);
                // Single-choice list of sort options.
                ((h.b_2) materialAlertDialogBuilder.c).o = opciones;
                ((h.b_2) materialAlertDialogBuilder.c).q = handler;
                ((h.b_2) materialAlertDialogBuilder.c).t = seleccionInicial;
                ((h.b_2) materialAlertDialogBuilder.c).s = true;
                materialAlertDialogBuilder.p("Aplicar", new DialogClickListener(7, activity, seleccion));
                // A null listener means Cancelar only closes the dialog, leaving the saved order
                // unchanged.
                materialAlertDialogBuilder.o("Cancelar", null);
                materialAlertDialogBuilder.l();
                return;
            }
            default: {
                int flag = PlanosListaActivity.DEFAULT_FLAG;
                this.popup.dismiss();
                h7.b_2 materialAlertDialogBuilder2 = new h7.b_2(this.activity);
                ((h.b_2) materialAlertDialogBuilder2.c).d = "Asistente de Diseño WiFi";
                ((h.b_2) materialAlertDialogBuilder2.c).f = "Sube una foto o un PDF de tu plano, calibra la escala, y traza los muros marcando cada tipo con su propio color en Materiales. Al terminar, comparte el plano anotado en PDF — con sugerencia automática de puntos de acceso (AP) y mapa de cobertura.";
                materialAlertDialogBuilder2.p("Entendido", null);
                materialAlertDialogBuilder2.l();
                return;
            }
        }
    }

    public final int kind;
    public final PopupWindow popup;
    public final PlanosListaActivity activity;

    public PlanosPopupClickListener(PopupWindow popupWindow, PlanosListaActivity planosListaActivity, int i) {
        this.kind = i;
        this.popup = popupWindow;
        this.activity = planosListaActivity;
    }
}
