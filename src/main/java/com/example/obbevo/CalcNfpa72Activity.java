/*
 * Sets up a fire-detector calculator screen. It inflates its layout, verifies that each required
 * view exists and stores them in a FibraBinding holder. After the content view is set, it offers
 * two fixed sensor types in a dropdown. It then attaches a SwitchListener to the beam switch and a
 * ScreenClickListener to the calculate button, each built with this activity and an integer code.
 * The class contains no calculation code of its own. Events from those views go to the listener
 * objects.
 */
package com.example.obbevo;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import app.ui2.ScreenClickListener;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import listeners.SwitchListener;

import app.ui2.ActivityUtils;

import app.ui3.FibraBinding;

public final class CalcNfpa72Activity extends AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Filled in onCreate once every required view has been found; null before that point.
     */
    public FibraBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_calc_nfpa72, null, false);
        // Each required view is looked up in turn; the first one missing is reported
        int missingId = R.id.btnCalcular;
        TextView btnCalcular = (TextView) ViewBindings.findChildViewById(root, R.id.btnCalcular);
        if (btnCalcular != null) {
            missingId = R.id.cardResultNfpa;
            MaterialCardView cardResultNfpa = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.cardResultNfpa);
            if (cardResultNfpa != null) {
                missingId = R.id.drawingViewNfpa;
                // Cast to Nfpa72DrawingView; a different view type under this id causes
                // ClassCastException instead of the missing-view message.
                Nfpa72DrawingView drawingViewNfpa = (Nfpa72DrawingView) ViewBindings.findChildViewById(root, R.id.drawingViewNfpa);
                if (drawingViewNfpa != null) {
                    missingId = R.id.etAlturaPlafon;
                    TextInputEditText etAlturaPlafon = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etAlturaPlafon);
                    if (etAlturaPlafon != null) {
                        missingId = R.id.etAncho;
                        TextInputEditText etAncho = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etAncho);
                        if (etAncho != null) {
                            missingId = R.id.etDistanciaTrabes;
                            TextInputEditText etDistanciaTrabes = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etDistanciaTrabes);
                            if (etDistanciaTrabes != null) {
                                missingId = R.id.etLargo;
                                TextInputEditText etLargo = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etLargo);
                                if (etLargo != null) {
                                    missingId = R.id.etPeralteTrabe;
                                    TextInputEditText etPeralteTrabe = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etPeralteTrabe);
                                    if (etPeralteTrabe != null) {
                                        missingId = R.id.layoutTrabeParams;
                                        LinearLayout layoutTrabeParams = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layoutTrabeParams);
                                        if (layoutTrabeParams != null) {
                                            missingId = R.id.spinnerSensorType;
                                            AutoCompleteTextView spinnerSensorType = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.spinnerSensorType);
                                            if (spinnerSensorType != null) {
                                                missingId = R.id.switchTrabes;
                                                MaterialSwitch switchTrabes = (MaterialSwitch) ViewBindings.findChildViewById(root, R.id.switchTrabes);
                                                if (switchTrabes != null) {
                                                    missingId = R.id.tvCantidadDetectores;
                                                    TextView tvCantidadDetectores = (TextView) ViewBindings.findChildViewById(root, R.id.tvCantidadDetectores);
                                                    if (tvCantidadDetectores != null) {
                                                        missingId = R.id.tvDiagnostico;
                                                        TextView tvDiagnostico = (TextView) ViewBindings.findChildViewById(root, R.id.tvDiagnostico);
                                                        if (tvDiagnostico != null) {
                                                            missingId = R.id.tvNotasTecnicas;
                                                            TextView tvNotasTecnicas = (TextView) ViewBindings.findChildViewById(root, R.id.tvNotasTecnicas);
                                                            if (tvNotasTecnicas != null) {
                                                                // The layout's root element must be a ScrollView,
                                                                // since it serves as both the binding root and the
                                                                // content view.
                                                                ScrollView scrollView = (ScrollView) root;
                                                                // FibraBinding takes the views by position, so the
                                                                // argument order must match its constructor;
                                                                // swapping two views of the same type still compiles
                                                                // but mixes them up.
                                                                this.binding = new FibraBinding(scrollView, btnCalcular, cardResultNfpa, drawingViewNfpa, etAlturaPlafon, etAncho, etDistanciaTrabes, etLargo, etPeralteTrabe, layoutTrabeParams, spinnerSensorType, switchTrabes, tvCantidadDetectores, tvDiagnostico, tvNotasTecnicas);
                                                                this.setContentView(scrollView);
                                                                ActivityUtils.applyWindowInsets(this);
                                                                // Only two sensor choices are offered, and the
                                                                // dropdown lists them in this array order.
                                                                String[] options = new String[]{"Humo (Fotoeléctrico)", "Térmico (Temperatura)"};
                                                                ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, options);
                                                                ((AutoCompleteTextView) this.binding.spinnerSensorType).setAdapter(adapter);
                                                                // The switch listener gets the activity and 1, and
                                                                // the button listener below gets the activity and
                                                                // 10; these integers are passed through unchanged,
                                                                // and their meaning lies in the listener classes.
                                                                SwitchListener trabesSwitchListener = new SwitchListener(this, 1);
                                                                ((MaterialSwitch) this.binding.switchTrabes).setOnCheckedChangeListener(trabesSwitchListener);
                                                                ScreenClickListener calcButtonListener = new ScreenClickListener(this, 10);
                                                                this.binding.btnCalcular.setOnClickListener(calcButtonListener);
                                                                // Returning skips the throw below, which is reached
                                                                // only when a lookup in the chain returned null.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the id to its package:type/name string, so the message identifies
        // the missing view by name; the NullPointerException aborts onCreate.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
