/*
 * Leaves every tab exactly as TabLayoutMediator created it: onConfigureTab reads neither kind nor
 * position, so no tab gets text or an icon, whatever kind is.
 */
package app.messaging;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab set-up for a TabLayout tied to a pager; kind 7 (onboarding's page dots) leaves each tab as a
 * plain dot, with no text or icon.
 */
public final class IndicatorStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public IndicatorStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
