/*
 * Runs the login screen: it inflates and checks the login layout, creates Firebase auth and the
 * sign-in clients when the view is created, and hands each of six clicks to a LoginClickListener
 * carrying the fragment and an index. signInWithGoogleToken turns a Google token into a Firebase
 * credential and sends the result to a LoginCallback. onLoginComplete then matches the device's
 * admin topic subscription to the signed-in account and navigates to FirstFragment. On each
 * resume, a signed-in user's record under "usuarios" is read and passed to LoginResultAction. The
 * static helpers checkBlockedUntil and showBottomSheet take the fragment as an argument and work
 * through its context and callbacks.
 */
package com.example.obbevo;

import j8.AuthSession;

import app.http.DispatchLambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.auth.api.Auth;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.auth_api.zbap;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ui2.AdminEmails;
import app.ui2.AuthCallbackAdapter;
import app.ui2.CallbackAdapter;
import app.ui2.ErrorCallbackAdapter;
import app.ui2.LoginCallback;
import app.ui2.LoginClickListener;
import app.ui2.LoginResultAction;
import app.ui2.ActionClickListener;
import app.ui2.RegistroCancelListener;

import f.ResultContract;

import database.DataNode;
import n8.FirebaseDatabase;

import app.nav.NavigationCallback;

import app.dispatch2.FragmentHost;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.ActivityResultLauncher;

import identity.AccountProvider;
import identity.AuthProvider;
import identity.ScopeSet;
import identity.SignInClientConfig;
import identity.SignInClientOptions;
import identity.SignInOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import listeners.SuccessListenerAdapter;

import a.NavigationHelper;

import k8.FirebaseSession;

import v5.GoogleSignInClient;

import support.SignInConfigBuilder;
import androidx.viewbinding.ViewBindings;

import app.ui3.FormLayoutViews;

import widgets.ReportBinding;

public final class LoginFragment extends FragmentHost {

    /**
     * Holds the views found in onCreateView; it is valid only from then until onDestroyView clears
     * it, so any use outside that span meets null.
     */
    public FormLayoutViews binding;
    /**
     * Built by setupGoogleSignIn from the web client id, so it stays null until onViewCreated has
     * run.
     */
    public SignInClientConfig signInRequest;
    public zbap oneTapClient;
    public GoogleSignInClient googleSignInClient;
    /**
     * Assigned in onViewCreated; signInWithGoogleToken throws if it is still unset.
     */
    public FirebaseAuth auth;
    /**
     * Built once when the fragment object is constructed, so every read through it targets the
     * "usuarios" node of the default database instance.
     */
    public final DataNode usersCollection = FirebaseDatabase.getInstance().getReference("usuarios");

    /**
     * Both launchers are registered in field initialisers because AndroidX requires
     * registerForActivityResult before the fragment is created; registering later, such as in
     * onViewCreated, throws. Each launcher's result goes to a LoginCallback that holds this
     * fragment and its own index.
     */
    public final ActivityResultLauncher googleSignInLauncher = (ActivityResultLauncher) registerForActivityResult(new ResultContract(6), new LoginCallback(this, 5));
    public final ActivityResultLauncher requestPermissionLauncher = (ActivityResultLauncher) registerForActivityResult(new ResultContract(5), new LoginCallback(this, 6));

    // Reads the user's "bloqueadoHasta" entry and hands the result to the fragment's callbacks.
    public static final void checkBlockedUntil(LoginFragment loginFragment, String uid) {
        // The same DispatchLambda receives both outcomes, because the success adapter and the
        // failure adapter wrap this one instance, so a failed read still reaches it.
        DispatchLambda dispatchLambda = new DispatchLambda(loginFragment, 6);
        // A null uid throws here, before any database read starts.
        Intrinsics.checkNotNullParameter(uid, "uid");
        // get() reads the value once instead of attaching a listener, so a later change to the
        // block date is not seen until this method is called again.
        FirebaseDatabase.getInstance().getReference("usuarios").child(uid).child("bloqueadoHasta").get().addOnSuccessListener(new SuccessListenerAdapter(new AuthCallbackAdapter(dispatchLambda, 0), 13)).addOnFailureListener(new ErrorCallbackAdapter(dispatchLambda, 0));
    }

    /**
     * Shows the report layout in a cancellable dialog on the fragment's context; requireContext
     * throws if the fragment is not attached.
     */
    public static final void showBottomSheet(LoginFragment loginFragment) {
        NavigationCallback dialog = new NavigationCallback(loginFragment.requireContext());
        ReportBinding reportBinding = ReportBinding.inflate(loginFragment.getLayoutInflater());
        dialog.setContentView((NestedScrollView) reportBinding.root);
        // A back press therefore cancels the dialog, which fires the cancel listener set below.
        dialog.setCancelable(true);
        // One flag, starting false, is shared by the action button's listener and the cancel
        // listener, so both see the same value after this method returns.
        BooleanRef flag = new BooleanRef();
        ((TextView) reportBinding.actionButton).setOnClickListener(new ActionClickListener(reportBinding, loginFragment, flag, dialog, 0));
        dialog.setOnCancelListener(new RegistroCancelListener(flag, loginFragment, 0));
        dialog.show();
    }

    /**
     * Called from onViewCreated after oneTapClient exists; it needs the fragment attached for both
     * the string resource and the activity.
     */
    private void setupGoogleSignIn() {
        // The builder's provider, server client id, settings, scopes, account provider and logger
        // go into signInRequest unchanged; only its options are replaced by the ID-token options
        // built here.
        SignInConfigBuilder create = SignInClientConfig.create();
        String clientId = getString(com.example.obbevo.R.string.default_web_client_id);
        // Throws if the client id resource is empty, which stops setup before either client is
        // built.
        Preconditions.checkNotEmpty(clientId);
        SignInOptions signInOptions = new SignInOptions(true, clientId, null, false, null, null, false);
        create.options = signInOptions;
        this.signInRequest = new SignInClientConfig((AuthProvider) create.provider, signInOptions, (String) create.serverClientId, false, create.settings, (ScopeSet) create.scopes, (AccountProvider) create.accountProvider, create.logger);
        // Asks for an ID token issued for the same web client id, plus the account email.
        GoogleSignInOptions build = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(com.example.obbevo.R.string.default_web_client_id)).requestEmail().build();
        FragmentActivity activity = requireActivity();
        // Bound to the hosting activity, so this must run while the fragment is attached.
        this.googleSignInClient = new GoogleSignInClient(activity, Auth.GOOGLE_SIGN_IN_API, build, new ApiExceptionMapper());
    }

    /**
     * Exchanges a Google ID token for a Firebase sign-in; the outcome is handled by a
     * LoginCallback holding this fragment.
     */
    public final void signInWithGoogleToken(String token) {
        j8.o_2 credential = new j8.o_2(token, null);
        FirebaseAuth firebaseAuth = this.auth;
        // Reaching here before onViewCreated leaves auth unset, and the call throws an
        // uninitialized-property error instead of signing in.
        if (firebaseAuth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
            throw null;
        }
        // Passing the activity scopes the listener to it, so the Tasks API removes the listener
        // when the activity stops and a late result is then not delivered.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(requireActivity(), new LoginCallback(this, 3));
    }

    /**
     * Brings the device's admin topic subscription in line with whoever is signed in now, then
     * moves to FirstFragment.
     */
    public final void onLoginComplete() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Intrinsics.checkNotNullExpressionValue(messaging, "getInstance(...)");
        AuthSession currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // When no one is signed in, null is passed as the email to AdminEmails.isAllowed.
        if (AdminEmails.isAllowed(currentUser != null ? ((FirebaseSession) currentUser).user.email : null)) {
            // The subscribe and unsubscribe branches keep the topic state matching the current
            // account, so switching from an allowed account to any other account drops the
            // subscription.
            messaging.subscribeToTopic("admin_nuevos_registros");
        } else {
            messaging.unsubscribeFromTopic("admin_nuevos_registros");
        }
        // Navigation happens right after the subscription calls are issued; their returned tasks
        // are not awaited.
        NavigationHelper.findNavController(this).navigate(com.example.obbevo.R.id.action_LoginFragment_to_FirstFragment, null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(com.example.obbevo.R.layout.fragment_login, group, false);
        // missingId always names the view that is looked up next, so when a lookup returns null
        // the exception reports that view. For example, if btnLogin is absent, missingId already
        // holds btnLogin's id, and the message ends with its resource name.
        int missingId = com.example.obbevo.R.id.btnGoogleLogin;
        MaterialButton googleButton = (MaterialButton) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.btnGoogleLogin);
        if (googleButton != null) {
            missingId = com.example.obbevo.R.id.btnLogin;
            TextView loginButton = (TextView) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.btnLogin);
            if (loginButton != null) {
                missingId = com.example.obbevo.R.id.btnOmitirLogin;
                TextView skipButton = (TextView) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.btnOmitirLogin);
                if (skipButton != null) {
                    missingId = com.example.obbevo.R.id.btnReportarProblemaLogin;
                    TextView reportButton = (TextView) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.btnReportarProblemaLogin);
                    if (reportButton != null) {
                        missingId = com.example.obbevo.R.id.etEmailLogin;
                        TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.etEmailLogin);
                        if (emailInput != null) {
                            missingId = com.example.obbevo.R.id.etPasswordLogin;
                            TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.etPasswordLogin);
                            if (passwordInput != null) {
                                missingId = com.example.obbevo.R.id.ivLogoLogin;
                                ImageView logoImage = (ImageView) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.ivLogoLogin);
                                if (logoImage != null) {
                                    missingId = com.example.obbevo.R.id.tvIrARegistro;
                                    TextView registerLink = (TextView) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.tvIrARegistro);
                                    if (registerLink != null) {
                                        missingId = com.example.obbevo.R.id.tvOlvidastePassword;
                                        TextView forgotPasswordLink = (TextView) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.tvOlvidastePassword);
                                        if (forgotPasswordLink != null) {
                                            // The layout's root must be a ScrollView; any other
                                            // root type throws a ClassCastException here.
                                            ScrollView scrollView = (ScrollView) inflate;
                                            this.binding = new FormLayoutViews(scrollView, googleButton, loginButton, skipButton, reportButton, emailInput, passwordInput, registerLink, forgotPasswordLink);
                                            Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                                            return scrollView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Calling through meets the framework's check that lifecycle overrides reach super.
        super.onDestroyView();
        // Dropping the reference lets the old view tree be collected while the fragment object may
        // live on, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so an already signed-in user's record is read again each time the
        // screen comes back.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            // The current user is fetched again and re-checked, since it can change between the
            // two calls.
            AuthSession authSession = FirebaseAuth.getInstance().getCurrentUser();
            if (authSession != null) {
                String uid = ((FirebaseSession) authSession).user.uid;
                if (uid != null) {
                    // The user's node is read once, and the result goes through a CallbackAdapter
                    // to a LoginResultAction built with this fragment and the uid.
                    this.usersCollection.child(uid).get().addOnSuccessListener(new CallbackAdapter(new LoginResultAction(this, uid, 1), 13));
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance(...)");
        // auth is set before anything else, so signInWithGoogleToken finds it initialised from
        // here on.
        this.auth = firebaseAuth;
        FragmentActivity activity = requireActivity();
        // It needs the activity, so, like the Google client, it is created here rather than in a
        // field initialiser.
        this.oneTapClient = new zbap(activity, new SignInClientOptions());
        setupGoogleSignIn();
        ((TextView) this.binding.middlePanel).setOnClickListener(new LoginClickListener(this, 0));
        ((TextView) this.binding.headerPanel).setOnClickListener(new LoginClickListener(this, 1));
        ((MaterialButton) this.binding.topPanel).setOnClickListener(new LoginClickListener(this, 2));
        // All six listeners are attached only after auth and both sign-in clients exist, so no
        // click can run before they are set. Each LoginClickListener gets this fragment and a
        // distinct index from 0 to 5.
        this.binding.valueText.setOnClickListener(new LoginClickListener(this, 3));
        ((TextView) this.binding.pagerView).setOnClickListener(new LoginClickListener(this, 4));
        ((TextView) this.binding.bottomPanel).setOnClickListener(new LoginClickListener(this, 5));
    }
}
