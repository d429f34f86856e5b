/*
 * Resolves four TextViews by id once, in the constructor, and keeps them in final fields so later
 * binding needs no further lookups.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import com.example.obbevo.R;
import kotlin.jvm.internal.Intrinsics;

public final class SoporteViewHolder extends e3.h1_2 {
    public final TextView contactView;
    public final TextView originDateView;
    public final TextView newView;
    public final TextView descriptionView;

    public SoporteViewHolder(View view) {
        super(view);
        // Each lookup is checked and throws at once if the id is missing from the row layout,
        // rather than failing later when the field is used.
        View findViewById = view.findViewById(R.id.tvSoporteContacto);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.contactView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvSoporteFechaOrigen);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.originDateView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvSoporteNuevo);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.newView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvSoporteDescripcion);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.descriptionView = (TextView) findViewById4;
    }
}
