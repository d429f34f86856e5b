// androidx.recyclerview.widget.RecyclerView.ViewHolder under its minified name.
package e3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class h1_2 extends RecyclerView.ViewHolder {
    public h1_2(View itemView) {
        super(itemView);
    }
}
