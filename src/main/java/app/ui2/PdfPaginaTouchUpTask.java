/*
 * Runs after a touch ends on an annotatable PDF page. When the drag between the selection's start
 * and end points was short enough to be a tap, it turns the touch into a request to paste at (x,
 * y).
 */
package app.ui2;

import com.example.obbevo.PdfPaginaAnotableView;

public final class PdfPaginaTouchUpTask implements Runnable {
    public final float threshold;
    public final float x;
    public final float y;
    public final PdfPaginaAnotableView view;

    public PdfPaginaTouchUpTask(PdfPaginaAnotableView view, float threshold, float x, float y) {
        this.view = view;
        this.threshold = threshold;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        PdfPaginaAnotableView pdfPaginaAnotableView = this.view;
        float[] fArr = pdfPaginaAnotableView.puntoInicioSeleccion;
        float[] fArr2 = pdfPaginaAnotableView.puntoFinSeleccion;
        // Example: start (10, 10) and end (13, 14) are 5 apart, so with threshold 8 the selection
        // is dropped and the paste callback fires, while a drag of 9 keeps the selection.
        if (fArr != null && fArr2 != null && Math.hypot(fArr2[0] - fArr[0], fArr2[1] - fArr[1]) < (double) this.threshold) {
            pdfPaginaAnotableView.puntoInicioSeleccion = null;
            pdfPaginaAnotableView.puntoFinSeleccion = null;
            pdfPaginaAnotableView.invalidate();
            kotlin.jvm.functions.Function2 function2 = pdfPaginaAnotableView.onSolicitarPegarAqui;
            if (function2 != null) {
                Boolean bool = (Boolean) function2.invoke(Float.valueOf(this.x), Float.valueOf(this.y));
            }
        }
        // The long-press marker is cleared whether or not the tap branch ran.
        pdfPaginaAnotableView.longPressMarcador = null;
    }

}
