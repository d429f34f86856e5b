/*
 * Caches references to the child views of one plan list row, found once when the holder is built:
 * a thumbnail, name, date and format texts, a draft badge, and a selection overlay with a check
 * icon.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.obbevo.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlanViewHolder extends e3.h1_2 {
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView formatText;
    public final TextView draftBadge;
    /**
     * Kept as a plain View, so any view type may back the overlay id.
     */
    public final View selectionOverlay;
    public final ImageView selectionCheck;

    public PlanViewHolder(View itemView) {
        // Each lookup below throws a NullPointerException through checkNotNullExpressionValue if
        // the item layout lacks that id. The cast throws ClassCastException if the found view has
        // another type, so the layout must hold all seven ids with matching types.
        super(itemView);
        View thumbnailView = itemView.findViewById(R.id.ivThumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailView;
        View nameView = itemView.findViewById(R.id.tvNombrePlano);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        View dateView = itemView.findViewById(R.id.tvFechaPlano);
        Intrinsics.checkNotNullExpressionValue(dateView, "findViewById(...)");
        this.dateText = (TextView) dateView;
        View formatView = itemView.findViewById(R.id.tvFormatoPlano);
        Intrinsics.checkNotNullExpressionValue(formatView, "findViewById(...)");
        this.formatText = (TextView) formatView;
        View badgeView = itemView.findViewById(R.id.tvBadgeBorrador);
        Intrinsics.checkNotNullExpressionValue(badgeView, "findViewById(...)");
        this.draftBadge = (TextView) badgeView;
        View overlayView = itemView.findViewById(R.id.overlaySeleccion);
        Intrinsics.checkNotNullExpressionValue(overlayView, "findViewById(...)");
        this.selectionOverlay = overlayView;
        View checkView = itemView.findViewById(R.id.ivCheckSeleccion);
        Intrinsics.checkNotNullExpressionValue(checkView, "findViewById(...)");
        this.selectionCheck = (ImageView) checkView;
    }
}
