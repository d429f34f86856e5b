/*
 * Shows the signed-in user's projects in a two-section pager that a pair of toggle buttons
 * switches between. onCreateView inflates and checks the layout. When a user is signed in,
 * onViewCreated builds the list and section adapters, wires the toggle and page callbacks,
 * observes the user's course state, reads the user's record, and attaches a live query for
 * projects whose authorId equals the uid. Both the live listener and the static
 * ObbevoHelpers.cacheStore hold this fragment, so onDestroyView detaches the one and clears the
 * other. A set CursoRepository.loaded flag makes a single view creation open on the second page.
 */
package com.example.obbevo;

import j8.AuthSession;

import app.http.DispatchLambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;

import app.ui2.ActivityUtils;
import app.ui2.CallbackAdapter;
import app.ui2.CursoRepository;
import app.ui2.FirebaseRepo;
import app.ui2.FunctionObserver;
import app.ui2.MixedListAdapter;
import app.ui2.MisProyectosCallback;
import app.ui2.MultiSectionAdapter;
import app.ui2.ProyectosAdapter;
import app.ui2.SnapshotCallback;
import app.ui2.ObbevoHelpers;

import f.ResultContract;

import database.DataNode;
import realtime.DataQuery;

import kotlin.jvm.functions.Function1;

import app.dispatch2.FragmentHost;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pager.PageChangeCallback;

import k8.FirebaseSession;

import com.google.firebase.database.core.Path;

import androidx.viewbinding.ViewBindings;

import app.ui3.FormLayoutViews;

public final class MisProyectosFragment extends FragmentHost {

    public FormLayoutViews binding;
    /**
     * The query that the live listener was added to; it is kept together with jobsListener so
     * onDestroyView can remove exactly that pairing.
     */
    public DataQuery listenerRegistration;
    public SnapshotCallback jobsListener;
    public ProyectosAdapter jobsRepository;
    /**
     * Handed by reference to the list adapter as its payload, so the adapter and this fragment
     * share one list instance.
     */
    public final ArrayList jobs = new ArrayList();
    public MixedListAdapter jobsAdapter;
    /**
     * Registered at construction, as AndroidX requires before the fragment is created; results go
     * to a CallbackAdapter that holds this fragment.
     */
    public final ActivityResultLauncher requestLauncher = (ActivityResultLauncher) registerForActivityResult(new ResultContract(1), new CallbackAdapter(this, 15));
    public MultiSectionAdapter pagerAdapter;
    public Function1 callback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(com.example.obbevo.R.layout.fragment_mis_proyectos, group, false);
        // missingId always holds the id about to be looked up, so the exception names the first
        // view that is missing; if vpProyectos is absent, the message ends with its resource name.
        int missingId = com.example.obbevo.R.id.btnVistaEnCurso;
        MaterialButton inProgressButton = (MaterialButton) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.btnVistaEnCurso);
        if (inProgressButton != null) {
            missingId = com.example.obbevo.R.id.btnVistaPublicaciones;
            MaterialButton publicationsButton = (MaterialButton) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.btnVistaPublicaciones);
            if (publicationsButton != null) {
                missingId = com.example.obbevo.R.id.highlightProyectos;
                View highlight = ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.highlightProyectos);
                if (highlight != null) {
                    missingId = com.example.obbevo.R.id.ivMisProyectosBadge;
                    ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.ivMisProyectosBadge);
                    if (badgeImage != null) {
                        missingId = com.example.obbevo.R.id.ivMisProyectosPerfil;
                        ImageView profileImage = (ImageView) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.ivMisProyectosPerfil);
                        if (profileImage != null) {
                            missingId = com.example.obbevo.R.id.toggleProyectos;
                            LinearLayout toggleLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.toggleProyectos);
                            if (toggleLayout != null) {
                                missingId = com.example.obbevo.R.id.tvMisProyectosNombre;
                                TextView nameText = (TextView) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.tvMisProyectosNombre);
                                if (nameText != null) {
                                    missingId = com.example.obbevo.R.id.vpProyectos;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, com.example.obbevo.R.id.vpProyectos);
                                    if (viewPager2 != null) {
                                        // The layout's root must be a LinearLayout, or this cast
                                        // throws.
                                        LinearLayout rootLayout = (LinearLayout) inflate;
                                        this.binding = new FormLayoutViews(rootLayout, inProgressButton, publicationsButton, highlight, badgeImage, profileImage, toggleLayout, nameText, viewPager2);
                                        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                        return rootLayout;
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
        super.onDestroyView();
        // The listener and its query are set only by onViewCreated when a user was signed in, so
        // either can be null here, and then removal is skipped.
        SnapshotCallback listener = this.jobsListener;
        if (listener != null) {
            DataQuery query = this.listenerRegistration;
            if (query != null) {
                query.removeEventListener(listener);
            }
        }
        // Clears the static slot that onViewCreated filled with a DispatchLambda holding this
        // fragment, so the static field no longer references the fragment once its view is gone.
        ObbevoHelpers.cacheStore = null;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance(...)");
        AuthSession authSession = firebaseAuth.getCurrentUser();
        // With no signed-in user, nothing below runs: the pager gets no adapter and no listeners
        // are attached.
        if (authSession != null) {
            ArrayList jobs = this.jobs;
            Intrinsics.checkNotNullParameter(jobs, "jobs");
            // The list adapter starts with an empty item list; its payload is the fragment's jobs
            // list.
            MixedListAdapter jobAdapter = new MixedListAdapter(2);
            jobAdapter.payload = jobs;
            jobAdapter.items = EmptyList.INSTANCE;
            this.jobsAdapter = jobAdapter;
            FirebaseSession firebaseSession = (FirebaseSession) authSession;
            String uid = firebaseSession.user.uid;
            Intrinsics.checkNotNullExpressionValue(uid, "getUid(...)");
            // The projects section adapter is keyed by the uid and reports back through a
            // MisProyectosCallback.
            ProyectosAdapter jobRepository = new ProyectosAdapter(uid, new MisProyectosCallback(this, 2));
            this.jobsRepository = jobRepository;
            MixedListAdapter materiaCallback = this.jobsAdapter;
            // This check and the one for the pager adapter cannot fail, because both fields were
            // assigned just above.
            if (materiaCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The pager's sections come from the list adapter and the projects adapter together.
            this.pagerAdapter = new MultiSectionAdapter(materiaCallback, jobRepository);
            ViewPager2 viewPager2 = (ViewPager2) this.binding.pagerView;
            MultiSectionAdapter multiSectionAdapter = this.pagerAdapter;
            if (multiSectionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paginas");
                throw null;
            }
            viewPager2.setAdapter(multiSectionAdapter);
            // The toggle starts with btnVistaPublicaciones as the selected id, and its buttons
            // come in the order getToggleButtons returns.
            ActivityUtils.configureToggle((LinearLayout) this.binding.headerPanel, this.binding.bottomPanel, getToggleButtons(), com.example.obbevo.R.id.btnVistaPublicaciones, new MisProyectosCallback(this, 1));
            ((ViewPager2) this.binding.pagerView).registerOnPageChangeCallback(new PageChangeCallback(this, 2));
            // This static slot is cleared again in onDestroyView.
            ObbevoHelpers.cacheStore = new DispatchLambda(this, 8);
            // observeUser starts for the uid before the observer is attached to cursoState.
            // Passing the view's lifecycle owner ties the observation to this view, which is
            // recreated on each onCreateView.
            CursoRepository.observeUser(firebaseSession.user.uid);
            CursoRepository.cursoState.observe(getViewLifecycleOwner(), new FunctionObserver(new MisProyectosCallback(this, 3), 2));
            String uid2 = firebaseSession.user.uid;
            Intrinsics.checkNotNullExpressionValue(uid2, "getUid(...)");
            // The user's node is read from the parent of the projects node.
            DataQuery projectsQuery = FirebaseRepo.projectsRef;
            DataNode parentNode = null;
            // getParent returns null at the database root, and the user read is then skipped; for
            // a projects node at /a/b, the read targets /a/usuarios/<uid>.
            Path parentPath = projectsQuery.path.getParent();
            if (parentPath != null) {
                parentNode = new DataNode(projectsQuery.repo, parentPath);
            }
            if (parentNode != null) {
                // A single get() rather than a listener, so later changes to the user node are not
                // delivered.
                Task task = parentNode.child("usuarios").child(uid2).get();
                if (task != null) {
                    task.addOnSuccessListener(new CallbackAdapter(new MisProyectosCallback(this, 0), 16));
                }
            }
            // addValueEventListener delivers the current matching projects and then every change,
            // until onDestroyView removes it; the query and the listener are stored in the same
            // statement, so that removal has both.
            String uid3 = firebaseSession.user.uid;
            Intrinsics.checkNotNullExpressionValue(uid3, "getUid(...)");
            (this.listenerRegistration = projectsQuery.orderByChild("authorId").equalTo(uid3)).addValueEventListener(this.jobsListener = new SnapshotCallback(this, 1));
            // loaded is a one-shot flag: it is reset before acting, so only this view creation
            // jumps to the second page, and later ones start on the default section.
            if (CursoRepository.loaded) {
                CursoRepository.loaded = false;
                ((ViewPager2) this.binding.pagerView).setCurrentItem(1, false);
                // Page 1 is the second section and is shown without animation; the toggle is then
                // highlighted on btnVistaEnCurso to go with that jump.
                ActivityUtils.highlightToggle((LinearLayout) this.binding.headerPanel, this.binding.bottomPanel, getToggleButtons(), com.example.obbevo.R.id.btnVistaEnCurso);
            }
        }
    }

    /**
     * Returns a fixed-size list backed by a fresh two-element array of the binding's buttons; it
     * reads the binding, so call it only while the view exists.
     */
    public final List getToggleButtons() {
        MaterialButton[] buttons = new MaterialButton[2];
        buttons[0] = (MaterialButton) this.binding.middlePanel;
        buttons[1] = (MaterialButton) this.binding.topPanel;
        return ArraysKt.asList(buttons);
    }
}
