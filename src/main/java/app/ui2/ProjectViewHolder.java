/*
 * Holds the views of one project row, namely title, info, view count, status and a finish button,
 * found once by id when the row is created. Each lookup is null-checked and then cast. A row
 * layout missing one of the five ids, or using another widget class for one of them, therefore
 * fails in the constructor.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;
import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectViewHolder extends RecyclerView.ViewHolder {
    /**
     * Must be a MaterialButton in the layout under btnFinalizarProyecto, because a plain Button
     * there would fail the cast.
     */
    public final MaterialButton finishButton;
    public final TextView info;
    public final TextView status;
    public final TextView title;
    public final TextView views;

    public ProjectViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvMiProyectoTitulo);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvMiProyectoInfo);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.info = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvMiProyectoVistas);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.views = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvMiProyectoEstado);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.status = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.btnFinalizarProyecto);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.finishButton = (MaterialButton) findViewById5;
    }
}
