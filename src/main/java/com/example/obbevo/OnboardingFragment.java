/*
 * Inflates the onboarding layout, checks that its skip button, tab indicator and pager exist, and
 * keeps them in a LoadingOverlay held in binding. Once the view exists, it fills the pager with
 * three image pages, attaches the tab indicator, applies density-scaled inset handling to the
 * root, and hooks up the skip button and a page-change callback. binding is set in onCreateView
 * and cleared in onDestroyView, and onViewCreated reads it throughout, so it must run between the
 * two.
 */
package com.example.obbevo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.insets.InsetsListener;

import app.messaging.IndicatorStrategy;
import app.messaging.LoadingOverlay;

import app.ui2.HomeFeedAdapter;
import app.ui2.OnboardingItem;
import app.ui2.OnboardingPageListener;

import b0.e_2;

import app.ui2.ScreenClickListener;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import qb.i;

import app.dispatch2.FragmentHost;

import androidx.core.view.ViewCompat;
import v1.i0_2;
import v1.u0_2;

public final class OnboardingFragment extends FragmentHost {

    /**
     * Null before onCreateView succeeds and after onDestroyView; it holds the root, the skip text,
     * the tab layout and the pager.
     */
    public LoadingOverlay binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        // idVista always holds the id of the lookup being tried, so when one returns null the
        // exception below names that view; for example, a missing tab layout leaves idVista at
        // R.id.tabLayoutIndicator.
        int idVista = R.id.btnSkipOnboarding;
        TextView textView = (TextView) e_2.z(view, idVista);
        if (textView != null) {
            idVista = R.id.tabLayoutIndicator;
            TabLayout tabLayout = (TabLayout) e_2.z(view, idVista);
            if (tabLayout != null) {
                idVista = R.id.viewPagerOnboarding;
                ViewPager2 viewPager2 = (ViewPager2) e_2.z(view, idVista);
                if (viewPager2 != null) {
                    this.binding = new LoadingOverlay((ConstraintLayout) view, textView, tabLayout, viewPager2);
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return constraintLayout;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(idVista);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the fragment from holding views that belong to a destroyed
        // view hierarchy.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // Three pages in display order; the same list goes to the adapter and to the page-change
        // callback.
        List<OnboardingItem> paginas = i.l0(new OnboardingItem[]{new OnboardingItem(R.drawable.imagen_de_bienvenida), new OnboardingItem(R.drawable.imagen_perfil_verificado), new OnboardingItem(R.drawable.imagen_de_como_es_obbevo)});
        float density = getResources().getDisplayMetrics().density;
        LoadingOverlay loadingOverlay = this.binding;
        // The sizes are 12 and 14 density-independent units turned into pixels and truncated; at
        // density 2.75 they are 33 and 38 pixels.
        InsetsListener insetsListener = new InsetsListener(this, (int) (12 * density), (int) (density * 14), 2);
        ConstraintLayout constraintLayout = (ConstraintLayout) loadingOverlay.root;
        WeakHashMap weakHashMap = u0_2.a;
        i0_2.u(constraintLayout, insetsListener);
        LoadingOverlay loadingOverlay2 = this.binding;
        // Asking for insets again after setting the listener makes the listener run even if insets
        // were already dispatched to this view.
        ViewCompat.requestApplyInsets((ConstraintLayout) loadingOverlay2.root);
        HomeFeedAdapter homeFeedAdapter = new HomeFeedAdapter(paginas, 3);
        LoadingOverlay loadingOverlay3 = this.binding;
        ((ViewPager2) loadingOverlay3.viewPager).setAdapter(homeFeedAdapter);
        LoadingOverlay loadingOverlay4 = this.binding;
        TabLayout tabLayout = (TabLayout) loadingOverlay4.tabLayout;
        LoadingOverlay loadingOverlay5 = this.binding;
        ViewPager2 viewPager = (ViewPager2) loadingOverlay5.viewPager;

        // Vincula las pestañas indicadoras con el ViewPager2
        // TabLayoutMediator.attach(): links the tabs to the pages and moves the indicator to the current page.
        new TabLayoutMediator(tabLayout, viewPager, new IndicatorStrategy(7)).attach();

        LoadingOverlay loadingOverlay6 = this.binding;
        ((TextView) loadingOverlay6.btnSkip).setOnClickListener(new ScreenClickListener(this, 17));
        LoadingOverlay loadingOverlay7 = this.binding;
        ViewPager2 viewPager2 = (ViewPager2) loadingOverlay7.viewPager;
        OnboardingPageListener onboardingPageListener = new OnboardingPageListener(this, paginas);
        viewPager2.registerOnPageChangeCallback(onboardingPageListener);
    }
}
