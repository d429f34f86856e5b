/*
 * Holds the month header TextView of a list row, looked up once when the holder is created.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.example.obbevo.R;
import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderMes extends RecyclerView.ViewHolder {
  public final TextView textoMes;

  public ViewHolderMes(View vistaItem) {
    super(vistaItem);
    View viewById = vistaItem.findViewById(R.id.tvEncabezadoMes);
    // A layout without tvEncabezadoMes fails here.
    Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
    this.textoMes = (TextView) viewById;
  }
}
