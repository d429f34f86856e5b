/*
 * View holder for one PDF page row, looking up the annotatable page view and its progress bar once
 * at construction.
 */
package app.ui2;

import android.view.View;
import android.widget.ProgressBar;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.R;

import kotlin.jvm.internal.Intrinsics;

public final class PageViewHolder extends e3.h1_2 {
    public final PdfPaginaAnotableView pageView;
    public final ProgressBar progressBar;
    /**
     * Mutable job handle for the page's current binding; null until assigned.
     */
    public kotlinx.coroutines.Job pageBinding;

    public PageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.imgPaginaPdf);
        // Throws if the layout lacks the id, so the row layout must contain both views.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.pageView = (PdfPaginaAnotableView) findViewById;
        View findViewById2 = view.findViewById(R.id.progresoPagina);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.progressBar = (ProgressBar) findViewById2;
    }
}
