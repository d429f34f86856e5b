/*
 * Routes a tap on one of the calculator screen's buttons to another screen. The destination
 * depends only on the integer code fixed when the listener is built. Each button gets its own
 * instance wrapping the same CalculadorasActivity, which is the starting context for every launch.
 * Most codes hand a target class to HashUtils.launchActivity. Codes 0, 16 and 17 build an Intent
 * by hand so they can attach a string extra, and any code outside 0–23 falls through to the DWG
 * plan viewer list.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.example.obbevo.CalcAlarmConduitActivity;
import com.example.obbevo.CalcBalanceCargasActivity;
import com.example.obbevo.CalcCaidaTensionActivity;
import com.example.obbevo.CalcConduitActivity;
import com.example.obbevo.CalcConsumoCfeActivity;
import com.example.obbevo.CalcFibraActivity;
import com.example.obbevo.CalcFireCablingActivity;
import com.example.obbevo.CalcIluminacionActivity;
import com.example.obbevo.CalcNfpa72Activity;
import com.example.obbevo.CalcPoeActivity;
import com.example.obbevo.CalcProteccionActivity;
import com.example.obbevo.CalcResistenciasActivity;
import com.example.obbevo.CalcUtpCharolaActivity;
import com.example.obbevo.CalcUtpConduitActivity;
import com.example.obbevo.CalcVideoActivity;
import com.example.obbevo.CalculadorasActivity;
import com.example.obbevo.CuantificadorActivity;
import com.example.obbevo.DiagramasActivity;
import com.example.obbevo.LectorPdfListaActivity;
import com.example.obbevo.MainActivity;
import com.example.obbevo.PingActivity;
import com.example.obbevo.PlanosListaActivity;
import com.example.obbevo.TesterRedActivity;
import com.example.obbevo.VisorPlanosDwgListaActivity;

import kotlin.jvm.internal.Intrinsics;

import u3.HashUtils;

public final class CalculadorasClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click. Each value from 0 through 23 names one destination, and
     * every other value, negatives included, reaches the default branch.
     */
    public final int action;
    /**
     * Context for every Intent and the object whose startActivity is called, so every destination
     * opens from this screen.
     */
    public final CalculadorasActivity activity;

    /**
     * Nothing is checked here. A null activity only surfaces at click time, where cases 0, 16 and
     * 17 throw from checkNotNullParameter.
     */
    public CalculadorasClickListener(CalculadorasActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalculadorasActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                // Throws when the activity is null, before any Intent is built; "this$0" is only
                // the name reported in that exception.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, MainActivity.class);
                // This entry opens MainActivity instead of a dedicated screen, passing the string
                // "cotizacion" under the key "shortcut_destino" so the target travels as data.
                intent.putExtra("shortcut_destino", "cotizacion");
                activity.startActivity(intent);
                return;
            }
            case 1: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                // Plain launches pass the activity both as the value named "this$0" and as the
                // context, followed by the class to open. No extras are attached.
                HashUtils.launchActivity(activity, "this$0", activity, LectorPdfListaActivity.class);
                return;
            }
            case 2: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcFibraActivity.class);
                return;
            }
            case 3: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, TesterRedActivity.class);
                return;
            }
            case 4: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, PingActivity.class);
                return;
            }
            case 5: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcAlarmConduitActivity.class);
                return;
            }
            case 6: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcUtpCharolaActivity.class);
                return;
            }
            case 7: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                // PlanosListaActivity is reached three ways: here with no extra, and from codes 16
                // and 17 with a "modo_herramienta" extra.
                HashUtils.launchActivity(activity, "this$0", activity, PlanosListaActivity.class);
                return;
            }
            case 8: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, DiagramasActivity.class);
                return;
            }
            case 9: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcPoeActivity.class);
                return;
            }
            case 10: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcVideoActivity.class);
                return;
            }
            case 11: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcResistenciasActivity.class);
                return;
            }
            case 12: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcIluminacionActivity.class);
                return;
            }
            case 13: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcConduitActivity.class);
                return;
            }
            case 14: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcUtpConduitActivity.class);
                return;
            }
            case 15: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcNfpa72Activity.class);
                return;
            }
            case 16: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, PlanosListaActivity.class);
                // Same list screen as code 7, but tagged "detectores" under "modo_herramienta";
                // code 17 differs only in the value "camaras".
                intent.putExtra("modo_herramienta", "detectores");
                activity.startActivity(intent);
                return;
            }
            case 17: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, PlanosListaActivity.class);
                intent.putExtra("modo_herramienta", "camaras");
                activity.startActivity(intent);
                return;
            }
            case 18: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcFireCablingActivity.class);
                return;
            }
            case 19: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcProteccionActivity.class);
                return;
            }
            case 20: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcBalanceCargasActivity.class);
                return;
            }
            case 21: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcCaidaTensionActivity.class);
                return;
            }
            case 22: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CalcConsumoCfeActivity.class);
                return;
            }
            case 23: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, CuantificadorActivity.class);
                return;
            }
            // Catches code 24 and any unlisted value. A new button code with no case here opens
            // the DWG plan viewer list instead of throwing.
            default: {
                int defaultView = CalculadorasActivity.DEFAULT_VIEW;
                HashUtils.launchActivity(activity, "this$0", activity, VisorPlanosDwgListaActivity.class);
                return;
            }
        }
    }
}
