// androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener under its minified name:
// a = onChildViewAttachedToWindow, b = onChildViewDetachedFromWindow.
package e3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface t0_2 extends RecyclerView.OnChildAttachStateChangeListener {
    void a(View view);

    void b(View view);

    @Override
    default void onChildViewAttachedToWindow(View view) {
        a(view);
    }

    @Override
    default void onChildViewDetachedFromWindow(View view) {
        b(view);
    }
}
