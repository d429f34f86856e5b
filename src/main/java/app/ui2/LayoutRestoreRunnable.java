/*
 * Scrolls a FirstFragment list back to its saved scrollPosition with the item centred, then
 * reapplies the fragment's carousel effect. Both modes run the same steps.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.FirstFragment;

public final class LayoutRestoreRunnable implements Runnable {
   public final int mode;
   public final FirstFragment fragment;
   public final RecyclerView recyclerView;

   public LayoutRestoreRunnable(FirstFragment fragment, RecyclerView recyclerView, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.recyclerView = recyclerView;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0: {
         FirstFragment fragment = this.fragment;
         // Does nothing once the fragment's binding is null, so a run after the binding is cleared
         // touches no views.
         if (fragment.binding != null) {
            float density = fragment.getResources().getDisplayMetrics().density;
            View view = this.recyclerView;
            // offset that centres a 230dp wide card in the list
            int offset = (int)(view.getWidth() / 2.0F - 230 * density / 2.0F - view.getPaddingStart());
            LinearLayoutManager manager = fragment.layoutManager;
            int position = fragment.scrollPosition;
            manager.scrollToPositionWithOffset(position, offset < 0 ? 0 : offset);
            fragment.applyCarouselEffect();
         }
         return;
      }
      default: {
         FirstFragment fragment = this.fragment;
         if (fragment.binding != null) {
            float density = fragment.getResources().getDisplayMetrics().density;
            View view = this.recyclerView;
            // offset that centres a 230dp wide card in the list
            int offset = (int)(view.getWidth() / 2.0F - 230 * density / 2.0F - view.getPaddingStart());
            // The offset is applied through the fragment's shared layoutManager, so that manager
            // must already be attached when this runs.
            LinearLayoutManager manager = fragment.layoutManager;
            int position = fragment.scrollPosition;
            manager.scrollToPositionWithOffset(position, offset < 0 ? 0 : offset);
            fragment.applyCarouselEffect();
         }
         return;
      }
      }
   }
}
