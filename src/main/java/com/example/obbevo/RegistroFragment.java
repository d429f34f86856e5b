/*
 * Builds the registration screen and its Google sign-in setup. onCreateView looks up each required
 * child view, gathers them into a RegistroBinding and returns the root. onViewCreated then
 * prepares Firebase auth, a Google sign-in client, a filter on the name field and the click
 * listeners on the register, Google and go-to-login views. The Google result comes back through
 * signInLauncher, registered when the fragment object is built. subscribeAdminNotifications is a
 * static step that sets the messaging topic subscription from the current email and then navigates
 * to the first screen.
 */
package com.example.obbevo;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

import f.ResultContract;

import j8.AuthSession;

import java.util.List;

import n8.DataNode;
import n8.FirebaseDatabase;

import androidx.fragment.app.FragmentActivity;
import app.dispatch2.FragmentHost;
import androidx.activity.result.ActivityResultLauncher;

import v5.GoogleSignInClient;

import app.ui2.AdminEmails;
import app.ui2.GoogleSignInCallback;
import app.ui2.NumericInputFilter;
import app.ui2.RegistroClickListener;

import app.ui3.RegistroBinding;

import a.NavigationHelper;

import k8.FirebaseSession;

public final class RegistroFragment extends FragmentHost {

    /**
     * Null before onCreateView and after onDestroyView; onViewCreated dereferences it without a
     * check, so it relies on onCreateView having returned first.
     */
    public RegistroBinding binding;
    public FirebaseAuth auth;
    /**
     * Assigned in onViewCreated from the host activity and options that request an ID token and
     * the email.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Reference to the "usuarios" path, obtained once when the fragment object is constructed.
     */
    public final DataNode usersRef = FirebaseDatabase.getInstance().getReference("usuarios");

    /**
     * Registered in a field initializer so registration happens during construction, before the
     * fragment is created, as the Activity Result API requires; the contract and callback are told
     * apart only by their arguments 5 and 0.
     */
    public final ActivityResultLauncher signInLauncher =
            (ActivityResultLauncher) registerForActivityResult(new ResultContract(5), new app.ui2.GoogleSignInCallback(this, 0));

    /**
     * Takes the fragment as a parameter because it only needs it for navigation. The subscription
     * follows whichever email is current when this runs, so running it again after the email
     * changes can flip the topic state.
     */
    public static final void subscribeAdminNotifications(RegistroFragment fragment) {

        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Intrinsics.checkNotNullExpressionValue(messaging, "getInstance(...)");

        List emails = app.ui2.AdminEmails.allowedEmails;

        FirebaseAuth auth = FirebaseAuth.getInstance();
        // When this field holds null the email stays null, and that null is still passed to
        // isAllowed, which then decides the null case.
        AuthSession user = auth.f;
        String email = user != null ? ((FirebaseSession) user).profile.email : null;

        // Both branches act on the same topic, so the device ends up subscribed only while the
        // check passes; the returned results of the topic calls are not waited on.
        if (app.ui2.AdminEmails.isAllowed(email)) {

            messaging.subscribeToTopic("admin_nuevos_registros");

        } else {

            messaging.unsubscribeFromTopic("admin_nuevos_registros");
        }

        // Navigation starts right after the topic call is issued, whichever branch ran.
        int actionId = R.id.action_RegistroFragment_to_FirstFragment;
        NavigationHelper.findNavController(fragment).navigate(actionId, null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_registro, container, false);

        // Each lookup first stores its ID in id, so when a view is missing id still names it and
        // the exception below reports that view. For example, a layout without etCiudad stops at
        // that check and throws with etCiudad's resource name.
        int id = R.id.btnGoogle;
        LinearLayout btnGoogle = (LinearLayout) ViewBindings.findChildViewById(view, id);

        if (btnGoogle != null) {

            id = R.id.btnRegistro;
            TextView btnRegistro = (TextView) ViewBindings.findChildViewById(view, id);

            if (btnRegistro != null) {

                id = R.id.cbTerminos;
                CheckBox cbTerminos = (CheckBox) ViewBindings.findChildViewById(view, id);

                if (cbTerminos != null) {

                    id = R.id.etCiudad;
                    TextInputEditText etCiudad = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                    if (etCiudad != null) {

                        id = R.id.etConfirmPassword;
                        TextInputEditText etConfirmPassword = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                        if (etConfirmPassword != null) {

                            id = R.id.etEmail;
                            TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                            if (etEmail != null) {

                                id = R.id.etEmpresa;
                                TextInputEditText etEmpresa = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                                if (etEmpresa != null) {

                                    id = R.id.etNombre;
                                    TextInputEditText etNombre = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                                    if (etNombre != null) {

                                        id = R.id.etPassword;
                                        TextInputEditText etPassword = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                                        if (etPassword != null) {

                                            id = R.id.etTelefono;
                                            TextInputEditText etTelefono = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                                            if (etTelefono != null) {

                                                id = R.id.ivLogo;
                                                // ivLogo must be present for the layout to pass,
                                                // even though it is not handed to the binding.
                                                ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(view, id);

                                                if (ivLogo != null) {

                                                    id = R.id.tvIrALogin;
                                                    TextView tvIrALogin = (TextView) ViewBindings.findChildViewById(view, id);

                                                    if (tvIrALogin != null) {

                                                        // The inflated root must itself be a ScrollView or
                                                        // this cast throws.
                                                        ScrollView root = (ScrollView) view;

                                                        this.binding = new RegistroBinding(
                                                                root,
                                                                btnGoogle,
                                                                btnRegistro,
                                                                cbTerminos,
                                                                etCiudad,
                                                                etConfirmPassword,
                                                                etEmail,
                                                                etEmpresa,
                                                                etNombre,
                                                                etPassword,
                                                                etTelefono,
                                                                tvIrALogin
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
                }
            }
        }

        // Reached only when some lookup returned null; the message ends with the full resource
        // name of the last ID tried.
        String resName = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after the view is destroyed stops the fragment from holding the old
        // view tree while it stays on the back stack.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.auth = instance;

        // Starts from the default sign-in configuration and adds a request for an ID token for the
        // project's web client ID, plus the email.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        String webClientId = getString(R.string.default_web_client_id);

        GoogleSignInOptions options = builder.requestIdToken(webClientId)
                .requestEmail()
                .build();

        FragmentActivity activity = requireActivity();
        this.googleSignInClient = new GoogleSignInClient(
                activity,
                com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API,
                options,
                new com.google.android.gms.common.api.internal.ApiExceptionMapper()
        );

        // Filters run in array order: the custom filter first, then a cap of 40 characters on the
        // name field.
        this.binding.etNombre.setFilters(new InputFilter[]{
                new app.ui2.NumericInputFilter(0),
                new InputFilter.LengthFilter(40)
        });

        // All three views share one listener class; the second argument selects which action each
        // instance performs.
        this.binding.btnRegistro.setOnClickListener(new app.ui2.RegistroClickListener(this, 0));
        this.binding.btnGoogle.setOnClickListener(new app.ui2.RegistroClickListener(this, 1));
        this.binding.tvIrALogin.setOnClickListener(new app.ui2.RegistroClickListener(this, 2));
    }
}
