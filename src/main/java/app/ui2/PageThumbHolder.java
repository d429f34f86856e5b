package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.obbevo.R;

import kotlin.jvm.internal.Intrinsics;
import e3.ViewHolder;

/**
 * Celda de miniatura de página: imagen, número de página, overlay y check de selección.
 */
public final class PageThumbHolder extends ViewHolder {

    public final ImageView thumbnail;
    public final TextView pageNumber;
    public final View selectionOverlay;
    public final ImageView checkIcon;

    /**
     * All four views are found once per holder, not on every bind. The layout must contain all
     * four ids, since each lookup is checked before its cast.
     */
    public PageThumbHolder(View view) {
        super(view);
        View found = view.findViewById(R.id.ivMiniaturaPagina);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        thumbnail = (ImageView) found;
        View found2 = view.findViewById(R.id.tvNumeroPagina);
        Intrinsics.checkNotNullExpressionValue(found2, "findViewById(...)");
        pageNumber = (TextView) found2;
        View found3 = view.findViewById(R.id.overlaySeleccionPagina);
        Intrinsics.checkNotNullExpressionValue(found3, "findViewById(...)");
        selectionOverlay = (View) found3;
        View found4 = view.findViewById(R.id.ivCheckSeleccionPagina);
        Intrinsics.checkNotNullExpressionValue(found4, "findViewById(...)");
        checkIcon = (ImageView) found4;
    }
}
