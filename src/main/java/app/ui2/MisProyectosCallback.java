/*
 * One function object serves four MisProyectosFragment callbacks, selected by kind. Kind 0 fills
 * the header from a user DataSnapshot, 1 switches the ViewPager2 page from a button id, and 2
 * navigates with a uid. Any other kind receives the project list, sorts the user's projects into
 * headed sections of jobsRepository, and hands the full list to jobsAdapter. It then sets the "En
 * curso" button label and the empty-page message on pagerAdapter. Each branch reads the fragment's
 * binding and adapters at call time and returns Unit.
 */
package app.ui2;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.ui3.FormLayoutViews;
import kotlin.jvm.functions.Function1;
import com.example.obbevo.MisProyectosFragment;
import com.example.obbevo.ProyectoEnCurso;
import com.example.obbevo.R;
import com.example.techub.User;
import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import n8.DataSnapshot;
import kotlin.Unit;
import androidx.navigation.NavController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MisProyectosCallback extends Lambda implements Function1 {
    public final int kind;
    public final MisProyectosFragment fragment;

    public MisProyectosCallback(MisProyectosFragment misProyectosFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = misProyectosFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MisProyectosFragment misProyectosFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        // i doubles as the target page index in kind 1 and as the in-progress counter in the list
        // branch.
        int i = 0;
        switch (this.kind) {
            case 0:
                DataSnapshot snapshot = (DataSnapshot) obj;
                // With no binding the snapshot is ignored, and a snapshot that yields no User is
                // ignored too.
                if (misProyectosFragment.binding != null) {
                    User user = (User) snapshot.e(User.class);
                    if (user != null) {
                        FormLayoutViews nameBinding = misProyectosFragment.binding;
                        Intrinsics.checkNotNull(nameBinding);
                        ((android.widget.TextView) nameBinding.valueText).setText(user.getNombre());
                        int reputacion = user.getReputacion();
                        // Reputation 1 maps to the amber badge and 2 to the red one; every other
                        // value, including 0 and negatives, maps to the blue one.
                        int reputationIcon = reputacion != 1 ? reputacion != 2 ? R.drawable.ic_verified_blue : R.drawable.ic_verified_red : R.drawable.ic_verified_amber;
                        FormLayoutViews iconBinding = misProyectosFragment.binding;
                        Intrinsics.checkNotNull(iconBinding);
                        ((ImageView) iconBinding.iconPanel).setImageResource(reputationIcon);
                        // Clearing the tint after setting the drawable makes the badge show in its
                        // own colors.
                        FormLayoutViews tintBinding = misProyectosFragment.binding;
                        Intrinsics.checkNotNull(tintBinding);
                        ((ImageView) tintBinding.iconPanel).setImageTintList(null);
                        FormLayoutViews avatarBinding = misProyectosFragment.binding;
                        Intrinsics.checkNotNull(avatarBinding);
                        // The avatar comes from the user's base64 image and URL, with
                        // ic_user_profile as the fallback drawable and true passed through to
                        // loadImage.
                        ObbevoHelpers.loadImage((ImageView) avatarBinding.footerPanel, user.getProfileImageBase64(), user.getProfileImageUrl(), R.drawable.ic_user_profile, true);
                    }
                }
                return unit;
            case 1:
                // obj is a view id carried as a Number. Only btnVistaEnCurso selects page 1, any
                // other id selects page 0, and true animates the change.
                int intValue = ((Number) obj).intValue();
                FormLayoutViews pagerBinding = misProyectosFragment.binding;
                // Unlike kind 0, a null binding here fails checkNotNull instead of being skipped.
                Intrinsics.checkNotNull(pagerBinding);
                ViewPager2 viewPager2 = (ViewPager2) pagerBinding.pagerView;
                if (intValue == R.id.btnVistaEnCurso) {
                    i = 1;
                }
                viewPager2.setCurrentItem(i, true);
                return unit;
            case 2:
                String uid = (String) obj;
                Intrinsics.checkNotNullParameter(uid, "uid");
                // The NavController comes from a.a_2.t for this fragment, and the uid travels in
                // the bundle under the key "uid".
                NavController navController = a.a_2.t(misProyectosFragment);
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                navController.navigate(R.id.action_misProyectosFragment_to_ThirdFragment, bundle, null);
                return unit;
            default:
                List list = (List) obj;
                // A null list fails here, before the binding check.
                Intrinsics.checkNotNull(list);
                // Without a binding the list is dropped and neither adapter is updated.
                if (misProyectosFragment.binding != null) {
                    ProyectosAdapter proyectosAdapter = misProyectosFragment.jobsRepository;
                    if (proyectosAdapter != null) {
                        String miUid = proyectosAdapter.miUid;
                        ArrayList items = proyectosAdapter.items;
                        long currentTimeMillis = System.currentTimeMillis();
                        ArrayList esperando = new ArrayList();
                        ArrayList enCurso = new ArrayList();
                        ArrayList historial = new ArrayList();
                        // Only projects for which participa(miUid) holds are sorted into sections;
                        // the rest never reach this adapter but do reach jobsAdapter below.
                        for (ProyectoEnCurso curso : (List<ProyectoEnCurso>) list) {
                            if (curso.participa(miUid)) {
                                // A project the user can report as abandoned goes to the awaiting
                                // section first, even when its state would otherwise count as in
                                // progress.
                                if (ObbevoHelpers.canReportAbandono(curso, miUid, currentTimeMillis)) {
                                    esperando.add(curso);
                                } else {
                                    // The counting loop further down tests the same ordinal set,
                                    // so the two checks must change together.
                                    int ordinal = ObbevoHelpers.computeProjectState(curso, currentTimeMillis).ordinal();
                                    // states 0, 1, 2, 5 and 6 count as still in progress
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 5 || ordinal == 6) {
                                        enCurso.add(curso);
                                    } else {
                                        historial.add(curso);
                                    }
                                }
                            }
                        }
                        // The items list is rebuilt in place in the order awaiting, in progress,
                        // history, and each section gets a header only when it has projects. For
                        // example, 1 awaiting, 0 in progress and 2 history projects give five
                        // entries: a header, one project, a header and two projects.
                        items.clear();
                        if (!esperando.isEmpty()) {
                            items.add(new HeaderState("Esperan tu respuesta"));
                            Iterator it2 = esperando.iterator();
                            while (it2.hasNext()) {
                                items.add(new ProjectItem((ProyectoEnCurso) it2.next()));
                            }
                        }
                        if (!enCurso.isEmpty()) {
                            items.add(new HeaderState("En curso"));
                            Iterator it3 = enCurso.iterator();
                            while (it3.hasNext()) {
                                items.add(new ProjectItem((ProyectoEnCurso) it3.next()));
                            }
                        }
                        if (!historial.isEmpty()) {
                            items.add(new HeaderState("Historial"));
                            Iterator it4 = historial.iterator();
                            while (it4.hasNext()) {
                                items.add(new ProjectItem((ProyectoEnCurso) it4.next()));
                            }
                        }
                        // d is called on the adapter only after items has been refilled.
                        proyectosAdapter.d();
                        MixedListAdapter mixedListAdapter = misProyectosFragment.jobsAdapter;
                        if (mixedListAdapter != null) {
                            // jobsAdapter receives the whole incoming list, including projects the
                            // user does not take part in, and is redrawn in full.
                            mixedListAdapter.items = list;
                            mixedListAdapter.notifyDataSetChanged();
                            Iterable<ProyectoEnCurso> iterable = list;
                            // An empty list leaves the count at 0.
                            if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                                i = 0;
                            } else {
                                for (ProyectoEnCurso proyecto : iterable) {
                                    // The count covers every project in the list whose state is in
                                    // progress, reading the clock again for each one. It can
                                    // therefore include projects filtered out above or placed in
                                    // the awaiting section. Three projects in states 0, 3 and 6
                                    // give a count of 2.
                                    int ordinal2 = ObbevoHelpers.computeProjectState(proyecto, System.currentTimeMillis()).ordinal();
                                    if (ordinal2 == 0 || ordinal2 == 1 || ordinal2 == 2 || ordinal2 == 5 || ordinal2 == 6) {
                                        i++;
                                        // This check can only fire if the int counter wraps
                                        // around.
                                        if (i < 0) {
                                            qb.i.o0();
                                            throw null;
                                        }
                                    }
                                }
                            }
                            // With a positive count the label comes from u.o_2.c with the count
                            // and the "En curso (" and ")" fragments; a count of 0 shows plain "En
                            // curso".
                            FormLayoutViews buttonBinding = misProyectosFragment.binding;
                            Intrinsics.checkNotNull(buttonBinding);
                            ((MaterialButton) buttonBinding.topPanel).setText(i > 0 ? u.o_2.c(i, "En curso (", ")") : "En curso");
                            MultiSectionAdapter pagesAdapter = misProyectosFragment.pagerAdapter;
                            if (pagesAdapter != null) {
                                ProyectosAdapter proyectosAdapter2 = misProyectosFragment.jobsRepository;
                                if (proyectosAdapter2 != null) {
                                    ArrayList adapterItems = proyectosAdapter2.items;
                                    int projectItemCount = 0;
                                    // The empty message depends on ProjectItem rows from all three
                                    // sections, not just in-progress ones; header rows are not
                                    // counted.
                                    if (adapterItems == null || !adapterItems.isEmpty()) {
                                        Iterator it5 = adapterItems.iterator();
                                        while (it5.hasNext()) {
                                            if (((BaseItem) it5.next()) instanceof ProjectItem) {
                                                projectItemCount++;
                                                if (projectItemCount < 0) {
                                                    qb.i.o0();
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                    // The text is empty whenever at least one project row exists,
                                    // and the long explanation appears only when none do.
                                    String emptyMessage = "";
                                    if (projectItemCount == 0) {
                                        emptyMessage = "No tienes proyectos en curso.\nCuando cierres una publicación y elijas a quién contrataste, o alguien te elija a ti, aparecerá aquí.";
                                    }
                                    String[] labels = (String[]) pagesAdapter.labels;
                                    // Page 1 is notified only when its text actually changes, so a
                                    // repeat of the same situation causes no rebind.
                                    if (!Intrinsics.areEqual(labels[1], emptyMessage)) {
                                        labels[1] = emptyMessage;
                                        pagesAdapter.notifyItemRangeChanged(1, 1);
                                    }
                                    return unit;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapterEnCurso");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("paginas");
                            throw null;
                        }
                        // Each missing adapter throws with its own property name: "paginas" for
                        // pagerAdapter, "adapter" for jobsAdapter and "adapterEnCurso" for
                        // jobsRepository.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // A null jobsRepository with a live binding throws before any items are
                    // touched.
                    Intrinsics.throwUninitializedPropertyAccessException("adapterEnCurso");
                    throw null;
                }
                return unit;
        }
    }
}
