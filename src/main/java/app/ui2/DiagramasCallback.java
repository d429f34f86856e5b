/*
 * Handles one-argument callbacks from DiagramasActivity by kind. Kind 0 starts DiagramasActivity
 * for a chosen FuenteDiagramas, and every other kind passes the PdfDiagram to
 * DiagramasActivity.openGuide.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;

import com.example.obbevo.DiagramasActivity;

public final class DiagramasCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final DiagramasActivity activity;

    public DiagramasCallback(DiagramasActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    // Abre la pantalla de diagramas de la fuente elegida
                    FuenteDiagramas fuente = (FuenteDiagramas) o;
                    Context context = this.activity;
                    // The new screen receives the source's identificador under the "fuente_id"
                    // extra.
                    context.startActivity(new Intent(context, DiagramasActivity.class).putExtra("fuente_id", fuente.identificador));
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    PdfDiagram diagrama = (PdfDiagram) o;
                    DiagramasActivity.openGuide(this.activity, diagrama);
                    return kotlin.Unit.INSTANCE;
                }
            // This branch does exactly what kind 1 does, so any kind other than 0 opens the guide.
            default:
                {
                    PdfDiagram diagrama = (PdfDiagram) o;
                    DiagramasActivity.openGuide(this.activity, diagrama);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
