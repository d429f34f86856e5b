/*
 * Looks up a page's inner RecyclerView and its empty-state TextView once, when the holder is
 * created, so binding code can reuse them. findViewById returns null for a missing id, and the
 * checks then throw, so the item layout must contain both rvPagina and tvPaginaVacia.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;

import kotlin.jvm.internal.Intrinsics;

// Holder of one page: its inner list and the text shown when the page is empty.
public final class PaginaViewHolder extends e3.h1_2 {
    public final RecyclerView pages;
    public final TextView emptyText;

    public PaginaViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.rvPagina);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.pages = (RecyclerView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.tvPaginaVacia);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.emptyText = (TextView) viewFindViewById2;
    }
}
