/*
 * Holds the five text views of one equipment row, looked up once when the holder is built, so that
 * binding code can fill in title, status, network, detail and alert without searching the view
 * tree again.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import com.example.obbevo.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder de un equipo: título, estado, red, detalle y aviso.
 */
public final class EquipmentViewHolder extends e3.h1_2 {
    public final TextView titleView;
    public final TextView statusView;
    public final TextView networkView;
    public final TextView detailView;
    public final TextView alertView;

    /**
     * Each lookup is checked for null and cast to TextView. A row layout missing any of the five
     * ids throws NullPointerException, and a view of another type throws ClassCastException, so
     * every layout passed in must define all five as text views.
     */
    public EquipmentViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvEquipoTitulo);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvEquipoEstado);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.statusView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvEquipoRed);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.networkView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvEquipoDetalle);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.detailView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tvEquipoAviso);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.alertView = (TextView) findViewById5;
    }
}
