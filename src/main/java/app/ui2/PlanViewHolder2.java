/*
 * Finds the thumbnail, name and date views of a plan list item once at construction and keeps them
 * for binding.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.obbevo.R;
import kotlin.jvm.internal.Intrinsics;
import e3.BaseViewHolder;

public final class PlanViewHolder2 extends BaseViewHolder {

    public final ImageView ivThumbnail;
    public final TextView tvNombrePlano;
    public final TextView tvFechaPlano;

    public PlanViewHolder2(View view) {
        super(view);
        // A missing id makes findViewById return null, which the check rejects at once; a view of
        // another type fails the cast that follows.
        View viewFindViewById = view.findViewById(R.id.ivThumbnail);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.ivThumbnail = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.tvNombrePlano);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.tvNombrePlano = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.tvFechaPlano);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.tvFechaPlano = (TextView) viewFindViewById3;
    }
}
