/*
 * Two-argument callback for VisorDiagramasActivity whose kind picks the reaction: a zoom label
 * refresh (0), recording a TransformadoGrupo (1), recording a text annotation (2), or recording a
 * TextosTransformadoGrupo (others). Kind 1 and the default push onto the undo stack and clear the
 * redo stack only when their list is non-empty. Every kind except 0 saves annotations afterwards.
 */
package app.ui2;

import androidx.viewpager2.widget.ViewPager2;

import com.example.obbevo.VisorDiagramasActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

public final class DiagramChangeHandler extends Lambda implements Function2 {

    public final int kind;

    public final VisorDiagramasActivity activity;

    @Override
    public final Object invoke(Object first, Object second) {
        int currentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        VisorDiagramasActivity visorDiagramasActivity = this.activity;
        switch (currentKind) {
            case 0:
                int zoomPage = ((Number) first).intValue();
                float zoom = ((Number) second).floatValue();
                ViewPager2 viewPager2 = visorDiagramasActivity.pageViewPager;
                // pageViewPager must be set up first; otherwise this throws an
                // uninitialized-property exception naming viewPager.
                if (viewPager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                // Zoom events from pages other than the one shown are ignored, so the label tracks
                // only the visible page.
                if (zoomPage == viewPager2.getCurrentItem()) {
                    visorDiagramasActivity.updateZoomLabel(zoom);
                }
                return unit;
            case 1:
                int transformPage = ((Number) first).intValue();
                List list = (List) second;
                // An empty list records nothing, but annotations are still saved. A new entry
                // clears redo so redo cannot replay actions recorded before it.
                if (!list.isEmpty()) {
                    visorDiagramasActivity.undoStack.add(new TransformadoGrupo(transformPage, list));
                    visorDiagramasActivity.redoStack.clear();
                }
                visorDiagramasActivity.saveAnnotations();
                return unit;
            case 2:
                int textPage = ((Number) first).intValue();
                TextoAnotacion textoAnotacion = (TextoAnotacion) second;
                visorDiagramasActivity.recordAction(textPage, textoAnotacion, false);
                visorDiagramasActivity.saveAnnotations();
                if (textoAnotacion.esResultadoCalculadora) {
                    CalculatorSession calculatorSession = visorDiagramasActivity.pendingEdit;
                    // Matches by identity: the session must exist, be on the same page and hold
                    // this very text object as its result.
                    if (calculatorSession != null && calculatorSession.page == textPage && calculatorSession.resultText == textoAnotacion) {
                        // Moves the result from resultText to pendingClearedResult, then schedules
                        // a delayed action at the text's position on that page.
                        calculatorSession.resultText = null;
                        calculatorSession.pendingClearedResult = textoAnotacion;
                        visorDiagramasActivity.scheduleDelayedAction(textoAnotacion.posX, textoAnotacion.posY, textPage);
                    }
                }
                return unit;
            default:
                int textsPage = ((Number) first).intValue();
                List list2 = (List) second;
                if (!list2.isEmpty()) {
                    visorDiagramasActivity.undoStack.add(new TextosTransformadoGrupo(textsPage, list2));
                    visorDiagramasActivity.redoStack.clear();
                }
                visorDiagramasActivity.saveAnnotations();
                return unit;
        }
    }

    public DiagramChangeHandler(VisorDiagramasActivity visorDiagramasActivity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = visorDiagramasActivity;
    }
}
