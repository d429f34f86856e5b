/*
 * Handles a tap while pasting annotations onto a diagram page. It first leaves paste mode. Then,
 * if the tapped page is the one shown, it shifts copies of the activity's pending strokes and
 * texts so that their minimum corner lands on the tap point. The copies join the page view's
 * stroke and text lists, become its whole selection, and are recorded in the activity's paste
 * history. viewPager must already be set, or the click throws.
 */
package app.ui2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.VisorDiagramasActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AnnotationPlaceClickListener implements View.OnClickListener {
    public final VisorDiagramasActivity activity;
    public final int index;
    public final float x;
    public final float y;

    /**
     * x and y are where the minimum corner of the pasted content is placed; index is the page the
     * tap belongs to.
     */
    public AnnotationPlaceClickListener(VisorDiagramasActivity activity, int index, float x, float y) {
        this.activity = activity;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultValue = VisorDiagramasActivity.DEFAULT_VALUE;
        VisorDiagramasActivity this$0 = this.activity;
        int i = this.index;
        // Paste mode ends on every tap, including one that is ignored below.
        this$0.exitPasteMode();
        ViewPager2 viewPager = this$0.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // A tap on a page other than the pager's current item pastes nothing.
        if (i != viewPager.getCurrentItem()) return;
        PdfPaginaAnotableView pageView = this$0.currentPageView();
        if (pageView == null) return;
        // When both pending lists are empty, nothing is pasted and the history and clipboard stay
        // unchanged.
        if (!((List) this$0.pendingStrokes).isEmpty() || !((List) this$0.pendingTexts).isEmpty()) {
            float minX = Float.MAX_VALUE;
            float minY = Float.MAX_VALUE;
            Iterator it = ((Iterable) this$0.pendingStrokes).iterator();
            while (it.hasNext()) {
                List puntos = ((TrazoAnotacion) it.next()).puntos;
                // Points are stored as x, y pairs
                int last = nd.l_2.D(0, puntos.size() - 1, 2);
                // The loop walks even indices j and reads j+1 as the y value, stopping when j
                // equals last. A negative last skips the stroke.
                if (last >= 0) {
                    int j = 0;
                    while (true) {
                        if (((Number) puntos.get(j)).floatValue() < minX) minX = ((Number) puntos.get(j)).floatValue();
                        int next = j + 1;
                        if (((Number) puntos.get(next)).floatValue() < minY) minY = ((Number) puntos.get(next)).floatValue();
                        if (j == last) break;
                        j = j + 2;
                    }
                }
            }
            Iterator it2 = ((Iterable) this$0.pendingTexts).iterator();
            while (it2.hasNext()) {
                TextoAnotacion notaAnotacion = (TextoAnotacion) it2.next();
                if (notaAnotacion.posX < minX) minX = notaAnotacion.posX;
                if (notaAnotacion.posY < minY) minY = notaAnotacion.posY;
            }
            // minX is still MAX_VALUE only when no stroke had points and no text was pending, so
            // there is no corner to anchor to.
            if (minX == Float.MAX_VALUE) return;
            // Worked example: with a corner at (10, 20) and a tap at (100, 50), dx is 90 and dy is
            // 30, so a point at (15, 25) is placed at (105, 55).
            float dx = this.x - minX;
            float dy = this.y - minY;
            ArrayList pastedStrokes = new ArrayList(qb.j.q0((Iterable) this$0.pendingStrokes, 10));
            for (TrazoAnotacion original : (Iterable<TrazoAnotacion>) this$0.pendingStrokes) {
                TrazoAnotacion copia = (TrazoAnotacion) original.copy();
                List puntos2 = copia.puntos;
                int last2 = nd.l_2.D(0, puntos2.size() - 1, 2);
                if (last2 >= 0) {
                    int j = 0;
                    while (true) {
                        puntos2.set(j, Float.valueOf(((Number) puntos2.get(j)).floatValue() + dx));
                        int next = j + 1;
                        puntos2.set(next, Float.valueOf(((Number) puntos2.get(next)).floatValue() + dy));
                        if (j == last2) break;
                        j = j + 2;
                    }
                }
                // Each copy moves to the active layer, whatever layer its source was on.
                copia.capaId = this$0.activeLayerId;
                pastedStrokes.add(copia);
            }
            Iterable iterable = (Iterable) this$0.pendingTexts;
            ArrayList pastedTexts = new ArrayList(qb.j.q0(iterable, 10));
            Iterator it3 = iterable.iterator();
            while (it3.hasNext()) {
                TextoAnotacion nota = (TextoAnotacion) it3.next();
                pastedTexts.add(TextoAnotacion.copyWith(nota, nota.posX + dx, nota.posY + dy, this$0.activeLayerId, 1916));
            }
            // The same copy objects go into the page lists, the selection and the history entry,
            // so a later change to one is seen through all three.
            pageView.trazos.addAll(pastedStrokes);
            pageView.textos.addAll(pastedTexts);

            // Mantener pegados seleccionados y notificar cambio
            pageView.trazosSeleccionados.clear();
            pageView.trazosSeleccionados.addAll(pastedStrokes);
            pageView.textosSeleccionados.clear();
            pageView.textosSeleccionados.addAll(pastedTexts);
            Function0 onSeleccionCambiada = pageView.onSeleccionCambiada;
            if (onSeleccionCambiada != null) {
                onSeleccionCambiada.invoke();
            }
            pageView.invalidate();
            // The history entry keeps the page index with both lists. The clipboard is then
            // cleared and the undo/redo buttons are refreshed.
            this$0.pasteHistory.add(new StrokeGroup(i, pastedStrokes, pastedTexts));
            this$0.clipboard.clear();
            this$0.updateUndoRedoButtons();
        }
    }
}
