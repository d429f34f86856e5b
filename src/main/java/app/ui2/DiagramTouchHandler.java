/*
 * Three-argument callback run by the diagram viewer, where mode chooses one of two jobs. Mode 0
 * takes a page index and a touch point; if there is clipboard content and the page is on screen,
 * it places a floating paste button there and returns true, otherwise false. Any other mode takes
 * a page index, an annotation stroke and a flag that tells a new stroke from an erased one. It
 * records that stroke for undo, saves the annotations and may reschedule the calculator's delayed
 * action.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.R;
import com.example.obbevo.VisorDiagramasActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DiagramTouchHandler extends Lambda implements Function3 {
    /**
     * Fixed at construction; 0 selects the paste-button branch, which returns a Boolean, and every
     * other value selects the stroke-recording branch, which returns Unit.
     */
    public final int mode;
    public final VisorDiagramasActivity activity;

    public DiagramTouchHandler(VisorDiagramasActivity activity, int mode) {
        super(3);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object pageArg, Object secondArg, Object thirdArg) {
        VisorDiagramasActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int page = ((Number) pageArg).intValue();
                float x = ((Number) secondArg).floatValue();
                float y = ((Number) thirdArg).floatValue();
                // Runs before every check, so a toolbar shown earlier is removed even when this
                // call then returns false.
                activity.removeActiveToolbar();
                // nothing to paste
                if (((List) activity.clipboardTexts).isEmpty() && ((List) activity.clipboardImages).isEmpty()) {
                    return false;
                }
                ViewPager2 viewPager = activity.viewPager;
                if (viewPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                // Touches on any page other than the one the pager currently shows are ignored.
                if (page != viewPager.getCurrentItem()) {
                    return false;
                }
                PdfPaginaAnotableView pageView = activity.currentPageView();
                if (pageView == null) {
                    return false;
                }
                FrameLayout container = (FrameLayout) activity.findViewById(R.id.contenedorPaginaPdf);
                View pasteView = activity.getLayoutInflater()
                        .inflate(R.layout.layout_boton_pegar_flotante, null, false);
                if (pasteView == null) {
                    throw new NullPointerException("rootView");
                }
                LinearLayout pasteButton = (LinearLayout) pasteView;
                pasteButton.setOnClickListener(new AnnotationPlaceClickListener(activity, page, x, y));
                container.addView(pasteButton, new FrameLayout.LayoutParams(-2, -2));
                VisorDiagramasActivity.animateIn(pasteButton);
                // Stored as the active toolbar so that the next removeActiveToolbar call, such as
                // the one at the top of this branch, can take it away.
                activity.activeToolbar = pasteButton;
                VisorDiagramasActivity.positionLayoutAt(pageView, container, x, y, pasteButton, activity);
                // keep the paste button anchored while the page is zoomed or panned
                pageView.setOnMatrizCambiada(new DiagramLayoutAction(pageView, container, x, y, pasteButton, activity));
                return true;
            }
            default: {
                int page = ((Number) pageArg).intValue();
                TrazoAnotacion trazo = (TrazoAnotacion) secondArg;
                boolean esNuevoTrazo = (Boolean) thirdArg;
                Intrinsics.checkNotNullParameter(trazo, "trazo");
                // A new stroke is recorded as PageStroke and an erased one as Borrado, each tagged
                // with the page index.
                activity.undoStack.add(esNuevoTrazo ? new PageStroke(page, trazo) : new Borrado(page, trazo));
                // A new edit invalidates the redo history, so the redo stack is emptied after each
                // push.
                activity.redoStack.clear();
                activity.saveAnnotations();
                if (esNuevoTrazo) {
                    if (activity.currentTool == ActiveTool.CALCULADORA) {
                        float[] center = VisorDiagramasActivity.boundsCenter(trazo);
                        // Only new strokes drawn while the calculator tool is active schedule the
                        // delayed action, centred on the stroke's bounds.
                        activity.scheduleDelayedAction(center[0], center[1], page);
                    }
                } else {
                    CalculatorSession session = activity.pendingEdit;
                    if (session != null && session.page == page) {
                        ArrayList cluster = session.cluster;
                        if (!cluster.isEmpty()) {
                            int size = cluster.size();
                            for (int i = 0; i < size; i++) {
                                // Compares by identity, so only the exact stroke object held in
                                // the pending session's cluster for this page triggers
                                // rescheduling; an equal copy would not.
                                if ((TrazoAnotacion) cluster.get(i) == trazo) {
                                    float[] center = VisorDiagramasActivity.boundsCenter(trazo);
                                    activity.scheduleDelayedAction(center[0], center[1], page);
                                    break;
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
