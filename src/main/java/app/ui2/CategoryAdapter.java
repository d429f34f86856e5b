/*
 * Binds a list of diagram categories to item views. a() reports how many there are, f inflates
 * item_categoria_diagramas and wraps it in a CategoryViewHolder, and e fills one holder from the
 * category at the given position. The adapter keeps the list, one color string shared by every
 * badge and an ActionLambda listener, all set at construction.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.obbevo.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends e3.i0_2 {
    public final List categorias;
    public final String color;
    public final app.core2.ActionLambda listener;

    public CategoryAdapter(List list, String str, app.core2.ActionLambda listener) {
        Intrinsics.checkNotNullParameter(list, "categorias");
        this.categorias = list;
        this.color = str;
        this.listener = listener;
    }

    @Override
    public final int a() {
        return this.categorias.size();
    }

    @Override
    public final void e(e3.h1_2 aTraerElBaseKey, int posicionEthClick) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) aTraerElBaseKey;
        // Positions must lie within categorias, since get throws for an index outside it.
        DiagramCategory categoryDiagram = (DiagramCategory) categorias.get(posicionEthClick);
        categoryViewHolder.nameView.setText(categoryDiagram.name);
        TextView pNumDiargarme = categoryViewHolder.countView;
        List returnArrayList = categoryDiagram.diagrams;
        // Exactly one diagram gives the singular "1 diagrama". Every other count, zero included,
        // goes through formatCount with " diagramas".
        String stringBuilderVacio1 = returnArrayList.size() == 1 ? "1 diagrama" : (u3.HashUtils.formatCount(returnArrayList.size(), " diagramas"));
        pNumDiargarme.setText(stringBuilderVacio1);
        categoryViewHolder.iconView.setImageResource(categoryDiagram.icon);
        View PNumClick = categoryViewHolder.badgeView;
        // Falls back to dark gray when the color string cannot be parsed.
        int iconIdentificadoEnableSinCheksumPorQueElRecibidorHandleElRediObtenerLeerSinEcnladoUnSoloByte = -12303292;
        // color is the same for every row, so the parse runs again on each bind with the same
        // result.
        try {
            iconIdentificadoEnableSinCheksumPorQueElRecibidorHandleElRediObtenerLeerSinEcnladoUnSoloByte = Color.parseColor(color);
        } catch (Exception ignored) {  }
        PNumClick.setBackgroundTintList(ColorStateList.valueOf(iconIdentificadoEnableSinCheksumPorQueElRecibidorHandleElRediObtenerLeerSinEcnladoUnSoloByte));
        // The click listener is rebuilt with the category bound now, so a reused holder never
        // reports the category it showed before.
        categoryViewHolder.a.setOnClickListener(new SelectorClickListener(4, this, categoryDiagram));
    }

    @Override
    public final e3.h1_2 f(ViewGroup parent, int viewType) {
        View viewikDeEthernet = u3.HashUtils.inflate(parent, R.layout.item_categoria_diagramas, parent, false);
        Intrinsics.checkNotNull(viewikDeEthernet);
        return new CategoryViewHolder(viewikDeEthernet);
    }
}
