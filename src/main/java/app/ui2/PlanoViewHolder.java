/*
 * Row holder for a plano list item. It looks up the thumbnail, name, date, selection overlay and
 * check icon once at construction, so binding code reads fields instead of searching the view tree
 * again.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.obbevo.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlanoViewHolder extends e3.h1_2 {
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView dateText;
    public final View selectionOverlay;
    public final ImageView checkIcon;

    public PlanoViewHolder(View view) {
        super(view);
        View foundView = view.findViewById(R.id.ivThumbnail);
        // Each lookup is null-checked before the cast, so a layout missing one of these ids fails
        // when the holder is built rather than later during binding.
        Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(...)");
        this.thumbnail = (ImageView) foundView;
        View nameView = view.findViewById(R.id.tvNombrePlano);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        View dateView = view.findViewById(R.id.tvFechaPlano);
        Intrinsics.checkNotNullExpressionValue(dateView, "findViewById(...)");
        this.dateText = (TextView) dateView;
        View overlayView = view.findViewById(R.id.overlaySeleccion);
        Intrinsics.checkNotNullExpressionValue(overlayView, "findViewById(...)");
        // The overlay is kept as a plain View, so it can be any view type.
        this.selectionOverlay = overlayView;
        View checkView = view.findViewById(R.id.ivCheckSeleccion);
        Intrinsics.checkNotNullExpressionValue(checkView, "findViewById(...)");
        this.checkIcon = (ImageView) checkView;
    }
}
