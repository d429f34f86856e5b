/*
 * Works out, after a layout pass, where the navigation indicator belongs and stores it in the
 * activity's indicatorX and indicatorY, both measured from the binding's root CoordinatorLayout
 * via MainActivity.getOffsetInAncestor. Mode 0 first checks the profile photo view
 * ivFotoPerfilNav. If that view is not ready, mode 0 registers a fresh mode-1 listener on it and
 * defers the work to the photo's next layout. In either mode the indicator goes to the centre of
 * the item's navigation_bar_item_icon_view when that view exists with a non-zero size. Otherwise
 * it goes to a point centred across the item and 32% of the way down it.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui3.MainBinding;
import com.example.obbevo.MainActivity;
import com.example.obbevo.R;

import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Places the navigation indicator (indicatorX/indicatorY, relative to the root) after layout.
 * Modes 0 and 1 compute the position; any other mode fails.
 */
public final class NavIconPositioner implements View.OnLayoutChangeListener {

    /**
     * The navigation item whose icon gives the indicator position, or whose own bounds do when the
     * icon is unusable.
     */
    public final View view;
    /**
     * Cast to MainActivity in modes 0 and 1, so any other callback type fails with
     * ClassCastException there.
     */
    public final KeyEvent.Callback callback;
    public final int mode;

    /**
     * General constructor; the mode picks the branch taken in onLayoutChange.
     */
    public NavIconPositioner(KeyEvent.Callback callback, View view, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.view = view;
    }

    /**
     * Builds the mode-1 listener that mode 0 registers on the profile photo view when it has to
     * wait for that view.
     */
    public NavIconPositioner(View item, MainActivity callback) {
        this.mode = 1;
        this.view = item;
        this.callback = callback;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0:
                View item = view;
                // Unregisters first, so this listener acts once per registration even though
                // layout changes keep arriving.
                v.removeOnLayoutChangeListener(this);
                MainActivity activity = (MainActivity) callback;
                MainBinding navBinding = activity.binding;
                if (navBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView ivFotoPerfilNav = (ImageView) navBinding.ivFotoPerfilNav;
                Intrinsics.checkNotNullExpressionValue(ivFotoPerfilNav, "ivFotoPerfilNav");
                WeakHashMap viewCompatMap = v1.u0_2.a;
                // Measures only when the profile photo passes the v1.f0_2.c check and has no
                // layout pending; otherwise offsets could be read from a layout that is about to
                // change.
                if (v1.f0_2.c(ivFotoPerfilNav) && !ivFotoPerfilNav.isLayoutRequested()) {
                    View icon = item.findViewById(R.id.navigation_bar_item_icon_view);
                    // An icon that is missing, or still 0 wide or high, has no usable centre, so
                    // the item itself is measured instead.
                    if (icon == null || icon.getWidth() <= 0 || icon.getHeight() <= 0) {
                        MainBinding rootBinding = activity.binding;
                        if (rootBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CoordinatorLayout root = (CoordinatorLayout) rootBinding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        float[] pos = MainActivity.getOffsetInAncestor(activity, item, root);
                        // Example: an item at offset (100, 1800) with size 120×80 gives indicatorX
                        // 100 + 60 = 160 and indicatorY 1800 + 80 × 0.32 = 1825.6.
                        activity.indicatorX = pos[0] + item.getWidth() / 2f;
                        activity.indicatorY = pos[1] + item.getHeight() * 0.32f;
                    } else {
                        MainBinding rootBinding = activity.binding;
                        if (rootBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CoordinatorLayout root = (CoordinatorLayout) rootBinding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        // Example: a 24×24 icon at offset (148, 1812) gives (148 + 12, 1812 + 12)
                        // = (160, 1824).
                        float[] pos = MainActivity.getOffsetInAncestor(activity, icon, root);
                        activity.indicatorX = pos[0] + icon.getWidth() / 2f;
                        activity.indicatorY = pos[1] + icon.getHeight() / 2f;
                    }
                } else {
                    // The new listener goes on the photo view, not on v, and runs mode 1, which
                    // skips the photo check and measures on that view's next layout.
                    ivFotoPerfilNav.addOnLayoutChangeListener(new NavIconPositioner(item, activity));
                }
                break;
            case 1:
                MainActivity activity2 = (MainActivity) callback;
                v.removeOnLayoutChangeListener(this);
                // Same icon-first, item-fallback choice as mode 0; when registered by mode 0, v
                // here is the photo view.
                View iconView = view.findViewById(R.id.navigation_bar_item_icon_view);
                if (iconView != null && iconView.getWidth() > 0 && iconView.getHeight() > 0) {
                    MainBinding rootBinding = activity2.binding;
                    if (rootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CoordinatorLayout root = (CoordinatorLayout) rootBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    float[] pos = MainActivity.getOffsetInAncestor(activity2, iconView, root);
                    activity2.indicatorX = pos[0] + iconView.getWidth() / 2.0f;
                    activity2.indicatorY = pos[1] + iconView.getHeight() / 2.0f;
                } else {
                    MainBinding rootBinding = activity2.binding;
                    if (rootBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CoordinatorLayout root = (CoordinatorLayout) rootBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    float[] pos = MainActivity.getOffsetInAncestor(activity2, view, root);
                    activity2.indicatorX = pos[0] + view.getWidth() / 2.0f;
                    activity2.indicatorY = pos[1] + view.getHeight() * 0.32f;
                }
                break;
            default:
                // Other modes were material's NavigationBarItemView keeping its badge on the icon;
                // the real material library registers that listener itself.
                throw new IllegalStateException("NavIconPositioner: no mode " + mode);
        }
    }
}
