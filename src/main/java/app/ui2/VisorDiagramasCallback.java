/*
 * Carries one of three behaviours for the PDF diagram viewer as a no-argument Kotlin function,
 * chosen by the action code and always returning Unit. Code 0 starts loading the PDF once, guarded
 * by the activity's loadStarted flag. Code 1 refreshes the copy button and selection state, then,
 * when the select tool has something selected, builds a three-button floating menu over the page
 * and keeps it placed as the page matrix changes. Any other code passes the activity to
 * VisorDiagramasActivity.handleAction.
 */
package app.ui2;

import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.R;
import com.example.obbevo.VisorDiagramasActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class VisorDiagramasCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final VisorDiagramasActivity activity;

    public VisorDiagramasCallback(VisorDiagramasActivity visorDiagramasActivity, int action) {
        // The arity passed to the superclass is 0, matching Function0.
        super(0);
        this.action = action;
        this.activity = visorDiagramasActivity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (action) {
            case 0:
                VisorDiagramasActivity visorDiagramasActivity = this.activity;
                // Once loadStarted is true every later code 0 call returns at once.
                if (visorDiagramasActivity.loadStarted) {
                    return unit;
                }
                File file = visorDiagramasActivity.pdfFile;
                if (file != null) {
                    PdfRenderer pdfRenderer = visorDiagramasActivity.pdfRenderer;
                    if (pdfRenderer != null) {
                        // The flag is set only when both pdfFile and pdfRenderer are non-null, so
                        // an earlier call does nothing and a later one can still start the load;
                        // it is set before the launch so a second call arriving meanwhile returns
                        // early.
                        visorDiagramasActivity.loadStarted = true;
                        nc.g0_2.u(androidx.lifecycle.a1_2.f(visorDiagramasActivity), null, new androidx.lifecycle.s0_2(visorDiagramasActivity, pdfRenderer, file, null, 16), 3);
                        return unit;
                    }
                }
                return unit;
            case 1:
                int idNone = VisorDiagramasActivity.ID_NONE;
                VisorDiagramasActivity visorDiagramasActivity2 = this.activity;
                // Both refreshes run on every code 1 call, even when no floating menu is built.
                visorDiagramasActivity2.updateCopyButton();
                visorDiagramasActivity2.updateSelectionState();
                PdfPaginaAnotableView pdfPaginaAnotableViewCurrentPageView = visorDiagramasActivity2.currentPageView();
                // The floating menu is only shown while something is selected
                if (pdfPaginaAnotableViewCurrentPageView != null && visorDiagramasActivity2.currentTool == ActiveTool.SELECCIONAR && (!qb.h_2.f1(pdfPaginaAnotableViewCurrentPageView.trazosSeleccionados).isEmpty() || !qb.h_2.f1(pdfPaginaAnotableViewCurrentPageView.textosSeleccionados).isEmpty())) {
                    RectF selectionBounds = pdfPaginaAnotableViewCurrentPageView.getSelectionBounds();
                    RectF mappedBounds;
                    if (selectionBounds != null) {
                        // The bounds are copied because mapRect writes its result into its
                        // argument, so mapping the copy through the image matrix leaves the RectF
                        // returned by getSelectionBounds unchanged.
                        RectF rectF = new RectF(selectionBounds);
                        pdfPaginaAnotableViewCurrentPageView.getMatrizImagen().mapRect(rectF);
                        mappedBounds = rectF;
                    } else {
                        mappedBounds = null;
                    }
                    if (mappedBounds != null) {
                        final FrameLayout frameLayout = (FrameLayout) visorDiagramasActivity2.findViewById(R.id.contenedorPaginaPdf);
                        final View viewInflate = visorDiagramasActivity2.getLayoutInflater().inflate(R.layout.layout_menu_flotante_seleccion, null, false);
                        // missingId follows the lookup in progress, as in the layer popup, so the
                        // exception names the first of the three buttons that is absent.
                        int missingId = R.id.btnCopiarFlotante;
                        final LinearLayout linearLayout = (LinearLayout) b0.e_2.z(viewInflate, R.id.btnCopiarFlotante);
                        if (linearLayout != null) {
                            missingId = R.id.btnCortarFlotante;
                            final LinearLayout linearLayout2 = (LinearLayout) b0.e_2.z(viewInflate, R.id.btnCortarFlotante);
                            if (linearLayout2 != null) {
                                missingId = R.id.btnEliminarFlotante;
                                final LinearLayout linearLayout3 = (LinearLayout) b0.e_2.z(viewInflate, R.id.btnEliminarFlotante);
                                if (linearLayout3 != null) {
                                    LinearLayout linearLayout4 = (LinearLayout) viewInflate;
                                    // Codes 22, 23 and 24 of ViewerActionListener go to the three
                                    // buttons in lookup order.
                                    linearLayout.setOnClickListener(new ViewerActionListener(visorDiagramasActivity2, 22));
                                    linearLayout2.setOnClickListener(new ViewerActionListener(visorDiagramasActivity2, 23));
                                    linearLayout3.setOnClickListener(new ViewerActionListener(visorDiagramasActivity2, 24));
                                    Intrinsics.checkNotNullExpressionValue(linearLayout4, "getRoot(...)");
                                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                                    frameLayout.addView(linearLayout4, layoutParams);
                                    VisorDiagramasActivity.prepareFloatingMenu(linearLayout4);
                                    // The added menu is kept in secondaryPanel after it is
                                    // attached to the page container and prepared.
                                    visorDiagramasActivity2.secondaryPanel = linearLayout4;
                                    VisorDiagramasActivity.positionFloatingMenu(pdfPaginaAnotableViewCurrentPageView, frameLayout, linearLayout4, visorDiagramasActivity2);
                                    // The matrix-change callback holds the same page, container,
                                    // menu and activity that positionFloatingMenu just used, so
                                    // later matrix changes act on this menu.
                                    pdfPaginaAnotableViewCurrentPageView.setOnMatrizCambiada(new DialogActionLambda(pdfPaginaAnotableViewCurrentPageView, frameLayout, linearLayout4, visorDiagramasActivity2, 4));
                                    return unit;
                                }
                            }
                        }
                        String resourceName = viewInflate.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                return unit;
            default:
                // Every code other than 0 and 1 goes here.
                VisorDiagramasActivity.handleAction(this.activity);
                return unit;
        }
    }
}
