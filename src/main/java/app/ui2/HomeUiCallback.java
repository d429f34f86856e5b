/*
 * Routes one callback result into a FirstFragment, and the mode chosen at construction decides how
 * the argument is cast and used. Mode 0 opens a job from a snapshot, mode 1 shows a toast that a
 * verification mail was sent, mode 2 refreshes the projects card and header icon from a project
 * list, and any other mode hands the snapshot to loadJobs. Modes 0 to 2 do nothing when the
 * fragment's binding is null, so a result that arrives after the views are cleared touches no
 * view.
 */
package app.ui2;

import android.view.View;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;
import com.example.obbevo.FirstFragment;
import com.example.obbevo.ProyectoEnCurso;
import com.example.obbevo.R;
import com.example.obbevo.ObbevoJob;
import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import j8.AuthSession;
import k8.FirebaseSession;
import n8.DataNode;
import n8.DataSnapshot;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import u3.HashUtils;
import app.ui3.FirstBinding;

import java.util.Collection;
import java.util.List;

public final class HomeUiCallback extends Lambda implements Function1 {
    public final int mode;
    public final FirstFragment fragment;

    public HomeUiCallback(FirstFragment fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        FirstFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                DataSnapshot snapshot = (DataSnapshot) p;
                if (fragment.binding != null) {
                    ObbevoJob obbevoJob = (ObbevoJob) snapshot.getValue(ObbevoJob.class);
                    // A null from getValue shows the unavailable toast instead of opening a job.
                    if (obbevoJob != null) {
                        ActivityUtils.openJob(fragment.requireContext(), obbevoJob);
                    } else {
                        Toast.makeText(fragment.requireContext(), "Ese trabajo ya no está disponible", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 1: {
                Void ignored = (Void) p;
                if (fragment.binding != null) {
                    Toast.makeText(fragment.requireContext(), "📧 Correo de verificación enviado", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                List<ProyectoEnCurso> proyectos = (List) p;
                Intrinsics.checkNotNull(proyectos);
                if (fragment.binding != null) {
                    AuthSession session = FirebaseAuth.getInstance().f;
                    String uid = session != null ? ((FirebaseSession) session).user.uid : null;
                    int activeCount;
                    // An empty list skips the loop and leaves the active count at 0.
                    if (proyectos instanceof Collection && proyectos.isEmpty()) {
                        activeCount = 0;
                    } else {
                        activeCount = 0;
                        for (ProyectoEnCurso curso : proyectos) {
                            // The current time is read again for each project, and each state is
                            // computed against that moment.
                            int ordinal = ObbevoHelpers.computeProjectState(curso, System.currentTimeMillis()).ordinal();
                            // States that count as a project in progress
                            if (ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 5 || ordinal == 6) {
                                activeCount++;
                                // Counting past Integer.MAX_VALUE wraps to a negative value, which
                                // is reported through throwCountOverflow; the throw after it is
                                // never reached.
                                if (activeCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    int pendingCount;
                    // Without a uid, no pending projects are counted, and the card stays hidden
                    // below.
                    if (uid == null) {
                        pendingCount = 0;
                    } else {
                        DataNode reference = CursoRepository.reference;
                        pendingCount = CursoRepository.countActive(uid, proyectos);
                    }
                    // The header button takes the first colour whenever at least one project is
                    // pending and the second otherwise, whether or not the card is shown.
                    FirstBinding settingsViews = fragment.binding;
                    Intrinsics.checkNotNull(settingsViews);
                    ((ImageButton) settingsViews.actionJ).setImageTintList(ColorStateList.valueOf(Color.parseColor(pendingCount > 0 ? "#00E5FF" : "#8E8E93")));
                    // The card is shown only to a signed-in user with at least one active or
                    // pending project.
                    if (uid != null && (activeCount != 0 || pendingCount != 0)) {
                        FirstBinding settingsViews3 = fragment.binding;
                        Intrinsics.checkNotNull(settingsViews3);
                        ((LinearLayout) settingsViews3.actionL).setVisibility(View.VISIBLE);
                        FirstBinding settingsViews4 = fragment.binding;
                        Intrinsics.checkNotNull(settingsViews4);
                        // The title prefers the active count: 1 gives the singular text, 2 or more
                        // use numberWithText with the plural suffix, and 0 active with some
                        // pending falls back to the rating prompt.
                        settingsViews4.captionH.setText(activeCount > 0 ? activeCount == 1 ? "1 proyecto en curso" : HashUtils.numberWithText(activeCount, " proyectos en curso") : "Proyectos por calificar");
                        FirstBinding settingsViews5 = fragment.binding;
                        Intrinsics.checkNotNull(settingsViews5);
                        // Example: with 0 active and 2 pending, the card shows "Proyectos por
                        // calificar", the numberWithText caption for 2, the pending background and
                        // the first tint.
                        settingsViews5.captionG.setText(pendingCount == 1 ? "1 espera tu respuesta" : pendingCount > 1 ? HashUtils.numberWithText(pendingCount, " esperan tu respuesta") : "Todo al día · toca para ver el avance");
                        FirstBinding settingsViews6 = fragment.binding;
                        Intrinsics.checkNotNull(settingsViews6);
                        ((LinearLayout) settingsViews6.actionL).setBackgroundResource(pendingCount > 0 ? R.drawable.bg_card_proyectos_pendiente : R.drawable.bg_card_proyectos_normal);
                    } else {
                        FirstBinding settingsViews2 = fragment.binding;
                        Intrinsics.checkNotNull(settingsViews2);
                        ((LinearLayout) settingsViews2.actionL).setVisibility(View.GONE);
                    }
                }
                break;
            }
            default: {
                DataSnapshot snapshot = (DataSnapshot) p;
                Intrinsics.checkNotNull(snapshot);
                // Unlike the other modes, this one passes the snapshot on without checking
                // binding; a null snapshot fails checkNotNull first.
                fragment.loadJobs(snapshot);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
