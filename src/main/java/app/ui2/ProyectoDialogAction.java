/*
 * Builds and shows one SheetDialog for a ProyectoEnCurso when invoked, with accion picking which
 * sheet and every case returning Unit. Case 0 collects evidence: up to three photos plus an
 * optional note. Case 1 asks whether the user was hired for the project, and any other value asks
 * whether to cancel it. The buttons hand the project and the anchor view to ProyectoEstadoAction
 * or ObbevoActionHandler, and those classes carry out the chosen action.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.http.DispatchLambda;
import com.example.obbevo.ProyectoEnCurso;
import com.example.obbevo.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ProyectoDialogAction extends Lambda implements Function0 {
    /**
     * 0 is the evidence sheet, 1 is the hiring confirmation, and any other value is the cancel
     * confirmation.
     */
    public final int accion;
    public final Context contexto;
    public final ProyectoEnCurso proyecto;
    public final View ancla;

    public ProyectoDialogAction(Context context, ProyectoEnCurso proyectoEnCurso, View view, int i) {
        super(0);
        this.accion = i;
        this.contexto = context;
        this.proyecto = proyectoEnCurso;
        this.ancla = view;
    }

    @Override
    public final Object invoke() {
        final Context context = this.contexto;
        final ProyectoEnCurso proyectoEnCurso = this.proyecto;
        final View view = this.ancla;

        switch (this.accion) {
            case 0: {
                Intrinsics.checkNotNullParameter(proyectoEnCurso, "p");
                Intrinsics.checkNotNullParameter(view, "ancla");
                // The shared cache object is passed on to the photo-picking action.
                DispatchLambda cacheStore = (DispatchLambda) ObbevoHelpers.cacheStore;
                // One photo list is shared by the add-photos and send-evidence buttons, so sending
                // sees every photo added before it.
                final ArrayList fotos = new ArrayList();
                // The Ref lets both button actions reach the sheet. It is filled below before any
                // button is added.
                final Ref.ObjectRef holder = new Ref.ObjectRef();
                float density = context.getResources().getDisplayMetrics().density;
                final LinearLayout tira = new LinearLayout(context);
                tira.setOrientation(LinearLayout.HORIZONTAL);
                final TextView countLabel = new TextView(context);
                countLabel.setTextColor(Color.parseColor("#A9B8C6"));
                countLabel.setTextSize(12.0f);
                // The label starts at zero to match the empty photo list. PhotoLimitAction
                // receives the label and the thumbnail strip to update them.
                countLabel.setText("0 de 3 fotos");
                LinearLayout contenido = new LinearLayout(context);
                contenido.setOrientation(LinearLayout.VERTICAL);
                contenido.addView(countLabel);
                contenido.addView(tira);
                SheetDialog hojaNueva = new SheetDialog(context);
                hojaNueva.setIcon(R.drawable.ic_nav_trabajos);
                hojaNueva.setTitle("Evidencia");
                hojaNueva.setMessage("Sube hasta 3 fotos (del trabajo hecho, un comprobante de pago, el problema…). Solo las verá el administrador; nunca se publican.");
                hojaNueva.addContentView(contenido);
                holder.element = hojaNueva;
                EditText editText = hojaNueva.addInputField("Algo que quieras agregar (opcional)", 500, true);
                Object hojaGuardada = holder.element;
                // The holder was filled just above, so this check cannot fail at this point.
                if (hojaGuardada == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hoja");
                    throw null;
                }
                // Setting holder.element and then reading it back yields the same sheet as
                // hojaNueva.
                SheetDialog hoja = (SheetDialog) hojaGuardada;
                hoja.addToneButton("Agregar fotos", ButtonTone.CYAN, false, new PhotoLimitAction(cacheStore, holder, fotos, context, countLabel, tira, density));
                // The send action receives the note field, the photo list, the sheet holder, the
                // project and the anchor, with selector 5.
                hoja.addToneButton("Enviar evidencia", ButtonTone.VERDE, false, new ObbevoActionHandler(editText, fotos, holder, proyectoEnCurso, view, 5));
                SheetDialog.addDismissButton(hoja, "Cancelar", null, 2);
                hoja.show();
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(proyectoEnCurso, "p");
                Intrinsics.checkNotNullParameter(view, "ancla");
                final SheetDialog sheetDialog = new SheetDialog(context);
                sheetDialog.setIcon(R.drawable.ic_nav_trabajos);
                sheetDialog.setTitle("¿Te contrataron para este trabajo?");
                sheetDialog.setMessage("\"" + proyectoEnCurso.getTitulo() + "\"\n\nSi confirmas, el proyecto queda en curso para los dos.");
                // Selector 1 confirms the hiring and selector 2 rejects it, both for the same
                // project and anchor.
                sheetDialog.addToneButton("Sí, me contrataron", ButtonTone.VERDE, true, new ProyectoEstadoAction(proyectoEnCurso, view, 1));
                sheetDialog.addToneButton("No fue así", ButtonTone.ROJO, true, new ProyectoEstadoAction(proyectoEnCurso, view, 2));
                SheetDialog.addDismissButton(sheetDialog, "Decidir después", null, 2);
                sheetDialog.show();
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(proyectoEnCurso, "p");
                Intrinsics.checkNotNullParameter(view, "ancla");
                final SheetDialog sheetDialog = new SheetDialog(context);
                sheetDialog.setTitle("¿Cancelar este proyecto?");
                sheetDialog.setMessage("La otra persona todavía no lo confirma. Si lo cancelas, no cuenta para nadie.");
                // Selector 0 of ProyectoEstadoAction performs the cancellation.
                sheetDialog.addToneButton("Sí, cancelar", ButtonTone.ROJO, true, new ProyectoEstadoAction(proyectoEnCurso, view, 0));
                SheetDialog.addDismissButton(sheetDialog, "Volver", null, 2);
                sheetDialog.show();
                return Unit.INSTANCE;
            }
        }
    }
}
