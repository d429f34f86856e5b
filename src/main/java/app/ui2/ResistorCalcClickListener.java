/*
 * Handles three actions of the resistor color-code screen: 0 defers to the activity's
 * calculateValue, 1 turns a typed resistance, unit and tolerance into band colors for the four- or
 * five-band layout, and any other value opens a dialog offering a photo or a gallery image for
 * band detection. The conversion splits the value into significant digits and a power of ten and
 * maps them through the activity's colorNames and multiplierNames arrays. It then paints the band
 * views, writes a text summary and passes the nominal and typed values to showExactCode. Invalid
 * or unrepresentable input shows a toast and leaves the bands untouched.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import app.ui3.CalculatorViews;
import com.example.obbevo.CalcResistenciasActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResistorCalcClickListener implements View.OnClickListener {
    public final int action;
    public final CalcResistenciasActivity activity;

    public ResistorCalcClickListener(CalcResistenciasActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CalcResistenciasActivity activity = this.activity;
        switch (action) {
            // Action 0 does no input checks of its own.
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.calculateValue();
                return;
            case 1:
                String[] multiplierNames = activity.multiplierNames;
                String[] colorNames = activity.colorNames;
                // Every read of activity.binding is checked again; an unset binding throws
                // UninitializedPropertyAccessException before anything is shown.
                CalculatorViews valueBinding = activity.binding;
                if (valueBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String valueText = u3.s_2.l(valueBinding.etValorResistencia);
                CalculatorViews unitBinding = activity.binding;
                if (unitBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String unitText = unitBinding.spinnerUnidadValor.getText().toString();
                CalculatorViews toleranceBinding = activity.binding;
                if (toleranceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String toleranceText = toleranceBinding.spinnerToleranciaValor.getText().toString();
                // Any empty field stops here with a toast, before parsing, so no band changes.
                if (valueText.length() == 0 || unitText.length() == 0 || toleranceText.length() == 0) {
                    Toast.makeText(activity, "Completa el valor, la unidad y la tolerancia", Toast.LENGTH_SHORT).show();
                    return;
                }
                Double parsedValue = StringsKt.toDoubleOrNull(valueText);
                // Text that is not a number is rejected, as are zero and negative values; for
                // example, 4,7 written with a comma does not parse.
                if (parsedValue == null || parsedValue.doubleValue() <= 0.0d) {
                    Toast.makeText(activity, "Valor inválido", Toast.LENGTH_SHORT).show();
                    return;
                }
                double resistance = parsedValue.doubleValue();
                // The case-sensitive M test runs first, so a unit containing M multiplies by a
                // million and one containing lowercase k by a thousand; any other unit leaves the
                // value in ohms. For example, 4.7 with kΩ gives 4700.
                if (StringsKt.contains(unitText, "M", false)) {
                    resistance *= 1000000.0d;
                } else if (StringsKt.contains(unitText, "k", false)) {
                    resistance *= 1000.0d;
                }
                // fiveBands selects three significant digits; otherwise the two-digit path further
                // down runs.
                if (activity.fiveBands) {
                    List digits;
                    if (resistance <= 0.0d) {
                        digits = null;
                    } else {
                        // Three significant digits and the power of ten that scales them.
                        int magnitude = (int) Math.floor(Math.log10(resistance));
                        // Example: 4712 has magnitude 3, so exponent is 1 and significant is
                        // rint(471.2) = 471, giving digits 4, 7, 1 with exponent 1. Rounding can
                        // reach 1000: for 999.6, rint(999.6) = 1000 is cut to 100 with exponent 1,
                        // which is 1000 ohms.
                        int exponent = magnitude - 2;
                        int significant = (int) Math.rint(resistance / Math.pow(10.0d, exponent));
                        if (significant >= 1000) {
                            significant /= 10;
                            exponent = magnitude - 1;
                        }
                        if (significant < 100) {
                            significant *= 10;
                            exponent--;
                        }
                        // Only exponents -2 to 7 have a multiplier color, so the representable
                        // range runs from 1.00 ohm to 999 × 10^7. For example, 0.47 gives exponent
                        // -3 and is rejected with the toast below.
                        if (exponent >= -2 && exponent <= 7) {
                            // The order is first digit, second digit, third digit, exponent, and
                            // the reads below depend on it.
                            digits = qb.i.l0(new Integer[]{significant / 100, significant / 10 % 10, significant % 10, exponent});
                        } else {
                            digits = null;
                        }
                    }
                    if (digits == null) {
                        Toast.makeText(activity, "Ese valor no se puede representar con el código de colores estándar de 5 bandas", Toast.LENGTH_LONG).show();
                        return;
                    }
                    int digit1 = ((Number) digits.get(0)).intValue();
                    int digit2 = ((Number) digits.get(1)).intValue();
                    int digit3 = ((Number) digits.get(2)).intValue();
                    int multiplierExponent = ((Number) digits.get(3)).intValue();
                    // Digits index colorNames directly, so the array needs at least ten entries (0
                    // to 9).
                    String color1 = colorNames[digit1];
                    String color2 = colorNames[digit2];
                    String color3 = colorNames[digit3];
                    // Exponents -1 and -2 map to the gold and silver multiplier entries.
                    int multiplierIndex = multiplierExponent >= 0 && multiplierExponent < 8 ? multiplierExponent : multiplierExponent == -1 ? 8 : multiplierExponent == -2 ? 9 : 0;
                    String multiplierColor = multiplierNames[multiplierIndex];
                    // The nominal value is rebuilt from the bands. 4712 becomes 471 × 10 = 4710,
                    // and showExactCode gets both this value and the typed one.
                    double bandValue = Math.pow(10.0d, multiplierExponent) * ((digit2 * 10) + (digit1 * 100) + digit3);
                    CalculatorViews band1Binding = activity.binding;
                    if (band1Binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    band1Binding.viewBanda1.setBackgroundColor(CalcResistenciasActivity.colorOf(color1));
                    CalculatorViews band2Binding = activity.binding;
                    if (band2Binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    band2Binding.viewBanda2.setBackgroundColor(CalcResistenciasActivity.colorOf(color2));
                    CalculatorViews band3Binding = activity.binding;
                    if (band3Binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    band3Binding.viewBanda3.setBackgroundColor(CalcResistenciasActivity.colorOf(color3));
                    CalculatorViews multiplierBinding = activity.binding;
                    if (multiplierBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    multiplierBinding.viewBandaMult.setBackgroundColor(CalcResistenciasActivity.colorOf(multiplierColor));
                    CalculatorViews toleranceBandBinding = activity.binding;
                    if (toleranceBandBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The tolerance band color is looked up from the tolerance text itself through
                    // colorOf.
                    toleranceBandBinding.viewBandaTol.setBackgroundColor(CalcResistenciasActivity.colorOf(toleranceText));
                    CalculatorViews resultBinding = activity.binding;
                    if (resultBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    resultBinding.tvResultadoColores.setText("Banda 1: " + color1 + "\nBanda 2: " + color2 + "\nBanda 3: " + color3 + "\nMultiplicador: " + multiplierColor + "\nTolerancia: " + toleranceText);
                    activity.showExactCode(bandValue, resistance);
                    return;
                }
                pb.l_2 twoDigits;
                // Two-digit example, 4700: exponent 3, lower 2, significant rint(47) = 47, which
                // is below 100, so exponent drops to 2, giving 4, 7 and 10^2. For 996, rint(99.6)
                // = 100 is cut to 10 and exponent stays 2, so the bands read 1, 0 and 10^2, which
                // is 1000 ohms.
                if (!(resistance <= 0.0d)) {
                    // Two significant digits and the power of ten that scales them.
                    int exponent = (int) Math.floor(Math.log10(resistance));
                    int lowerExponent = exponent - 1;
                    // Math.rint rounds halves to even: 4750 gives rint(47.5) = 48 (4800), but 4650
                    // gives rint(46.5) = 46 (4600).
                    int significant = (int) Math.rint(resistance / Math.pow(10.0d, lowerExponent));
                    if (significant >= 100) {
                        significant /= 10;
                    } else {
                        exponent = lowerExponent;
                    }
                    if (significant < 10) {
                        significant *= 10;
                        exponent--;
                    }
                    // This is the same -2 to 7 window as five bands, so 0.10 to 99 × 10^7 ohms
                    // fit; for example, 0.05 gives exponent -3 and is rejected.
                    if (exponent >= -2 && exponent <= 7) {
                        twoDigits = new pb.l_2(significant / 10, significant % 10, exponent);
                    } else {
                        twoDigits = null;
                    }
                } else {
                    twoDigits = null;
                }
                if (twoDigits == null) {
                    Toast.makeText(activity, "Ese valor no se puede representar con el código de colores estándar de 4 bandas", Toast.LENGTH_LONG).show();
                    return;
                }
                // tens, units and power are read back from fields a, b and c, in the order they
                // were passed to pb.l_2.
                int tens = ((Number) twoDigits.a).intValue();
                int units = ((Number) twoDigits.b).intValue();
                int power = ((Number) twoDigits.c).intValue();
                String tensColor = colorNames[tens];
                String unitsColor = colorNames[units];
                // This uses the same index rule as the five-band path: 0 to 7 map directly, -1
                // maps to 8 and -2 to 9.
                int powerIndex = power >= 0 && power < 8 ? power : power == -1 ? 8 : power == -2 ? 9 : 0;
                String powerColor = multiplierNames[powerIndex];
                double nominalValue = Math.pow(10.0d, power) * ((tens * 10) + units);
                CalculatorViews tensBinding = activity.binding;
                if (tensBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The four-band layout paints only viewBanda1, viewBanda2, viewBandaMult and
                // viewBandaTol, so viewBanda3 keeps whatever color it had.
                tensBinding.viewBanda1.setBackgroundColor(CalcResistenciasActivity.colorOf(tensColor));
                CalculatorViews unitsBinding = activity.binding;
                if (unitsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                unitsBinding.viewBanda2.setBackgroundColor(CalcResistenciasActivity.colorOf(unitsColor));
                CalculatorViews powerBinding = activity.binding;
                if (powerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                powerBinding.viewBandaMult.setBackgroundColor(CalcResistenciasActivity.colorOf(powerColor));
                CalculatorViews toleranceColorBinding = activity.binding;
                if (toleranceColorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                toleranceColorBinding.viewBandaTol.setBackgroundColor(CalcResistenciasActivity.colorOf(toleranceText));
                CalculatorViews summaryBinding = activity.binding;
                if (summaryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                summaryBinding.tvResultadoColores.setText("Banda 1: " + tensColor + "\nBanda 2: " + unitsColor + "\nMultiplicador: " + powerColor + "\nTolerancia: " + toleranceText);
                activity.showExactCode(nominalValue, resistance);
                return;
            default:
                // The chosen option index goes to DialogClickHandler (kind 1).
                String[] options = {"Tomar foto", "Elegir de galería"};
                h7.b_2 dialogBuilder = new h7.b_2(activity);
                ((h.b_2) dialogBuilder.c).d = "Detectar bandas de color";
                // The array order fixes the reported index: 0 for the first option, 1 for the
                // second.
                dialogBuilder.n((CharSequence[]) options, new DialogClickHandler(activity, 1));
                dialogBuilder.l();
                return;
        }
    }
}
