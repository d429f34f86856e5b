// androidx.recyclerview.widget.RecyclerView.LayoutManager under its minified name: F(view) is getPosition(view).
package e3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class r0_2 {
    private r0_2() {
    }

    public static int F(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }
}
