package app.ui2;

import android.content.Intent;

import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.VisorPlanosDwgActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import uniffi.obbevo_dwg.SegmentoPlano;
import uniffi.obbevo_dwg.Obbevo_dwgKt;
import uniffi.obbevo_dwg.TextoPlano;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Tarea de {@link VisorPlanosDwgActivity}, según {@link #kind}:
 * <ul>
 *   <li>0 — lee los segmentos y textos del plano y su configuración de capas, arma el conjunto ordenado de
 *       todas las capas y lo publica en el hilo de UI; si falla, publica el error.</li>
 *   <li>1 — oculta el overlay de carga, abre {@link PlanoEditorActivity} con el id del plano y, si
 *       {@code directToolMode}, cierra la activity.</li>
 * </ul>
 */
public final class PlanoLoadTask implements Runnable {

    public final int kind;
    public final VisorPlanosDwgActivity activity;
    public final String planoId;

    /**
     * The two constructors differ only in parameter order: (String, activity) builds kind 0 and
     * (activity, String) builds kind 1. Swapping the arguments selects the other task.
     */
    public PlanoLoadTask(String str, VisorPlanosDwgActivity visorPlanosDwgActivity) {
        kind = 0;
        planoId = str;
        activity = visorPlanosDwgActivity;
    }

    public PlanoLoadTask(VisorPlanosDwgActivity visorPlanosDwgActivity, String planoId) {
        kind = 1;
        activity = visorPlanosDwgActivity;
        this.planoId = planoId;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 hands its results back through runOnUiThread, so views are only touched on
            // the UI thread. Any exception while reading goes to the error runnable instead.
            case 0:
                String id = planoId;
                VisorPlanosDwgActivity visor = activity;
                int i0 = VisorPlanosDwgActivity.J0;
                try {
                    List<SegmentoPlano> segs = Obbevo_dwgKt.leerSegmentosPlano(id);
                    List<TextoPlano> texts = Obbevo_dwgKt.leerTextosPlano(id);
                    kotlin.Pair hidden = ActivityUtils.loadLayerConfig(id);
                    Iterable<SegmentoPlano> iterable = segs;
                    ArrayList arrayList = new ArrayList(qb.j.q0(iterable, 10));
                    for (SegmentoPlano segmentoPlano : iterable) {
                        String capa = segmentoPlano.getCapa();
                        // In both lists, layer names for which isBlank holds are grouped under
                        // "(sin capa)".
                        arrayList.add(StringsKt.isBlank(capa) ? "(sin capa)" : capa);
                    }
                    Iterable<TextoPlano> iterable2 = texts;
                    ArrayList arrayList2 = new ArrayList(qb.j.q0(iterable2, 10));
                    for (TextoPlano textoPlano : iterable2) {
                        String capa = textoPlano.getCapa();
                        arrayList2.add(StringsKt.isBlank(capa) ? "(sin capa)" : capa);
                    }
                    Iterable capasTodas1 = qb.h_2.U0(arrayList, arrayList2);
                    // The TreeSet drops duplicate layer names and keeps them in String natural
                    // order.
                    TreeSet capasTodas = new TreeSet();
                    qb.h_2.c1(capasTodas1, capasTodas);
                    visor.runOnUiThread(new LayerApplyTask(visor, segs, texts, hidden, id, capasTodas));
                } catch (Exception e) {
                    visor.runOnUiThread(new VisorPlanosErrorRunnable(visor, e, 1));
                }
                return;
            default:
                String id2 = planoId;
                VisorPlanosDwgActivity visor2 = activity;
                int i = VisorPlanosDwgActivity.J0;
                Intrinsics.checkNotNullParameter(visor2, "this$0");
                Intrinsics.checkNotNullParameter(id2, "$id");
                // A null loadingOverlay ends in throw null before the editor is opened.
                app.messaging.LoadingOverlay reportsBinding = visor2.overlayCarga;
                if (reportsBinding != null) {
                    reportsBinding.hide();
                    visor2.startActivity(new Intent(visor2, PlanoEditorActivity.class).putExtra("plano_id", id2));
                    // In directToolMode the viewer finishes after starting the editor, so going
                    // back does not return to it.
                    if (visor2.directToolMode) {
                        visor2.finish();
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("overlayCarga");
                throw null;
        }
    }
}
