/*
 * Sizes a bar segment: when run, it sets vista's width to the share totales[indice]/total of
 * barra's current width, clamped to 0..1 and never below 1 px.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.obbevo.CalcBalanceCargasActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class BarraProporcional implements Runnable {

  public final FrameLayout barra;

  public final double[] totales;

  public final int indice;

  public final double total;

  public final View vista;

  public BarraProporcional(
      FrameLayout frameLayout, double[] dArr, int i, double d, View view) {
    this.barra = frameLayout;
    this.totales = dArr;
    this.indice = i;
    this.total = d;
    this.vista = view;
  }

  public void run() {
    int i = CalcBalanceCargasActivity.VALOR_POR_DEFECTO;
    double[] totales = this.totales;
    Intrinsics.checkNotNullParameter(totales, "$totales");
    // Reads the width at run time, so this should run after barra is laid out. For example, 300 px
    // and 25/100 give a width of 75 px.
    int width = barra.getWidth();
    double fraccion =
        RangesKt.coerceIn(totales[indice] / total, 0.0d, 1.0d);
    View view = this.vista;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    int i2 = (int) (width * fraccion);
    if (i2 < 1) {
      i2 = 1;
    }
    layoutParams.width = i2;
    view.setLayoutParams(layoutParams);
  }
}
