/*
 * Bundles five no-argument UI actions into one Function0: kind picks the branch, and the four
 * Object slots are cast to whatever types that branch needs. Kind 0 copies edited client data into
 * a quote screen, and kind 1 shows the evidence of both parties. Kind 3 opens a comment sheet
 * whose send button is a kind 2 instance sharing the same field reference. Any other kind
 * positions a layout over the annotated PDF page, and every branch returns Unit.
 */
package app.ui2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.example.obbevo.CotizacionFragment;
import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.ProyectoEnCurso;
import com.example.obbevo.R;
import com.example.obbevo.VisorDiagramasActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DialogActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object owner;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * General constructor: owner, primary, secondary and tertiary must hold objects of the types
     * the chosen kind casts them to, or invoke fails with ClassCastException.
     */
    public DialogActionLambda(Object owner, Object primary, Object secondary, KeyEvent.Callback tertiary, int kind1) {
        super(0);
        this.kind = kind1;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Always builds a kind 1 action; the adapter argument is not stored.
     */
    public DialogActionLambda(MixedListAdapter adapter, Context context, ProyectoEnCurso curso, String nombreEmpleador, String nombreTecnico) {
        super(0);
        this.kind = 1;
        this.owner = context;
        this.primary = curso;
        this.secondary = nombreEmpleador;
        this.tertiary = nombreTecnico;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CotizacionFragment this$0 = (CotizacionFragment) owner;
                app.ui3.CotizacionBinding cotizacionBinding1 = this$0.viewBinding;
                // When viewBinding is null, nothing is copied and the summary is not refreshed;
                // otherwise all three texts are trimmed and set first, and the summary is
                // refreshed afterwards.
                if (cotizacionBinding1 != null) {
                    cotizacionBinding1.txtClienteNombre.setText(StringsKt.trim(((EditText) primary).getText().toString()).toString());
                    app.ui3.CotizacionBinding cotizacionBinding2 = this$0.viewBinding;
                    Intrinsics.checkNotNull(cotizacionBinding2);
                    EditText editText = (EditText) secondary;
                    cotizacionBinding2.txtClienteTelefono.setText(StringsKt.trim(editText.getText().toString()).toString());
                    app.ui3.CotizacionBinding cotizacionBinding3 = this$0.viewBinding;
                    Intrinsics.checkNotNull(cotizacionBinding3);
                    EditText editText2 = (EditText) tertiary;
                    cotizacionBinding3.txtClienteDireccion.setText(StringsKt.trim(editText2.getText().toString()).toString());
                    this$0.actualizarResumenCliente();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Context ctx = (Context) owner;
                ProyectoEnCurso p = (ProyectoEnCurso) primary;
                String nombreEmpleador = (String) secondary;
                String nombreTecnico = (String) tertiary;
                // Density converts the 420 dp scroll height to pixels, so at a density of 2.0 the
                // box is 840 px tall; loadEvidence also receives this density.
                float f = ctx.getResources().getDisplayMetrics().density;
                LinearLayout linearLayout = new LinearLayout(ctx);
                linearLayout.setOrientation(1);
                ScrollView scroll = new ScrollView(ctx);
                scroll.addView(linearLayout);
                scroll.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (420 * f)));
                // Employer evidence is added before technician evidence, so it appears first in
                // the vertical column.
                MixedListAdapter.loadEvidence(linearLayout, ctx, p, f, "Evidencia de " + nombreEmpleador + " (empleador)", p.getEmpleadorId());
                MixedListAdapter.loadEvidence(linearLayout, ctx, p, f, eg.d_2.h("Evidencia de ", nombreTecnico, " (técnico)"), p.getTecnicoId());
                SheetDialog sheet = new SheetDialog(ctx);
                sheet.setTitle("Evidencia");
                sheet.addContentView(scroll);
                SheetDialog.c(sheet, "Cerrar", null, 2);
                sheet.show();
                return kotlin.Unit.INSTANCE;
            case 2:
                SheetDialog sheet2 = (SheetDialog) primary;
                Object campo = ((kotlin.jvm.internal.Ref.ObjectRef) owner).element;
                // The kind 3 branch sets the field before it attaches this action to the send
                // button; an empty reference throws instead of reading a field that is not there.
                if (campo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("campo");
                    throw null;
                }
                String commentText = u3.HashUtils.l((EditText) campo);
                // Fewer than 10 characters keeps the sheet open and only changes its message; for
                // example, a 7-character reply is rejected this way.
                if (commentText.length() < 10) {
                    sheet2.setMessage("Escribe al menos una frase de tu versión (mínimo 10 letras).");
                } else {
                    sheet2.dismiss();
                    n8.d_2 ref = CursoRepository.db;
                    // respondAbandon receives the project, the false flag, the typed comment and a
                    // SaveResultMessage built from the tertiary view with kind 4.
                    CursoRepository.respondAbandon((ProyectoEnCurso) secondary, false, commentText, new SaveResultMessage((View) tertiary, 4));
                }
                return kotlin.Unit.INSTANCE;
            // The calling sheet is dismissed before the comment sheet is built and shown.
            case 3:
                ((SheetDialog) owner).dismiss();
                Context context2 = (Context) primary;
                ProyectoEnCurso milestoneProject = (ProyectoEnCurso) secondary;
                View abandonButton = (View) tertiary;
                kotlin.jvm.internal.Ref.ObjectRef campoRef = new kotlin.jvm.internal.Ref.ObjectRef();
                SheetDialog commentSheet = new SheetDialog(context2);
                commentSheet.setIcon(R.drawable.ic_nav_trabajos);
                commentSheet.setTitle("Tu versión");
                commentSheet.setMessage("Cuéntanos qué pasó. El administrador revisará el caso y podrás subir fotos como evidencia.");
                // The input field is stored in the shared reference before the send button is
                // created, so the kind 2 action can read it when the button is pressed.
                campoRef.element = commentSheet.addInputField("Tu versión de lo que pasó", 300, true);
                commentSheet.addToneButton("Enviar y pedir revisión", ButtonTone.CYAN, false, new DialogActionLambda(campoRef, commentSheet, milestoneProject, abandonButton, 2));
                SheetDialog.c(commentSheet, "Cancelar", null, 2);
                commentSheet.show();
                return kotlin.Unit.INSTANCE;
            default:
                VisorDiagramasActivity.positionLayoutAboveRect((PdfPaginaAnotableView) owner, (FrameLayout) primary, (LinearLayout) secondary, (VisorDiagramasActivity) tertiary);
                return kotlin.Unit.INSTANCE;
        }
    }
}
