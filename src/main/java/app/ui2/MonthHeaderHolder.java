/*
 * Holder for a month header row: the tvEncabezadoMes text view is looked up once, when the holder
 * is built, and kept in encabezado.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import com.example.obbevo.R;

import kotlin.jvm.internal.Intrinsics;

import e3.h1_2;

public final class MonthHeaderHolder extends h1_2 {
    public final TextView encabezado;

    public MonthHeaderHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.tvEncabezadoMes);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.encabezado = (TextView) viewFindViewById;
    }
}
