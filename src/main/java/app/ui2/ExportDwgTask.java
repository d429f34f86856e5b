/*
 * Exports a file from the origin path under the given name, on whatever thread runs this task,
 * with a DiffWrapper built from the path list and pages. It then reports the resulting File or the
 * caught Throwable through a task posted to the UI thread.
 */
package app.ui2;

import android.app.Activity;

import com.example.obbevo.VisorPlanosDwgActivity;

import app.diff.DiffWrapper;
import app.dispatch2.LongPressTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExportDwgTask implements Runnable {
   public final VisorPlanosDwgActivity activity;
   public final String origen;
   public final String nombre;
   public final ArrayList rutas;
   public final List paginas;

   public ExportDwgTask(VisorPlanosDwgActivity activity, String string, String string2, ArrayList arrayList, List list) {
      this.activity = activity;
      this.origen = string;
      this.nombre = string2;
      this.rutas = arrayList;
      this.paginas = list;
   }

   @Override
   public final void run() {
      Activity activity = this.activity;
      ArrayList rutas = this.rutas;
      List paginas = this.paginas;
      int marker = VisorPlanosDwgActivity.baseValue;
      String origen = this.origen;
      // A null origin or name throws here, outside the try, so the failure task never hears about
      // it.
      Intrinsics.checkNotNullParameter(origen, "$origen");
      String nombre = this.nombre;
      Intrinsics.checkNotNullParameter(nombre, "$nombre");

      // Catching Throwable sends errors as well as exceptions to the failure task. Both outcomes
      // go through runOnUiThread, so their handling runs on the main thread.
      try {
         File resultado = ActivityUtils.exportFile(
            activity, origen, nombre, new DiffWrapper(21, rutas, paginas)
         );
         activity.runOnUiThread(new LongPressTask(26, activity, resultado));
      } catch (Throwable error) {
         activity.runOnUiThread(new LongPressTask(27, activity, error));
      }
   }
}
