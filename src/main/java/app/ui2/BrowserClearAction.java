/*
 * Function0 that empties one of the browser activity's saved lists and tells the user with a short
 * toast. Mode 0 saves an empty download list and any other mode saves an empty history list; both
 * branches return Unit.
 */
package app.ui2;

import android.widget.Toast;

import kotlin.jvm.functions.Function0;
import com.example.obbevo.BrowserActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class BrowserClearAction extends Lambda implements Function0 {

    public final int modo;
    public final BrowserActivity actividad;

    public BrowserClearAction(BrowserActivity activity, int modo) {
        super(0);
        this.modo = modo;
        this.actividad = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        EmptyList vacia = EmptyList.INSTANCE;
        int i = this.modo;
        BrowserActivity actividad = this.actividad;
        // Only 0 picks downloads; 1, -1 or any other value clears the history.
        switch (i) {
            case 0:
                int indiceDescargas = BrowserActivity.DEFAULT_VALUE;
                actividad.saveDownloads(vacia);
                // Only the saved list is emptied; the toast states that files already downloaded
                // stay on disk.
                Toast.makeText(actividad, "Lista de descargas borrada (los archivos ya guardados no se eliminan)", Toast.LENGTH_SHORT).show();
                return unit;
            default:
                int indiceHistorial = BrowserActivity.DEFAULT_VALUE;
                actividad.saveHistory(vacia);
                Toast.makeText(actividad, "Historial borrado", Toast.LENGTH_SHORT).show();
                return unit;
        }
    }
}
