/*
 * Fills a dependent dropdown when the user picks an entry in a parent dropdown of
 * CalcAlarmConduitActivity. The integer given to the constructor picks one of two cascades. With
 * 0, the listener reads the conduit type from conduitDropdown4, keeps the conduitSpecs of that
 * type and offers their sizes in conduitDropdown3. With any other value, it reads the brand from
 * conduitDropdown1, keeps the cableSpecs of that brand and offers their categories in
 * conduitDropdown2. Both paths read the activity's binding and spec lists at click time, so
 * binding must be set before a click reaches this listener.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.example.obbevo.CalcAlarmConduitActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui3.ConduitPanelViews;
import kotlin.jvm.internal.Intrinsics;
import qb.CollectionsKt;
import qb.IterablesKt;

public final class CalcAlarmItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Mode selector fixed at construction: only 0 takes the conduit branch, and every other value
     * takes the cable branch.
     */
    public final int UNLOCK_TAPS;
    public final CalcAlarmConduitActivity activity;


    public CalcAlarmItemClickListener(CalcAlarmConduitActivity calcAlarmConduitActivity, int i) {
        this.UNLOCK_TAPS = i;
        this.activity = calcAlarmConduitActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        int mode = this.UNLOCK_TAPS;
        CalcAlarmConduitActivity calcAlarmConduitActivity = this.activity;
        switch (mode) {
            case 0:
                int flag = CalcAlarmConduitActivity.INITIAL_INDEX;
                // Throws if the activity reference captured at construction is null, before any
                // view is read.
                Intrinsics.checkNotNullParameter(calcAlarmConduitActivity, "this$0");
                ConduitPanelViews conduitPanelViews = calcAlarmConduitActivity.binding;
                // Each of the three reads of binding is checked. If any of them is null, the
                // listener throws UninitializedPropertyAccessException naming binding instead of
                // touching the views.
                if (conduitPanelViews != null) {
                    String selectedType = conduitPanelViews.conduitDropdown4.getText().toString();
                    Iterable iterable = (Iterable) calcAlarmConduitActivity.conduitSpecs;
                    ArrayList matches = new ArrayList();
                    for (Object spec : iterable) {
                        // The match is exact and case-sensitive through Intrinsics.areEqual, which
                        // also tolerates a null type. For example, specs typed EMT, EMT and PVC
                        // with EMT selected keep two entries.
                        if (Intrinsics.areEqual(((Conduit2) spec).type, selectedType)) {
                            matches.add(spec);
                        }
                    }
                    // Sizes are collected one per matching spec, in conduitSpecs order. With no
                    // match the list is empty and the dropdown offers nothing.
                    ArrayList sizes = new ArrayList(IterablesKt.q0(matches, 10));
                    Iterator it = matches.iterator();
                    while (it.hasNext()) {
                        sizes.add(((Conduit2) it.next()).size);
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter(calcAlarmConduitActivity, android.R.layout.simple_dropdown_item_1line, sizes);
                    ConduitPanelViews conduitPanelViews2 = calcAlarmConduitActivity.binding;
                    if (conduitPanelViews2 != null) {
                        // The child field is emptied before its adapter changes, so a size picked
                        // under the previous type does not stay shown.
                        conduitPanelViews2.conduitDropdown3.setText("");
                        ConduitPanelViews conduitPanelViews3 = calcAlarmConduitActivity.binding;
                        if (conduitPanelViews3 != null) {
                            conduitPanelViews3.conduitDropdown3.setAdapter(arrayAdapter);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }


            // Any mode other than 0 lands here. Unlike case 0, this branch does not call
            // checkNotNullParameter on the activity.
            default:
                int defaultFlag = CalcAlarmConduitActivity.INITIAL_INDEX;
                ConduitPanelViews conduitPanelViews4 = calcAlarmConduitActivity.binding;
                if (conduitPanelViews4 != null) {
                    String selectedBrand = conduitPanelViews4.conduitDropdown1.getText().toString();
                    Iterable iterable2 = (Iterable) calcAlarmConduitActivity.cableSpecs;
                    ArrayList matches2 = new ArrayList();
                    for (Object cable : iterable2) {
                        // The brand match uses String.equals, so it is exact and case-sensitive,
                        // and each CableSpec whose brand equals the typed text is kept.
                        if (((CableSpec) cable).brand.equals(selectedBrand)) {
                            matches2.add(cable);
                        }
                    }
                    ArrayList names = new ArrayList(IterablesKt.q0(matches2, 10));
                    Iterator it2 = matches2.iterator();
                    while (it2.hasNext()) {
                        // One category per kept cable, with duplicates still present at this
                        // point.
                        names.add(((CableSpec) it2.next()).category);
                    }
                    // The adapter receives the list returned by CollectionsKt.D0, not names
                    // itself.
                    List uniqueNames = CollectionsKt.D0(names);
                    ArrayAdapter arrayAdapter2 = new ArrayAdapter(calcAlarmConduitActivity, android.R.layout.simple_dropdown_item_1line, uniqueNames);
                    ConduitPanelViews conduitPanelViews5 = calcAlarmConduitActivity.binding;
                    if (conduitPanelViews5 != null) {
                        // Clearing conduitDropdown2 first drops a category chosen under the
                        // previous brand before the new list is attached.
                        conduitPanelViews5.conduitDropdown2.setText("");
                        ConduitPanelViews conduitPanelViews6 = calcAlarmConduitActivity.binding;
                        if (conduitPanelViews6 != null) {
                            conduitPanelViews6.conduitDropdown2.setAdapter(arrayAdapter2);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

        }
    }
}
