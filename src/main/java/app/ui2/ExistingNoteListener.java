/*
 * Handles clicks in the diagram viewer's dialogs. Variant 0 launches the PDF list activity through
 * the activity's lectorLauncher with modo_elegir_destino set to true. Any other variant reads the
 * clicked item index as an input-mode choice, stores it, pushes it to the page view, confirms it
 * with a toast and closes the dialog.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.example.obbevo.LectorPdfListaActivity;
import com.example.obbevo.VisorDiagramasActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ExistingNoteListener implements DialogInterface.OnClickListener {
   public final int variant;
   public final VisorDiagramasActivity activity;

   public ExistingNoteListener(VisorDiagramasActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int i) {
      switch (this.variant) {
         case 0: {
         int marker = VisorDiagramasActivity.INIT_MARKER;
         this.activity
            .lectorLauncher
            .a(new Intent(this.activity, LectorPdfListaActivity.class).putExtra("modo_elegir_destino", true));
         break;
         }
      default: {
         int marker = VisorDiagramasActivity.INIT_MARKER;
         VisorDiagramasActivity activity = this.activity;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Item index 0 selects DEDO, 1 selects LAPIZ, and any other index selects AMBOS.
         activity.inputMode = i != 0 ? (i != 1 ? InputMode.AMBOS : InputMode.LAPIZ) : InputMode.DEDO;
         // The mode's ordinal picks the stored string; both switches assume ordinals 0 to 2 and
         // throw for any other.
         String pref = switch (activity.inputMode.ordinal()) {
            case 0 -> "dedo";
            case 1 -> "lapiz";
            case 2 -> "ambos";
            default -> throw new NoWhenBranchMatchedException();
         };
         SharedPreferences prefs = activity.getSharedPreferences("PlanosAP", 0);
         Intrinsics.checkNotNull(prefs);
         // The mode is saved under modo_entrada_global in the PlanosAP preferences with apply,
         // which writes asynchronously. The page view then receives the new state.
         prefs.edit().putString("modo_entrada_global", pref).apply();
         activity.pushStateToPageView();
         String msg = switch (activity.inputMode.ordinal()) {
            case 0 -> "Ahora solo el dedo dibuja — el S Pen se ignora.";
            case 1 -> "Ahora solo el S Pen dibuja — el dedo solo mueve la página.";
            case 2 -> "Ahora tanto el dedo como el S Pen pueden dibujar.";
            default -> throw new NoWhenBranchMatchedException();
         };
         Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
         dialogInterface.dismiss();
      }
      }
   }
}
