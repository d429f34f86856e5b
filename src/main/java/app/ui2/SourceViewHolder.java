/*
 * Holds the four views of one source row in a RecyclerView list: a card around a logo image and
 * two text fields. They are looked up once, when the holder is created, so binding code can set
 * them without repeated findViewById calls.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class SourceViewHolder extends RecyclerView.ViewHolder {
    /**
     * The card that wraps ivLogoFuente in the row layout.
     */
    public final MaterialCardView cardLogoFuente;
    public final ImageView ivLogoFuente;
    public final TextView tvNombreFuente;
    public final TextView tvConteoFuente;

    public SourceViewHolder(View itemView) {
        super(itemView);
        // Each lookup is checked at once, so a layout without one of these ids fails when the
        // holder is built, not later during binding. A view of another type fails at the cast.
        View v = itemView.findViewById(R.id.cardLogoFuente);
        Intrinsics.checkNotNullExpressionValue(v, "findViewById(...)");
        this.cardLogoFuente = (MaterialCardView) v;
        View v1 = itemView.findViewById(R.id.ivLogoFuente);
        Intrinsics.checkNotNullExpressionValue(v1, "findViewById(...)");
        this.ivLogoFuente = (ImageView) v1;
        View v2 = itemView.findViewById(R.id.tvNombreFuente);
        Intrinsics.checkNotNullExpressionValue(v2, "findViewById(...)");
        this.tvNombreFuente = (TextView) v2;
        View v3 = itemView.findViewById(R.id.tvConteoFuente);
        Intrinsics.checkNotNullExpressionValue(v3, "findViewById(...)");
        this.tvConteoFuente = (TextView) v3;
    }
}
