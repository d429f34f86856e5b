// androidx.recyclerview.widget.RecyclerView.ViewHolder under its minified name (a = itemView).
package e3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class h1_2 extends RecyclerView.ViewHolder {
    /** itemView */
    public final View a;

    public h1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
