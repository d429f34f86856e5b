/*
 * Row holder for a category list item that keeps its badge, icon, name and count views. They are
 * looked up once in the constructor, so binding a row does not repeat the findViewById calls.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;

public final class CategoryViewHolder extends e3.h1_2 {

    public final View badgeView;

    public final TextView countView;

    public final ImageView iconView;

    public final TextView nameView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        // The badge stays a plain View because it is only used as a View; the other three are cast
        // to the widget types their setters need.
        View badge = itemView.findViewById(R.id.badgeCategoria);
        this.badgeView = badge;
        View icon = itemView.findViewById(R.id.ivIconoCategoria);
        this.iconView = (ImageView) icon;
        View name = itemView.findViewById(R.id.tvNombreCategoria);
        this.nameView = (TextView) name;
        View count = itemView.findViewById(R.id.tvConteoCategoria);
        this.countView = (TextView) count;
    }
}
