// androidx.recyclerview.widget.RecyclerView.OnScrollListener under a recovered name.
package e3;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OnScrollListener extends RecyclerView.OnScrollListener {
}
