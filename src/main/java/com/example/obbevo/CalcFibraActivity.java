/*
 * Builds the fiber-optic calculator screen. It inflates the layout and looks up each required
 * child view in a fixed order, and it throws a NullPointerException naming the first id that is
 * missing. If all are present, it wraps them in a FibraBinding, shows the layout, fills the speed
 * and environment spinners with fixed labels and hands the calculate button to
 * ScreenClickListener(this, 8). The binding field stays null until this succeeds.
 */
package com.example.obbevo;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.ui2.ScreenClickListener;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import h.i;

import app.ui2.ActivityUtils;

import app.ui3.FibraBinding;

public final class CalcFibraActivity extends i {

    /**
     * Null until onCreate has found every required view; each read checks it and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    public FibraBinding binding;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        // Must run before super.onCreate, while setupInsets waits until the content view is set.
        ActivityUtils.applyEdgeToEdge(this);
        super.onCreate(bundle);
        // Inflated with no parent and not attached; the same root becomes the content view once
        // every check has passed.
        View view = getLayoutInflater().inflate(R.layout.activity_calc_fibra, null, false);
        // Every required view is looked up; the first missing one is reported by its resource name
        int missingId = R.id.btnCalcular;
        // Each cast assumes the layout uses that widget type for the id; a different type throws
        // ClassCastException instead of taking the missing-view path.
        TextView btnCalcular = (TextView) ViewBindings.findChildViewById(view, R.id.btnCalcular);
        if (btnCalcular != null) {
            missingId = R.id.cardResultados;
            CardView cardResultados = (CardView) ViewBindings.findChildViewById(view, R.id.cardResultados);
            if (cardResultados != null) {
                missingId = R.id.etConectores;
                TextInputEditText etConectores = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etConectores);
                if (etConectores != null) {
                    missingId = R.id.etDistancia;
                    TextInputEditText etDistancia = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etDistancia);
                    if (etDistancia != null) {
                        missingId = R.id.etEmpalmes;
                        TextInputEditText etEmpalmes = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etEmpalmes);
                        if (etEmpalmes != null) {
                            missingId = R.id.fiberDiagram;
                            FiberDiagramView fiberDiagram = (FiberDiagramView) ViewBindings.findChildViewById(view, R.id.fiberDiagram);
                            if (fiberDiagram != null) {
                                missingId = R.id.spinnerEntorno;
                                Spinner spinnerEntorno = (Spinner) ViewBindings.findChildViewById(view, R.id.spinnerEntorno);
                                if (spinnerEntorno != null) {
                                    missingId = R.id.spinnerVelocidad;
                                    Spinner spinnerVelocidad = (Spinner) ViewBindings.findChildViewById(view, R.id.spinnerVelocidad);
                                    if (spinnerVelocidad != null) {
                                        missingId = R.id.tvEstandar;
                                        TextView tvEstandar = (TextView) ViewBindings.findChildViewById(view, R.id.tvEstandar);
                                        if (tvEstandar != null) {
                                            missingId = R.id.tvResultadoColor;
                                            TextView tvResultadoColor = (TextView) ViewBindings.findChildViewById(view, R.id.tvResultadoColor);
                                            if (tvResultadoColor != null) {
                                                missingId = R.id.tvResultadoConector;
                                                TextView tvResultadoConector = (TextView) ViewBindings.findChildViewById(view, R.id.tvResultadoConector);
                                                if (tvResultadoConector != null) {
                                                    missingId = R.id.tvResultadoCubierta;
                                                    TextView tvResultadoCubierta = (TextView) ViewBindings.findChildViewById(view, R.id.tvResultadoCubierta);
                                                    if (tvResultadoCubierta != null) {
                                                        missingId = R.id.tvResultadoPerdida;
                                                        TextView tvResultadoPerdida = (TextView) ViewBindings.findChildViewById(view, R.id.tvResultadoPerdida);
                                                        if (tvResultadoPerdida != null) {
                                                            missingId = R.id.tvResultadoTipo;
                                                            TextView tvResultadoTipo = (TextView) ViewBindings.findChildViewById(view, R.id.tvResultadoTipo);
                                                            if (tvResultadoTipo != null) {
                                                                missingId = R.id.tvResultadoTransceptor;
                                                                TextView tvResultadoTransceptor = (TextView) ViewBindings.findChildViewById(view, R.id.tvResultadoTransceptor);
                                                                if (tvResultadoTransceptor != null) {
                                                                    // The layout's root must be a ScrollView, or this
                                                                    // cast throws.
                                                                    ScrollView rootView = (ScrollView) view;
                                                                    // Passes the root and the fifteen child views in the
                                                                    // order of the constructor's parameters; swapping
                                                                    // two views of the same type would still compile but
                                                                    // bind the wrong widget.
                                                                    this.binding = new FibraBinding(rootView, btnCalcular,
                                                                            cardResultados, etConectores, etDistancia, etEmpalmes,
                                                                            fiberDiagram, spinnerEntorno, spinnerVelocidad,
                                                                            tvEstandar, tvResultadoColor, tvResultadoConector,
                                                                            tvResultadoCubierta, tvResultadoPerdida,
                                                                            tvResultadoTipo, tvResultadoTransceptor);
                                                                    // Shows the same inflated root, so the views held in
                                                                    // the binding are the ones on screen.
                                                                    setContentView(rootView);
                                                                    ActivityUtils.setupInsets(this);
                                                                    // Speed labels at positions 0 to 3, in ascending
                                                                    // order.
                                                                    ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new String[]{"1 Gbps", "10 Gbps", "40 Gbps", "100 Gbps"});
                                                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                    FibraBinding fibraBinding = this.binding;
                                                                    if (fibraBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Spinner) fibraBinding.spinnerVelocidad).setAdapter(arrayAdapter);
                                                                    // Environment labels at positions 0 to 3; the
                                                                    // spinner position is the only link between a
                                                                    // selection and its label.
                                                                    ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new String[]{"Interior", "Exterior Aéreo", "Exterior Subterráneo", "Industrial"});
                                                                    arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                    FibraBinding fibraBinding2 = this.binding;
                                                                    if (fibraBinding2 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((Spinner) fibraBinding2.spinnerEntorno).setAdapter(arrayAdapter2);
                                                                    FibraBinding fibraBinding3 = this.binding;
                                                                    if (fibraBinding3 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // The calculate button gets
                                                                    // ScreenClickListener(this, 8).
                                                                    fibraBinding3.btnCalcular.setOnClickListener(new ScreenClickListener(this, 8));
                                                                    // Returning here skips the error path below, which
                                                                    // is reached only when some lookup returned null.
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
        }
        // getResourceName gives the full name in package:type/entry form, which makes the failing
        // view easy to find in the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        // The screen is never shown in this case, because setContentView is only called on the
        // success path.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
