/*
 * Caches the month header text view once, when the holder is built.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import com.example.obbevo.R;
import kotlin.jvm.internal.Intrinsics;

public final class MesHeaderViewHolder extends e3.h1_2 {

    public final TextView encabezadoMes;

    public MesHeaderViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.tvEncabezadoMes);
        // A layout without tvEncabezadoMes fails right here with a null exception.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.encabezadoMes = (TextView) viewFindViewById;
    }
}
