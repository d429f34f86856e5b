/*
 * Holds the views of either the activity_calc_proteccion layout or a tabbed layout, chosen by
 * constructor. Both constructors fill the same twenty final fields. Those fields are typed View,
 * ViewGroup or LinearLayout so that each layout's narrower classes fit. Only the first constructor
 * sets the four id-named aliases; the second sets them to null. The second constructor's root
 * parameter is not stored.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of two settings layouts; each constructor fills the fields for one of them.
 */
public final class SettingsViews {
    /**
     * headerView holds a ScrollView in one layout and an ImageView in the other.
     */
    public final View headerView;
    public final View actionJ;
    public final TextView titleText;
    public final View tabStrip;
    public final LinearLayout mainSection;
    public final LinearLayout sectionC;
    public final LinearLayout detailSection;
    public final LinearLayout optionSection;
    /**
     * tabStrip and pager are plain Views: they hold two Switches in the first layout, and a
     * TabLayout and a ViewPager2 in the second.
     */
    public final View pager;
    public final View actionK;
    public final View actionL;
    public final View actionM;
    public final View actionN;
    public final View firstInput;
    public final View secondInput;
    /**
     * contentScroll and listRecycler are ViewGroups because the first layout puts a Spinner in
     * each, and the second a NestedScrollView and a RecyclerView.
     */
    public final ViewGroup contentScroll;
    public final ViewGroup listRecycler;
    public final TextView captionF;
    public final TextView captionG;
    public final TextView captionH;
    /** activity_calc_proteccion's names for contentScroll, listRecycler, titleText and mainSection. */
    public final View spinnerTension, spinnerUsoCircuito, btnCalcularProteccion, leftColumn;

    /**
     * The parameters follow the first layout's order, which differs from the field order. The two
     * Spinners share a type, as do the two Switches, so swapping either pair still compiles.
     */
    public SettingsViews(
            ScrollView headerView,
            TextView titleText,
            TextInputEditText firstInput,
            TextInputEditText secondInput,
            LinearLayout mainSection,
            LinearLayout sectionC,
            LinearLayout detailSection,
            LinearLayout optionSection,
            Spinner contentScroll,
            Spinner listRecycler,
            Switch tabStrip,
            Switch pager,
            TextView captionF,
            TextView captionG,
            TextView captionH,
            TextView actionJ,
            TextView actionK,
            TextView actionL,
            TextView actionM,
            TextView actionN) {
        this.headerView = headerView;
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.mainSection = mainSection;
        this.sectionC = sectionC;
        this.detailSection = detailSection;
        this.optionSection = optionSection;
        this.contentScroll = contentScroll;
        this.listRecycler = listRecycler;
        this.tabStrip = tabStrip;
        this.pager = pager;
        this.captionF = captionF;
        this.captionG = captionG;
        this.captionH = captionH;
        this.actionJ = actionJ;
        this.actionK = actionK;
        this.actionL = actionL;
        this.actionM = actionM;
        this.actionN = actionN;
        this.spinnerTension = contentScroll;
        this.spinnerUsoCircuito = listRecycler;
        this.btnCalcularProteccion = titleText;
        this.leftColumn = mainSection;
    }

    /**
     * The root CoordinatorLayout is taken but not kept, and nothing here returns it.
     */
    public SettingsViews(
            CoordinatorLayout root,
            ImageView headerView,
            ImageButton actionJ,
            LinearLayout mainSection,
            TextView titleText,
            LinearLayout sectionC,
            LinearLayout detailSection,
            LinearLayout optionSection,
            LinearLayout actionK,
            LinearLayout actionL,
            LinearLayout actionM,
            LinearLayout actionN,
            ImageView firstInput,
            LinearLayout secondInput,
            NestedScrollView contentScroll,
            RecyclerView listRecycler,
            TabLayout tabStrip,
            TextView captionF,
            TextView captionG,
            TextView captionH,
            ViewPager2 pager) {
        this.headerView = headerView;
        this.actionJ = actionJ;
        this.mainSection = mainSection;
        this.titleText = titleText;
        this.sectionC = sectionC;
        this.detailSection = detailSection;
        this.optionSection = optionSection;
        this.actionK = actionK;
        this.actionL = actionL;
        this.actionM = actionM;
        this.actionN = actionN;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.contentScroll = contentScroll;
        this.listRecycler = listRecycler;
        this.tabStrip = tabStrip;
        this.captionF = captionF;
        this.captionG = captionG;
        this.captionH = captionH;
        this.pager = pager;
        // A single chained assignment nulls all four aliases, because every final field must be
        // assigned exactly once in each constructor.
        this.spinnerTension = this.spinnerUsoCircuito = this.btnCalcularProteccion = this.leftColumn = null;
    }
}
