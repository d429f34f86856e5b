// androidx.recyclerview.widget.RecyclerView.Adapter under its minified name: the app's adapters override the
// minified members, which the real ones reach (a = getItemCount, c = getItemViewType, e = onBindViewHolder,
// f = onCreateViewHolder, g = onViewRecycled); d() is notifyDataSetChanged().
package e3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class i0_2 extends RecyclerView.Adapter<h1_2> {

    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void e(h1_2 holder, int position);

    public abstract h1_2 f(ViewGroup parent, int viewType);

    public void g(h1_2 holder) {
    }

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(h1_2 holder, int position) {
        e(holder, position);
    }

    @Override
    public final h1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return f(parent, viewType);
    }

    @Override
    public final void onViewRecycled(h1_2 holder) {
        g(holder);
    }
}
