/*
 * Holds the six views of one report row, namely avatar, reporter name, date, new marker, reasons
 * and comment, looked up once by id at construction.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReportViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;
    public final TextView date;
    /**
     * Found under tvReporteNuevo and typed as a TextView, so the marker must be a text view in the
     * layout.
     */
    public final TextView newBadge;
    public final TextView reasons;
    public final TextView reporterName;
    public final TextView comment;

    /**
     * Lookups run in field order and each one is null-checked, so the first id missing from the
     * row layout throws here. A view of another class under one of these ids fails the cast
     * instead.
     */
    public ReportViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.ivReporteAvatar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.avatar = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvReporteNombreReportero);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.reporterName = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvReporteFecha);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.date = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvReporteNuevo);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.newBadge = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tvReporteMotivos);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.reasons = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tvReporteComentario);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.comment = (TextView) findViewById6;
    }
}
