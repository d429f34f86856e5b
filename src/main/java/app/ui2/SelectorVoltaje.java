/*
 * Spinner listener that shows or hides the protection screen's left column depending on which
 * voltage option is chosen.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import app.ui3.SettingsViews;
import com.example.obbevo.CalcProteccionActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SelectorVoltaje implements AdapterView.OnItemSelectedListener {

  public final String[] opciones;
  public final CalcProteccionActivity actividad;

  public SelectorVoltaje(
      String[] strArr, CalcProteccionActivity calcProteccionActivity) {
    this.opciones = strArr;
    this.actividad = calcProteccionActivity;
  }

  /**
   * The left column is shown only when the chosen option starts with "220V"; otherwise it is
   * set to GONE.
   */
  public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
    // Position i indexes opciones, so the array must list items in the spinner's order. The prefix
    // test is case-sensitive, so "220v" hides the column.
    String opcion = opciones[i];
    SettingsViews settings = this.actividad.binding;
    if (settings != null) {
      settings.leftColumn.setVisibility(
          !StringsKt.startsWith(opcion, "220V", false) ? View.GONE : View.VISIBLE);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  /**
   * Leaves the column's visibility as it was.
   */
  public void onNothingSelected(AdapterView adapterView) {}
}
