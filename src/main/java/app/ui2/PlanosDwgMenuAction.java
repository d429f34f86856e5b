/*
 * Zero-argument action bound to one DWG plano and its list activity, with mode choosing the work.
 * Mode 0 starts a PlanoShareTask with true, and any mode other than 0, 1 or 2 starts one with
 * false. Mode 1 shows a picker of drawing tools, and mode 2 deletes the plano. The two-argument
 * constructor always builds a delete action, and deleting reads and rewrites the stored plano list
 * through ActivityUtils before refreshing the activity.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;
import com.example.obbevo.R;
import com.example.obbevo.VisorPlanosDwgListaActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PlanosDwgMenuAction extends Lambda implements Function0 {
    public final DwgDocument plano;
    public final VisorPlanosDwgListaActivity activity;
    public final int mode;

    public PlanosDwgMenuAction(VisorPlanosDwgListaActivity activity, DwgDocument plano) {
        super(0);
        this.mode = 2;
        this.plano = plano;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                nc.g0_2.u(androidx.lifecycle.a1_2.f(this.activity), null, new PlanoShareTask(this.activity, null, this.plano, true), 3);
                return unit;

            case 1:
                VisorPlanosDwgListaActivity activity = this.activity;
                // Sizes are given in dp and multiplied by the screen density; at density 2.0 the
                // menu gets 40 px side padding, 16 px top padding and 8 px bottom padding.
                float density = activity.getResources().getDisplayMetrics().density;
                LinearLayout menuLayout = new LinearLayout(activity);
                menuLayout.setOrientation(LinearLayout.VERTICAL);
                int hPad = (int) (20 * density);
                int topPad = (int) (8 * density);
                int bottomPad = (int) (4 * density);
                menuLayout.setPadding(hPad, topPad, hPad, bottomPad);
                // The holder is created before the listeners, so each item's ActionClickListener
                // can reach whatever is stored in it once the builder has produced it below.
                kotlin.jvm.internal.Ref.ObjectRef dialogHolder = new kotlin.jvm.internal.Ref.ObjectRef();
                // Each triple holds a label, the tool key passed to the listener, and an indicator
                // colour in hex.
                List toolConfigs = qb.i.l0(new Triple[]{
                        new Triple("Asistente de Diseño WiFi", "wifi", "#4CAF50"),
                        new Triple("Ubicar Cámaras (CCTV)", "camaras", "#2196F3"),
                        new Triple("Ubicar Detectores (incendio)", "detectores", "#FF7043")
                });
                for (Object configObj : toolConfigs) {
                    Triple config = (Triple) configObj;
                    ActionClickListener listener = new ActionClickListener(dialogHolder, activity, this.plano, (String) config.getSecond(), 10);
                    String label = (String) config.getFirst();
                    String hexColor = (String) config.getThird();
                    TextView item = new TextView(activity);
                    item.setText(label);
                    // -1 is opaque white, gravity 16 is vertical centring, and the layout params
                    // below give match-parent width and wrap-content height.
                    item.setTextColor(-1);
                    item.setTextSize(15.5f);
                    item.setGravity(16);
                    int drawablePad = (int) (12 * density);
                    item.setCompoundDrawablePadding(drawablePad);
                    GradientDrawable indicator = new GradientDrawable();
                    indicator.setShape(GradientDrawable.OVAL);
                    indicator.setColor(Color.parseColor(hexColor));
                    // The coloured dot is as wide as the gap between it and the label, 12 dp each.
                    indicator.setSize(drawablePad, drawablePad);
                    item.setCompoundDrawablesWithIntrinsicBounds(indicator, null, null, null);
                    item.setBackgroundResource(R.drawable.bg_card_trabajo_vidrio);
                    int itemHPad = (int) (16 * density);
                    int itemVPad = (int) (14 * density);
                    item.setPadding(itemHPad, itemVPad, itemHPad, itemVPad);
                    item.setClickable(true);
                    item.setFocusable(true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.bottomMargin = (int) (10 * density);
                    item.setLayoutParams(params);
                    item.setOnClickListener(listener);
                    menuLayout.addView(item);
                }
                h7.b_2 dialogBuilder = new h7.b_2(activity);
                h.b_2 controller = (h.b_2) dialogBuilder.c;
                controller.d = "Abrir en una herramienta";
                controller.r = menuLayout;
                dialogBuilder.o("Cancelar", null);
                dialogHolder.element = dialogBuilder.l();
                return unit;

            case 2:
                // The annotation file next to the plano is removed first, whether or not the plano
                // is still in the stored list.
                new File(this.plano.filePath.concat(".anot.json")).delete();
                String docId = this.plano.id;
                List allDocs = (List) ActivityUtils.obtenerPlanosDwg(this.activity);
                Object foundDoc = null;
                for (Object docObj : allDocs) {
                    // Only the first entry with a matching id is used to find the files to delete.
                    if (((DwgDocument) docObj).id.equals(docId)) {
                        foundDoc = docObj;
                        break;
                    }
                }
                DwgDocument matchedDoc = (DwgDocument) foundDoc;
                if (matchedDoc != null) {
                    String thumbPath = matchedDoc.thumbnailPath;
                    new File(matchedDoc.filePath).delete();
                    // An empty thumbnail path means there is no thumbnail file to remove.
                    if (thumbPath.length() > 0) new File(thumbPath).delete();
                    // The list is read again, and every entry with this id is dropped before
                    // saving, so duplicate entries with the same id are removed too.
                    Iterable remainingDocs = (Iterable) ActivityUtils.obtenerPlanosDwg(this.activity);
                    ArrayList filteredDocs = new ArrayList();
                    for (Object docObj : remainingDocs) {
                        if (!((DwgDocument) docObj).id.equals(docId)) {
                            filteredDocs.add(docObj);
                        }
                    }
                    ActivityUtils.savePlanosDwg(this.activity, filteredDocs);
                }
                // The list is refreshed and the toast shown even when no stored plano matched.
                this.activity.refreshList();
                Toast.makeText(this.activity, "Plano eliminado", Toast.LENGTH_SHORT).show();
                return unit;

            default:
                nc.g0_2.u(androidx.lifecycle.a1_2.f(this.activity), null, new PlanoShareTask(this.activity, null, this.plano, false), 3);
                return unit;
        }
    }

    public PlanosDwgMenuAction(VisorPlanosDwgListaActivity activity, DwgDocument plano, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.plano = plano;
    }
}
