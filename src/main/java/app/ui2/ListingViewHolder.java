/*
 * Caches the child views of one listing card, so the code that fills each card reads them from
 * fields instead of searching the view tree. All lookups run once in the constructor. Each result
 * is null-checked and then cast, so a layout lacking one of the ids fails when the holder is
 * created, and a view of the wrong class fails with a ClassCastException.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;
import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.internal.Intrinsics;

public final class ListingViewHolder extends e3.h1_2 {
    public final ImageView authorAvatar;
    public final ImageView authorBadge;
    /**
     * Container for the author row, found under containerAuthor. The avatar, name and badge below
     * come from ivAuthorAvatar, tvAuthorName and ivAuthorBadge.
     */
    public final LinearLayout authorContainer;
    public final TextView authorName;
    /**
     * The root view itself rather than a child, so the item layout's root must be a
     * MaterialCardView.
     */
    public final MaterialCardView card;
    /**
     * Found under contenedorCuerpoTarjeta and kept as a plain View, so any view class is accepted
     * for that id.
     */
    public final View cardBody;
    public final TextView categoryBadge;
    /**
     * Found under viewOverlayCerrado, and also typed as a plain View so it is not tied to one
     * widget class.
     */
    public final View closedOverlay;
    /**
     * Title, company, location and cost come from the tvItem ids. Status label, view count,
     * posting time and category badge come from the Spanish-named ids in the constructor, and the
     * photo comes from ivFotoTrabajoHome.
     */
    public final TextView company;
    public final TextView cost;
    public final TextView location;
    public final ImageView photo;
    public final TextView postedTime;
    public final TextView statusLabel;
    public final TextView title;
    public final TextView viewCount;

    /**
     * The view is passed to the superclass first and then searched. Lookups follow the order of
     * the assignments below, and the first missing id stops construction with a
     * NullPointerException that mentions findViewById.
     */
    public ListingViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.containerAuthor);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.authorContainer = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.ivAuthorAvatar);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.authorAvatar = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvAuthorName);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.authorName = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.ivAuthorBadge);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.authorBadge = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tvItemTitulo);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.title = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tvItemEmpresa);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.company = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tvItemUbicacion);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.location = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.tvItemCosto);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.cost = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.tvEstadoEtiqueta);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.statusLabel = (TextView) findViewById9;
        View findViewById10 = view.findViewById(R.id.tvVistasContador);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.viewCount = (TextView) findViewById10;
        View findViewById11 = view.findViewById(R.id.tvTiempoPublicacionHome);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.postedTime = (TextView) findViewById11;
        View findViewById12 = view.findViewById(R.id.tvCategoriaBadgeHome);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.categoryBadge = (TextView) findViewById12;
        View findViewById13 = view.findViewById(R.id.ivFotoTrabajoHome);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.photo = (ImageView) findViewById13;
        View findViewById14 = view.findViewById(R.id.viewOverlayCerrado);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
        this.closedOverlay = findViewById14;
        this.card = (MaterialCardView) view;
        View findViewById15 = view.findViewById(R.id.contenedorCuerpoTarjeta);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(...)");
        this.cardBody = findViewById15;
    }
}
