// androidx.recyclerview.widget.RecyclerView.ViewHolder under another recovered name (e3.h1_2).
package e3;

import android.view.View;

public class ViewHolder extends h1_2 {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
