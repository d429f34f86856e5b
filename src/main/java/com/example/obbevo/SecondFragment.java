/*
 * Builds the publishing form. onCreateView checks and binds the publish button, seven text fields
 * and a duration spinner. onViewCreated fills the spinner with four duration choices and attaches
 * the publish listener. A ResultsViewModel is reached lazily through viewModel, built from three
 * provider lambdas the first time it is read. The binding is valid only between onCreateView and
 * onDestroyView, and onViewCreated uses it without a null check.
 */
package com.example.obbevo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import app.ui2.ScreenClickListener;
import com.google.android.material.textfield.TextInputEditText;

import d4.SecondBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.dispatch2.FragmentHost;

import app.ui2.ResultsViewModel;
import app.ui2.ViewModelProviderFactory;

public final class SecondFragment extends FragmentHost {

    public SecondBinding binding;

    /**
     * ViewModelLazy takes the class, then the store producer, the factory producer and the extras
     * producer, so arguments 0, 2 and 1 supply those three in that order. Nothing is created until
     * the value is first read.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(app.ui2.ResultsViewModel.class),
            new app.ui2.ViewModelProviderFactory(this,0),
            new app.ui2.ViewModelProviderFactory(this,2),
            new app.ui2.ViewModelProviderFactory(this,1)
    );

    public SecondFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_second, container, false);

        // Storing each ID before its lookup lets the final exception name the missing view; for
        // instance, a layout without etTitulo throws with etTitulo's resource name.
        int id = R.id.button_publish;
        Button buttonPublish = (Button) ViewBindings.findChildViewById(view, id);

        if (buttonPublish != null) {

            id = R.id.etCorreo;
            TextInputEditText etCorreo = (TextInputEditText) ViewBindings.findChildViewById(view, id);

            if (etCorreo != null) {

                id = R.id.etCosto;
                TextInputEditText etCosto = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                if (etCosto != null) {

                    id = R.id.etDetalles;
                    TextInputEditText etDetalles = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                    if (etDetalles != null) {

                        id = R.id.etEmpresa;
                        TextInputEditText etEmpresa = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                        if (etEmpresa != null) {

                            id = R.id.etTelefono;
                            TextInputEditText etTelefono = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                            if (etTelefono != null) {

                                id = R.id.etTitulo;
                                TextInputEditText etTitulo = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                                if (etTitulo != null) {

                                    id = R.id.etUbicacion;
                                    TextInputEditText etUbicacion = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                                    if (etUbicacion != null) {

                                        id = R.id.spinnerDuracion;
                                        Spinner spinnerDuracion = (Spinner) ViewBindings.findChildViewById(view, id);

                                        if (spinnerDuracion != null) {

                                            // The layout root must be a NestedScrollView for this
                                            // cast to succeed.
                                            NestedScrollView root = (NestedScrollView) view;

                                            this.binding = new SecondBinding(
                                                    root,
                                                    buttonPublish,
                                                    etCorreo,
                                                    etCosto,
                                                    etDetalles,
                                                    etEmpresa,
                                                    etTelefono,
                                                    etTitulo,
                                                    etUbicacion,
                                                    spinnerDuracion
                                            );

                                            Intrinsics.checkNotNullExpressionValue(
                                                    root,
                                                    "getRoot(...)"
                                            );

                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resName = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view) {

        Intrinsics.checkNotNullParameter(view, "view");

        // Spinner positions follow this array: position 0 is 3 days and position 3 is 30 days, so
        // any code that reads the selection by index depends on this order.
        String[] opciones = {"3 días", "7 días", "15 días", "30 días"};

        Context ctx = this.requireContext();

        // With only this resource given, the same dropdown item layout is used for both the closed
        // spinner and its open list.
        ArrayAdapter adapter = new ArrayAdapter(
                ctx,
                android.R.layout.simple_spinner_dropdown_item,
                opciones
        );

        ((Spinner) this.binding.spinnerDuracion).setAdapter(adapter);

        ((Button) this.binding.buttonPublish).setOnClickListener(new ScreenClickListener(this, 22));
    }
}
