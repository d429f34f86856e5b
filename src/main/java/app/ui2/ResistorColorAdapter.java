/*
 * Supplies rows for a list of colour names. Each row shows the name beside a swatch tinted with
 * the colour that CalcResistenciasActivity.colorOf returns for that name.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.obbevo.CalcResistenciasActivity;
import com.example.obbevo.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResistorColorAdapter extends ArrayAdapter {
   public final String[] colorNames;

   public ResistorColorAdapter(CalcResistenciasActivity activity, String[] colorNames) {
      super(activity, R.layout.item_dropdown_color, R.id.tvNombreColorDropdown, colorNames);
      this.colorNames = colorNames;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = convertView;
      // A recycled row is reused as it is. A new row is inflated with attachToRoot false, because
      // the AdapterView adds the row to its parent itself.
      if (convertView == null) {
         view = LayoutInflater.from(this.getContext()).inflate(R.layout.item_dropdown_color, parent, false);
      }

      // position indexes the same array handed to the superclass, so an index past its end throws.
      String colorName = this.colorNames[position];
      ((TextView)view.findViewById(R.id.tvNombreColorDropdown)).setText(colorName);
      view.findViewById(R.id.viewMuestraColor).setBackgroundTintList(ColorStateList.valueOf(CalcResistenciasActivity.colorOf(colorName)));
      return view;
   }
}
