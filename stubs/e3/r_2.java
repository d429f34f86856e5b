// recyclerview's FastScroller under its minified name, as the first commit's copy of its scroll listener
// (RecyclerScrollListener kind 2) uses it: the bar geometry it computes and f(state), which keeps the new
// state and redraws the list.
package e3;

import androidx.recyclerview.widget.RecyclerView;

public class r_2 {
    /** minimum range for a bar */
    public int a;
    /** vertical thumb height and centre */
    public int k, l;
    /** horizontal thumb width and centre */
    public int n, o;
    /** list width and height */
    public int q, r;
    public RecyclerView s;
    /** whether each bar shows */
    public boolean t, u;
    /** state: 0 hidden, 1 visible, 2 dragging */
    public int v;

    public r_2(RecyclerView recyclerView, int minRange) {
        this.s = recyclerView;
        this.a = minRange;
    }

    /**
     * Only stores and redraws, while FastScroller's setState also shows the bars, presses the
     * thumb and schedules hiding.
     */
    public void f(int state) {
        this.v = state;
        s.invalidate();
    }
}
