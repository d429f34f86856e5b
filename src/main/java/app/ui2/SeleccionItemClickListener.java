/*
 * Reacts to a dropdown item being picked in one of three calculator screens, chosen by modo. Mode
 * 0 looks up the chosen lamp's value and shows a layout only when that value is -1. Mode 1 and any
 * other mode filter a list by the chosen type and fill a second dropdown with tray widths or
 * conduit sizes. They also clear that dropdown's current text.
 */
package app.ui2;

import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.example.obbevo.CalcIluminacionActivity;
import com.example.obbevo.CalcUtpCharolaActivity;
import com.example.obbevo.CalcUtpConduitActivity;

import app.ui3.ConduitPanelViews;
import app.ui3.FibraBinding;
import app.ui3.LightingViews;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SeleccionItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Mode 0 expects a CalcIluminacionActivity, mode 1 a CalcUtpCharolaActivity, and any other
     * value a CalcUtpConduitActivity. Any other screen type throws ClassCastException at the cast.
     */
    public final int modo;
    public final AppCompatActivity activity;

    public SeleccionItemClickListener(AppCompatActivity activity, int modo) {
        this.modo = modo;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long j) {
        Iterable list;
        Collection arrayList;
        int i = this.modo;
        AppCompatActivity activity = this.activity;
        switch (i) {
            case 0:
                CalcIluminacionActivity calcIluminacionActivity = (CalcIluminacionActivity) activity;
                int i2 = CalcIluminacionActivity.ZERO;
                Intrinsics.checkNotNullParameter(calcIluminacionActivity, "this$0");
                LinkedHashMap linkedHashMap = calcIluminacionActivity.lumensByLamp;
                Set setKeySet = linkedHashMap.keySet();
                Intrinsics.checkNotNullExpressionValue(setKeySet, "<get-keys>(...)");
                // The lamp name is chosen by the clicked position, not by the item's text. The
                // dropdown items and the map's keys must therefore stay in the same order. A
                // position past the end throws IndexOutOfBoundsException.
                Object obj = qb.h_2.f1(setKeySet).get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                String str = (String) obj;
                LightingViews lightingViews = calcIluminacionActivity.binding;
                if (lightingViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View rootLayout = lightingViews.rootLayout;
                Integer num = (Integer) linkedHashMap.get(str);
                // The layout is shown only when the lamp maps to -1. A missing name, which gives
                // null, or any other number hides it. For example, 800 hides it and -1 shows it.
                rootLayout.setVisibility((num == null || num.intValue() != -1) ? View.GONE : View.VISIBLE);
                break;
            case 1:
                CalcUtpCharolaActivity calcUtpCharolaActivity = (CalcUtpCharolaActivity) activity;
                int i3 = CalcUtpCharolaActivity.DEFAULT_SELECTION;
                Intrinsics.checkNotNullParameter(calcUtpCharolaActivity, "this$0");
                FibraBinding fibraBinding = calcUtpCharolaActivity.binding;
                if (fibraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The type comes from the field's current text. The filter below keeps only trays
                // whose type equals it exactly, so case and spacing must match.
                String string = ((AutoCompleteTextView) fibraBinding.typeInput).getText().toString();
                list = (Iterable) calcUtpCharolaActivity.charolaTrays;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : list) {
                    if (Intrinsics.areEqual(((CableTray) obj2).type, string)) {
                        arrayList2.add(obj2);
                    }
                }
                // The matching trays are mapped to their widths in the same order, and duplicate
                // widths are kept.
                arrayList = new ArrayList(qb.j.q0(arrayList2, 10));
                for (Object tray : arrayList2) {
                    arrayList.add(((CableTray) tray).width);
                }
                // A new adapter is built on every click. If no tray matches, the width dropdown
                // gets an empty list and offers nothing.
                ArrayAdapter arrayAdapter = new ArrayAdapter(calcUtpCharolaActivity, android.R.layout.simple_dropdown_item_1line, (List) arrayList);
                FibraBinding fibraBinding2 = calcUtpCharolaActivity.binding;
                if (fibraBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AutoCompleteTextView) fibraBinding2.widthInput).setText("");
                FibraBinding fibraBinding3 = calcUtpCharolaActivity.binding;
                if (fibraBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AutoCompleteTextView) fibraBinding3.widthInput).setAdapter(arrayAdapter);
                break;
            default:
                CalcUtpConduitActivity calcUtpConduitActivity = (CalcUtpConduitActivity) activity;
                int i4 = CalcUtpConduitActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(calcUtpConduitActivity, "this$0");
                ConduitPanelViews conduitPanelViews = calcUtpConduitActivity.binding;
                if (conduitPanelViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // conduitDropdown4 supplies the type and conduitDropdown3 receives the sizes,
                // mirroring the tray branch.
                String string2 = conduitPanelViews.conduitDropdown4.getText().toString();
                list = (Iterable) calcUtpConduitActivity.conduitSpecs;
                ArrayList arrayList3 = new ArrayList();
                for (Object obj3 : list) {
                    if (Intrinsics.areEqual(((Conduit) obj3).type, string2)) {
                        arrayList3.add(obj3);
                    }
                }
                arrayList = new ArrayList(qb.j.q0(arrayList3, 10));
                for (Object conduit : arrayList3) {
                    // Each matching conduit contributes its size, in list order and including
                    // duplicates.
                    arrayList.add(((Conduit) conduit).size);
                }
                ArrayAdapter arrayAdapter2 = new ArrayAdapter(calcUtpConduitActivity, android.R.layout.simple_dropdown_item_1line, (List) arrayList);
                ConduitPanelViews conduitPanelViews2 = calcUtpConduitActivity.binding;
                if (conduitPanelViews2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clearing before setting the adapter removes a size left over from the previous
                // type.
                conduitPanelViews2.conduitDropdown3.setText("");
                ConduitPanelViews conduitPanelViews3 = calcUtpConduitActivity.binding;
                if (conduitPanelViews3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                conduitPanelViews3.conduitDropdown3.setAdapter(arrayAdapter2);
                break;
        }
    }
}
