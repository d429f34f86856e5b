/*
 * Each invoke works in a fixed order. It converts the geometry first, then clears the popup, and
 * only then may start the job. The popup is therefore dismissed even when no file is present, and
 * the rectangle is computed whether or not it is used.
 */
package app.ui2;

import android.graphics.RectF;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.VisorDiagramasActivity;

import java.io.File;

/** Pasa la zona seleccionada a coordenadas normalizadas de la página y, si hay archivo, lanza su procesamiento. */
public final class ZonaAnotacionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final CropOverlayView zonaProvider;
    public final PdfPaginaAnotableView paginaView;
    public final float offsetX;
    public final float offsetY;
    public final VisorDiagramasActivity activity;
    public final int pagina;

    public ZonaAnotacionAction(
        CropOverlayView zonaProvider,
        PdfPaginaAnotableView paginaView,
        float offsetX,
        float offsetY,
        VisorDiagramasActivity activity,
        int pagina) {
        super(0);
        this.zonaProvider = zonaProvider;
        this.paginaView = paginaView;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.activity = activity;
        this.pagina = pagina;
    }

    @Override
    public final Object invoke() {
        RectF zona = this.zonaProvider.getZona();
        // Overlay coordinates are shifted by offsetX and offsetY before conversion. p1 comes from
        // the top-left corner and p2 from the bottom-right corner.
        float[] p1 = this.paginaView.toImagePoint(zona.left - this.offsetX, zona.top - this.offsetY);
        float[] p2 = this.paginaView.toImagePoint(zona.right - this.offsetX, zona.bottom - this.offsetY);
        // Each of the four values passes through nd.d_2.h with bounds 0 and 1. The rectangle is
        // then built as left and top from p1 and right and bottom from p2.
        RectF rectF = new RectF(nd.d_2.h(p1[0], 0.0f, 1.0f), nd.d_2.h(p1[1], 0.0f, 1.0f), nd.d_2.h(p2[0], 0.0f, 1.0f), nd.d_2.h(p2[1], 0.0f, 1.0f));
        VisorDiagramasActivity.clearPdfPopup(this.activity);
        VisorDiagramasActivity activity = this.activity;
        File file = activity.pdfFile;
        // When the file is null or no longer exists, no job starts and nothing is reported. The
        // popup has already been cleared by this point.
        if (file != null && file.exists()) {
            nc.g0_2.u(androidx.lifecycle.a1_2.f(activity), null, new AsyncJob(activity, file, this.pagina, rectF, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
