// Stand-in for the callback of RecyclerView's package-private ViewBoundsCheck (recyclerview):
// how a layout manager reports its children's and its own start and end edges.
package listview;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getChildStart(View view);

    int getChildEnd(View view);

    int getParentStart();

    int getParentEnd();
}
