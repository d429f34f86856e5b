/*
 * Serves as a one-argument callback for VisorPlanosDwgActivity, with selector choosing what the
 * argument changes. It can set the subtitle text, change one of five settings on the vistaLienzo
 * canvas or, for any selector above 5, open a calibration dialog. Each branch returns Unit. The
 * canvas branches need vistaLienzo set, and the subtitle branch needs binding.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.obbevo.R;
import com.example.obbevo.VisorPlanosDwgActivity;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;

public final class DwgVisorLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Chooses which canvas setting or dialog this callback handles.
    public final int selector;
    public final VisorPlanosDwgActivity activity;

    public DwgVisorLambda(VisorPlanosDwgActivity activity, int i) {
        super(1);
        this.selector = i;
        this.activity = activity;
    }

    /**
     * Percent values (selectors 2 and 5) are scaled to fractions. Width and size values (selectors
     * 1, 3 and 4) are stored as given.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        VisorPlanosDwgActivity visorPlanosDwgActivity = this.activity;
        switch (i) {
            case 0:
                String texto = (String) obj;
                Intrinsics.checkNotNullParameter(texto, "texto");
                app.ui3.DrawingScreenBinding drawingScreenBinding = visorPlanosDwgActivity.binding;
                // An unset binding or vistaLienzo throws UninitializedPropertyAccessException
                // naming the missing field, and nothing is changed.
                if (drawingScreenBinding != null) {
                    drawingScreenBinding.subtitleLabel.setText(texto);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                int intValue = ((Number) obj).intValue();
                PlanoView dwgCanvasView = visorPlanosDwgActivity.vistaLienzo;
                if (dwgCanvasView != null) {
                    dwgCanvasView.markerWidth = intValue;
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                throw null;
            case 2:
                int intValue2 = ((Number) obj).intValue();
                PlanoView dwgCanvasView2 = visorPlanosDwgActivity.vistaLienzo;
                if (dwgCanvasView2 != null) {
                    // An argument of 40 becomes 0.4. There is no range check, so 150 would store
                    // 1.5.
                    dwgCanvasView2.markerTransparency = intValue2 / 100.0d;
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                throw null;
            case 3:
                int intValue3 = ((Number) obj).intValue();
                PlanoView dwgCanvasView3 = visorPlanosDwgActivity.vistaLienzo;
                if (dwgCanvasView3 != null) {
                    dwgCanvasView3.textSize = intValue3;
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                throw null;
            case 4:
                int intValue4 = ((Number) obj).intValue();
                PlanoView dwgCanvasView4 = visorPlanosDwgActivity.vistaLienzo;
                if (dwgCanvasView4 != null) {
                    dwgCanvasView4.penWidth = intValue4;
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                throw null;
            case 5:
                int intValue5 = ((Number) obj).intValue();
                PlanoView dwgCanvasView5 = visorPlanosDwgActivity.vistaLienzo;
                if (dwgCanvasView5 != null) {
                    dwgCanvasView5.penTransparency = intValue5 / 100.0d;
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                throw null;
            default:
                // The argument is read as a double and only passed on to
                // ScaleCalibrationClickListener; nothing here puts it into the dialog's field.
                double doubleValue = ((Number) obj).doubleValue();
                int i2 = VisorPlanosDwgActivity.baseValue;
                LayoutInflater layoutInflater = visorPlanosDwgActivity.getLayoutInflater();
                View inflate = layoutInflater.inflate(R.layout.layout_dialogo_calibrar_dwg, null, false);
                // i4 always holds the id of the view being looked up. When a lookup returns null,
                // control drops out of the nested ifs to the throw below, which names that view's
                // resource.
                int i4 = R.id.etValorCalibrarDwg;
                TextInputEditText textInputEditText = (TextInputEditText) b0.e_2.z(inflate, R.id.etValorCalibrarDwg);
                if (textInputEditText != null) {
                    i4 = R.id.rbCalibrarCm;
                    RadioButton radioButton = (RadioButton) b0.e_2.z(inflate, R.id.rbCalibrarCm);
                    if (radioButton != null) {
                        i4 = R.id.rbCalibrarM;
                        // rbCalibrarM is only checked for presence; the binding keeps the cm
                        // button and the radio group.
                        if (((RadioButton) b0.e_2.z(inflate, R.id.rbCalibrarM)) != null) {
                            i4 = R.id.rgUnidadCalibrarDwg;
                            RadioGroup radioGroup = (RadioGroup) b0.e_2.z(inflate, R.id.rgUnidadCalibrarDwg);
                            if (radioGroup != null) {
                                LinearLayout rootLayout = (LinearLayout) inflate;
                                ra.DwgCalibrationBinding dwgCalibrationBinding = new ra.DwgCalibrationBinding(rootLayout, textInputEditText, radioButton, radioGroup, 17);
                                h7.b_2 cajaConstruirAlerta = new h7.b_2(visorPlanosDwgActivity);
                                h.b_2 serve = (h.b_2) cajaConstruirAlerta.c;
                                serve.d = "Calibrar";
                                serve.r = rootLayout;
                                // Aplicar gets a ScaleCalibrationClickListener holding the dialog
                                // binding, the incoming value and the activity. Cancelar gets a
                                // DialogClickHandler with selector 6.
                                cajaConstruirAlerta.p("Aplicar", new ScaleCalibrationClickListener(dwgCalibrationBinding, doubleValue, visorPlanosDwgActivity));
                                cajaConstruirAlerta.o("Cancelar", new DialogClickHandler(visorPlanosDwgActivity, 6));
                                serve.l = false;
                                cajaConstruirAlerta.l();
                                return unit;
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
