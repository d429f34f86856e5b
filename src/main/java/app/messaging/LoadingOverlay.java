package app.messaging;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holder of views looked up by the screens that use it; the onboarding constructor fills root,
 * btnSkip, tabLayout and viewPager from fragment_onboarding; the loading constructor takes a
 * screen's loading cover (overlay, logo, message), which show and hide.
 */
public final class LoadingOverlay {
    public View root;
    public View btnSkip;
    public View tabLayout;
    public View viewPager;

    public LoadingOverlay(ConstraintLayout root, TextView btnSkip, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.btnSkip = btnSkip;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public ImageView logo;
    public TextView message;

    public LoadingOverlay(View overlay, ImageView logo, TextView message) {
        this.root = overlay;
        this.logo = logo;
        this.message = message;
    }

    /** Shows the loading cover over the screen with this message. */
    public void show(String message) {
        this.message.setText(message);
        root.setVisibility(View.VISIBLE);
        root.bringToFront();
    }

    public void hide() {
        root.setVisibility(View.GONE);
    }
}
