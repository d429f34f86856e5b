/*
 * Handles three kinds of MainActivity callback, chosen by classId. Case 0 passes a count to an
 * ActivityRunnable on the UI thread. Case 1 receives the project list. It updates the badge and,
 * for finished projects whose surveys are due, loads the missing verdicts. Any other classId
 * receives an APK URL and resets and shows the update banner. That includes click handlers, a
 * close button and a drag-to-dismiss touch listener, all reading the activity's binding.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.example.obbevo.MainActivity;
import com.example.obbevo.ProyectoEnCurso;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import actions.ActivityRunnable;
import app.ui3.MainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectSyncHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int $r8$classId;
    public final MainActivity f$0;

    public ProjectSyncHandler(MainActivity mainActivity, int i) {
        super(1);
        this.$r8$classId = i;
        this.f$0 = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MainActivity mainActivity = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                int count = ((Number) obj).intValue();
                // The count is not used here directly. ActivityRunnable code 4 gets it on the UI
                // thread.
                mainActivity.runOnUiThread(new ActivityRunnable(mainActivity, count, 4));
                return unit;
            case 1:
                List<ProyectoEnCurso> proyectos = (List) obj;
                j8.l_2 user = FirebaseAuth.getInstance().f;
                // The id comes from the current FirebaseAuth user. Without a user it is null, and
                // the badge becomes 0 below.
                String uid = user != null ? ((k8.d_2) user).b.a : null;
                mainActivity.setBadgeCount(uid != null ? CursoRepository.countActive(uid, proyectos) : 0);
                mainActivity.updateBadgeVisibility();
                Intrinsics.checkNotNull(proyectos);
                Iterable $this$filter$iv = proyectos;
                Collection destination$iv$iv = new ArrayList();
                for (Object element$iv$iv : $this$filter$iv) {
                    ProyectoEnCurso it = (ProyectoEnCurso) element$iv$iv;
                    // Only projects whose state is exactly "finalizado" go on to the survey
                    // checks.
                    if (Intrinsics.areEqual(it.getEstado(), "finalizado")) {
                        destination$iv$iv.add(element$iv$iv);
                    }
                }
                for (ProyectoEnCurso p : (List<ProyectoEnCurso>) destination$iv$iv) {
                    long ahora = System.currentTimeMillis();
                    // 604800000 ms is 7 days. A project qualifies if both surveys are in, if it
                    // finished more than 7 days ago, or, when it has no finish time, if its final
                    // proposal is more than 7 days old. For example, a project finished 8 days ago
                    // qualifies even with one survey missing.
                    if (p.getAmbasEncuestas() || (p.getFinalizadoTs() > 0 && ahora - p.getFinalizadoTs() > 604800000) || (p.getFinalizadoTs() <= 0 && p.getPropuestaFinalTs() > 0 && ahora - p.getPropuestaFinalTs() > 604800000)) {
                        if (Intrinsics.areEqual(p.getEstado(), "finalizado")) {
                            // The employer's survey is loaded only when the verdict about the
                            // technician is empty and an employer survey time is set.
                            // VeredictoSaver code 0 stores that result on p.
                            if (p.getVeredictoSobreTecnico().length() == 0 && p.getEncuestaEmpleadorTs() > 0) {
                                CursoRepository.loadSurvey(p.getId(), p.getEmpleadorId(), new VeredictoSaver(p, 0));
                            }
                            // This mirrors the check above for the technician's survey, stored by
                            // VeredictoSaver code 1. A project may trigger both loads.
                            if (p.getVeredictoSobreEmpleador().length() == 0 && p.getEncuestaTecnicoTs() > 0) {
                                CursoRepository.loadSurvey(p.getId(), p.getTecnicoId(), new VeredictoSaver(p, 1));
                            }
                        }
                    }
                }
                return unit;
            default:
                String urlApk = (String) obj;
                Intrinsics.checkNotNullParameter(urlApk, "urlApk");
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    // binding is set later than construction, so reading it before it is set
                    // throws instead of returning null.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) mainBinding.updateBanner).setVisibility(View.VISIBLE);
                MainBinding mainBinding2 = mainActivity.binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) mainBinding2.updateBanner).setAlpha(1.0f);
                MainBinding mainBinding3 = mainActivity.binding;
                if (mainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) mainBinding3.updateBanner).setTranslationX(0.0f);
                MainBinding mainBinding4 = mainActivity.binding;
                if (mainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) mainBinding4.updateBanner).setTranslationY(0.0f);
                MainBinding mainBinding5 = mainActivity.binding;
                if (mainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding5.updateText.setText("Hay una nueva versión — toca para actualizar");
                MainBinding mainBinding6 = mainActivity.binding;
                if (mainBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) mainBinding6.updateProgress).setVisibility(View.GONE);
                MainBinding mainBinding7 = mainActivity.binding;
                if (mainBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) mainBinding7.updateIcon).setVisibility(View.VISIBLE);
                MainBinding mainBinding8 = mainActivity.binding;
                if (mainBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) mainBinding8.updateBanner).setOnClickListener(new ViewClickAction(20, mainActivity, urlApk));
                MainBinding mainBinding9 = mainActivity.binding;
                if (mainBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) mainBinding9.closeButton).setVisibility(View.VISIBLE);
                MainBinding mainBinding10 = mainActivity.binding;
                if (mainBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) mainBinding10.closeButton).setOnClickListener(new MainMenuListener(mainActivity, 1));
                MainBinding mainBinding11 = mainActivity.binding;
                if (mainBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View updateBanner = (LinearLayout) mainBinding11.updateBanner;
                ActivityCallback callback = new ActivityCallback(mainActivity, 1);
                // The density converts dp to pixels. At density 2.75 the thresholds below become
                // 33px and 192.5px.
                float density = updateBanner.getResources().getDisplayMetrics().density;
                // These refs are shared with the listener and keep the touch start point and
                // dragging state between events.
                kotlin.jvm.internal.Ref.FloatRef startX = new kotlin.jvm.internal.Ref.FloatRef();
                kotlin.jvm.internal.Ref.FloatRef startY = new kotlin.jvm.internal.Ref.FloatRef();
                kotlin.jvm.internal.Ref.BooleanRef dragging = new kotlin.jvm.internal.Ref.BooleanRef();
                // Drag starts after 12dp; 70dp is the dismissal distance passed to the listener.
                updateBanner.setOnTouchListener(new DragTouchListener(startX, startY, dragging, 12 * density, 70 * density, callback));
                return unit;
        }
    }
}
