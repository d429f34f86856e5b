/*
 * Bundles five one-argument callbacks of the diagram viewer into one Function1, with kind picking
 * the branch. Kind 0 takes a page index and decides whether the visible page needs a new
 * high-detail render, cancelling any earlier render job first. Kinds 1 to 3 store a new text, pen
 * or highlighter color string, and the default branch turns a percentage into a stroke value. The
 * color and stroke branches call pushStateToPageView after writing state, and every branch returns
 * Unit.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.R;
import com.example.obbevo.VisorDiagramasActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VisorInvokeLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final VisorDiagramasActivity activity;

    public VisorInvokeLambda(VisorDiagramasActivity activity, int kind1) {
        super(1);
        this.kind = kind1;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                int page = ((Number) obj).intValue();
                VisorDiagramasActivity activity2 = activity;
                ViewPager2 viewPager2 = activity2.pageViewPager;
                if (viewPager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                // Only the page the pager currently shows is handled; a callback for any other
                // index does nothing.
                if (page == viewPager2.getCurrentItem()) {
                    PdfPaginaAnotableView leaving = activity2.currentPageView();
                    if (leaving != null) {
                        kotlinx.coroutines.Job pending = activity2.pendingLoad;
                        // The previous job is cancelled before a new one may be stored in
                        // pendingLoad, so a stale render started here is not left running next to
                        // the new one.
                        if (pending != null) pending.cancel(null);
                        float[] values1 = new float[9];
                        leaving.getMatrizImagen().getValues(values1);
                        // Index 0 of an android Matrix value array is the x scale; above 1.05 the
                        // page counts as zoomed in and may need a detail render.
                        if (values1[0] > 1.05f) {
                            float[] values2 = new float[9];
                            leaving.getMatrizImagen().getValues(values2);
                            if (values2[0] > 1.05f) {
                                Bitmap detail = leaving._imagenBitmap;
                                if (detail != null) {
                                    RectF detailRect = leaving._rectaImagen;
                                    if (detailRect != null && !detail.isRecycled()) {
                                        RectF bounds = leaving.getImageBounds();
                                        // A null image bounds or a null drawable ends the call
                                        // early with no new render.
                                        if (bounds == null) return kotlin.Unit.INSTANCE;
                                        Drawable drawable = leaving.getDrawable();
                                        if (drawable == null) return kotlin.Unit.INSTANCE;
                                        // The visible bounds are widened by 8% on each side and
                                        // then clipped to the drawable's intrinsic size; bounds of
                                        // 1000 by 500 give a pad of 80 and 40.
                                        float padX = bounds.width() * 0.08f;
                                        float padY = bounds.height() * 0.08f;
                                        RectF rect = new RectF(bounds.left - padX, bounds.top - padY, bounds.right + padX, bounds.bottom + padY);
                                        rect.intersect(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                        // El detalle ya cubre la zona visible con resolución suficiente: no se vuelve a renderizar
                                        if (detailRect.contains(rect)) {
                                            float[] values3 = new float[9];
                                            leaving.getMatrizImagen().getValues(values3);
                                            float scaleX = values3[0];
                                            // The existing detail is kept if the scale is at most
                                            // 2% over baseScale or at most 10% over detailScale;
                                            // with baseScale 1.0 and detailScale 2.0, a scale of
                                            // 2.1 keeps it and 2.5 re-renders.
                                            if (scaleX <= leaving.baseScale * 1.02f || scaleX <= leaving.detailScale * 1.1f) {
                                                return kotlin.Unit.INSTANCE;
                                            }
                                        }
                                    }
                                }
                                // Reached whenever the existing detail cannot be reused; nothing
                                // starts when pdfRenderer is null.
                                PdfRenderer currentRenderer = activity2.pdfRenderer;
                                if (currentRenderer != null) {
                                    // The job is kept in pendingLoad so that the next call for
                                    // this page can cancel it.
                                    activity2.pendingLoad = nc.g0_2.u(androidx.lifecycle.a1_2.f(activity2), null, new AsyncJob(page, currentRenderer, activity2, null), 3);
                                }
                            }
                        } else if (leaving._imagenBitmap != null) {
                            leaving._imagenBitmap = null;
                            leaving._rectaImagen = null;
                            leaving.invalidate();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                String nuevoColor = (String) obj;
                Intrinsics.checkNotNullParameter(nuevoColor, "nuevoColor");
                VisorDiagramasActivity activity3 = activity;
                activity3.textColor = nuevoColor;
                View swatchColorTexto = activity3.findViewById(R.id.swatchColorTexto);
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException for strings it cannot parse.
                int parseColor = Color.parseColor(activity3.textColor);
                swatchColorTexto.setBackgroundTintList(ColorStateList.valueOf(parseColor));
                activity3.pushStateToPageView();
                TextView textEditor = activity3.textEditor;
                // The text editor is recolored only when it is non-null, after the state push.
                if (textEditor != null) {
                    int color = Color.parseColor(activity3.textColor);
                    textEditor.setTextColor(color);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                String nuevoColor2 = (String) obj;
                Intrinsics.checkNotNullParameter(nuevoColor2, "nuevoColor");
                VisorDiagramasActivity activity4 = activity;
                activity4.penColor = nuevoColor2;
                activity4.pushStateToPageView();
                return kotlin.Unit.INSTANCE;
            case 3:
                String nuevoColor3 = (String) obj;
                Intrinsics.checkNotNullParameter(nuevoColor3, "nuevoColor");
                VisorDiagramasActivity activity5 = activity;
                activity5.highlighterColor = nuevoColor3;
                activity5.pushStateToPageView();
                return kotlin.Unit.INSTANCE;
            default:
                int percent = ((Number) obj).intValue();
                VisorDiagramasActivity activity6 = activity;
                int minStroke1 = activity6.minStroke;
                int maxStroke1 = activity6.maxStroke;
                // Maps the percentage linearly from minStroke to maxStroke with integer
                // arithmetic, then passes the result with both bounds to nd.d_2.i; minStroke 2,
                // maxStroke 12 and 45 percent give 10*45/100+2 = 6.
                activity6.maxAlpha = nd.d_2.i((maxStroke1 - minStroke1) * percent / 100 + minStroke1, minStroke1, maxStroke1);
                activity6.pushStateToPageView();
                return kotlin.Unit.INSTANCE;
        }
    }
}
