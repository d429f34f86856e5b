/*
 * Looks up and keeps every view of a job card once, when the holder is created, so binding code
 * can reach them without searching again. Each lookup is checked for null with the
 * "findViewById(...)" message and then cast to its widget type. A layout that lacks one of these
 * ids, or uses another widget class for it, therefore fails in the constructor rather than during
 * binding.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.obbevo.R;
import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.internal.Intrinsics;
import e3.BaseViewHolder;

public final class JobCardViewHolder extends BaseViewHolder {

    /**
     * Holds the author row; it is cast to LinearLayout, so the layout must declare that id as one.
     */
    public final LinearLayout containerAuthor;
    public final ImageView ivAuthorAvatar;
    public final TextView tvAuthorName;
    public final ImageView ivAuthorBadge;
    public final TextView tvTiempoPublicacion;
    public final TextView tvItemTitulo;
    public final TextView tvItemEmpresa;
    public final TextView tvItemUbicacion;
    public final TextView tvItemCosto;
    /**
     * The only Button among the fields; the others are text, image, layout or plain views.
     */
    public final Button btnAplicarCard;
    public final TextView tvEstadoEtiqueta;
    public final TextView tvVistasContador;
    public final ImageView ivFotoTrabajo;
    public final TextView tvCategoriaBadge;
    /**
     * Kept as a plain View, so any widget type is accepted for this id.
     */
    public final View viewOverlayCerrado;
    /**
     * Not a child lookup: this is the holder's root view itself, so the item layout's root must be
     * a MaterialCardView.
     */
    public final MaterialCardView card;
    /**
     * Also untyped; it is assigned last, after the card cast, so a root of the wrong type fails
     * before this lookup runs.
     */
    public final View contenedorCuerpoTarjeta;

    /**
     * All 17 final fields are set here: 16 come from findViewById on the given view, and one is
     * the view itself.
     */
    public JobCardViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.containerAuthor);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.containerAuthor = (LinearLayout) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.ivAuthorAvatar);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.ivAuthorAvatar = (ImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.tvAuthorName);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.tvAuthorName = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.ivAuthorBadge);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.ivAuthorBadge = (ImageView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.tvTiempoPublicacion);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.tvTiempoPublicacion = (TextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.tvItemTitulo);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
        this.tvItemTitulo = (TextView) viewFindViewById6;
        View viewFindViewById7 = view.findViewById(R.id.tvItemEmpresa);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
        this.tvItemEmpresa = (TextView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.tvItemUbicacion);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "findViewById(...)");
        this.tvItemUbicacion = (TextView) viewFindViewById8;
        View viewFindViewById9 = view.findViewById(R.id.tvItemCosto);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById9, "findViewById(...)");
        this.tvItemCosto = (TextView) viewFindViewById9;
        View viewFindViewById10 = view.findViewById(R.id.btnAplicarCard);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById10, "findViewById(...)");
        this.btnAplicarCard = (Button) viewFindViewById10;
        View viewFindViewById11 = view.findViewById(R.id.tvEstadoEtiqueta);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById11, "findViewById(...)");
        this.tvEstadoEtiqueta = (TextView) viewFindViewById11;
        View viewFindViewById12 = view.findViewById(R.id.tvVistasContador);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById12, "findViewById(...)");
        this.tvVistasContador = (TextView) viewFindViewById12;
        View viewFindViewById13 = view.findViewById(R.id.ivFotoTrabajo);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById13, "findViewById(...)");
        this.ivFotoTrabajo = (ImageView) viewFindViewById13;
        View viewFindViewById14 = view.findViewById(R.id.tvCategoriaBadge);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById14, "findViewById(...)");
        this.tvCategoriaBadge = (TextView) viewFindViewById14;
        View viewFindViewById15 = view.findViewById(R.id.viewOverlayCerrado);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById15, "findViewById(...)");
        this.viewOverlayCerrado = viewFindViewById15;
        // There is no findViewById here: the passed view is used directly, and the lookups above
        // have already dereferenced it.
        this.card = (MaterialCardView) view;
        View viewFindViewById16 = view.findViewById(R.id.contenedorCuerpoTarjeta);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById16, "findViewById(...)");
        this.contenedorCuerpoTarjeta = viewFindViewById16;
    }
}
