/*
 * Billing-details form. onCreate inflates the layout, looks up each required child, and wraps them
 * in a FormLayoutViews binding. It then fills six text fields from the "DatosFacturacion"
 * preferences and gives the back and save buttons BillingClickListener instances built with 0 and
 * 1. If any lookup returns null, control falls through the nested checks to a NullPointerException
 * that names the missing view's resource.
 */
package com.example.obbevo;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import b0.e_2;

import com.google.android.material.textfield.TextInputEditText;

import h.i;

import app.ui2.ActivityUtils;
import app.ui2.BillingClickListener;

import app.ui3.FormLayoutViews;

public final class DatosFacturacionActivity extends i {
    public static int defaultValue;
    /**
     * Set in onCreate before either click listener is attached, so the listeners, which are built
     * with this activity, run only after it exists.
     */
    public FormLayoutViews binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and without attaching, so the same root can be
        // wrapped in the binding and passed to setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_datos_facturacion, null, false);
        // id is reassigned before each lookup, so the exception at the end names the first view
        // that was not found.
        int id = R.id.btnGuardarFacturacion;
        LinearLayout linearLayout = (LinearLayout) e_2.z(inflate, R.id.btnGuardarFacturacion);
        if (linearLayout != null) {
            id = R.id.btnVolver;
            ImageButton imageButton = (ImageButton) e_2.z(inflate, R.id.btnVolver);
            if (imageButton != null) {
                id = R.id.etCodigoPostalFiscal;
                TextInputEditText textInputEditText = (TextInputEditText) e_2.z(inflate, R.id.etCodigoPostalFiscal);
                if (textInputEditText != null) {
                    id = R.id.etCorreoFacturacion;
                    TextInputEditText textInputEditText2 = (TextInputEditText) e_2.z(inflate, R.id.etCorreoFacturacion);
                    if (textInputEditText2 != null) {
                        id = R.id.etRazonSocial;
                        TextInputEditText textInputEditText3 = (TextInputEditText) e_2.z(inflate, R.id.etRazonSocial);
                        if (textInputEditText3 != null) {
                            id = R.id.etRegimenFiscal;
                            TextInputEditText textInputEditText4 = (TextInputEditText) e_2.z(inflate, R.id.etRegimenFiscal);
                            if (textInputEditText4 != null) {
                                id = R.id.etRfc;
                                TextInputEditText textInputEditText5 = (TextInputEditText) e_2.z(inflate, R.id.etRfc);
                                if (textInputEditText5 != null) {
                                    id = R.id.etUsoCfdi;
                                    TextInputEditText textInputEditText6 = (TextInputEditText) e_2.z(inflate, R.id.etUsoCfdi);
                                    if (textInputEditText6 != null) {
                                        // The root is cast to ScrollView, so the layout's root
                                        // element must be one.
                                        this.binding = new FormLayoutViews((ScrollView) inflate, linearLayout, imageButton, textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6);
                                        setContentView((ScrollView) inflate);
                                        ActivityUtils.afterSetContent(this);
                                        // Each key that is absent from this preference file leaves
                                        // its field empty, because every getString call below uses
                                        // an empty default.
                                        SharedPreferences prefs = ActivityUtils.getPreferences(this, "DatosFacturacion");
                                        ((TextInputEditText) this.binding.etRfc).setText(prefs.getString("rfc", ""));
                                        ((TextInputEditText) this.binding.etRazonSocial).setText(prefs.getString("razonSocial", ""));
                                        ((TextInputEditText) this.binding.etRegimenFiscal).setText(prefs.getString("regimenFiscal", ""));
                                        ((TextInputEditText) this.binding.etCodigoPostalFiscal).setText(prefs.getString("codigoPostal", ""));
                                        ((TextInputEditText) this.binding.etUsoCfdi).setText(prefs.getString("usoCfdi", ""));
                                        ((TextInputEditText) this.binding.etCorreoFacturacion).setText(prefs.getString("correoFacturacion", ""));
                                        ((ImageButton) this.binding.btnVolver).setOnClickListener(new BillingClickListener(this, 0));
                                        ((LinearLayout) this.binding.btnGuardarFacturacion).setOnClickListener(new BillingClickListener(this, 1));
                                        // This return is the only exit that skips the exception
                                        // below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last id tried into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
