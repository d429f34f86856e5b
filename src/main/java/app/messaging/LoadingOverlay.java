/*
 * Keeps a screen's views in public fields and shows or hides an overlay through root and message.
 * Which fields are filled depends on the constructor used, and the others stay null.
 */
package app.messaging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Holder of views looked up by the screens that use it; the onboarding constructor fills root,
 * btnSkip, tabLayout and viewPager from fragment_onboarding.
 */
public final class LoadingOverlay {
    public View root;
    public View btnSkip;
    public View tabLayout;
    public View viewPager;
    public TextView message;
    /** As the summary of dropped events being built: its window, per-source entries, totals and namespace. */
    public Object first;
    public List items;
    public Object last;
    public String name;

    public LoadingOverlay() {
    }

    public LoadingOverlay(ConstraintLayout root, TextView btnSkip, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.btnSkip = btnSkip;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** A loading overlay: the covering view, its logo and its message. */
    public LoadingOverlay(View overlay, ImageView logo, TextView message) {
        // The logo is not kept; show and hide only ever touch root and message.
        this.root = overlay;
        this.message = message;
    }

    /**
     * Needs message, which only the three-argument constructor sets; the text is in place before
     * the overlay becomes visible.
     */
    public final void show(String text) {
        message.setText(text);
        root.setVisibility(View.VISIBLE);
        // bringToFront moves root to the end of its parent's child order so it draws over its
        // siblings.
        root.bringToFront();
    }

    public final void hide() {
        root.setVisibility(View.GONE);
    }
}
