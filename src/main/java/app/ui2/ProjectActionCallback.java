/*
 * No-argument callback that acts on a ProyectoEnCurso in one of two modes, fixed by which
 * constructor is used. Mode 0 sends estado "resuelto" and the given resolution through
 * CursoRepository.updateCurso and reports to an ActionLambda2 built on the context. Mode 1 gets
 * the current Firebase user's uid and calls CursoRepository.loadSurvey with the project id and the
 * other party. It hands the result to a UserLookupListener.
 */
package app.ui2;

import android.content.Context;

import app.ui.ActionLambda2;
import com.example.obbevo.ProyectoEnCurso;
import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import qb.MapsKt;
import y2.UserLookupListener;

import java.util.Map;

public final class ProjectActionCallback extends Lambda implements Function0 {
    public final int mode;
    public final Context context;
    public final ProyectoEnCurso project;
    public final String resolution;

    public ProjectActionCallback(Context context, ProyectoEnCurso project, String resolution) {
        super(0);
        // Putting the context first selects mode 1; the constructor that takes the project first
        // selects mode 0.
        this.mode = 1;
        this.context = context;
        this.project = project;
        this.resolution = resolution;
    }

    @Override
    public final Object invoke() {
        int currentMode = this.mode;
        Unit unit = Unit.INSTANCE;
        String uid = null;
        switch (currentMode) {
            case 0:
                n8.d_2 root = CursoRepository.rootRef;
                ActionLambda2 actionLambda2 = new ActionLambda2(this.context, 26);
                // The update map is built by MapsKt.B0 from the pairs estado→"resuelto" and
                // resolucion→resolution; the null third argument goes to updateCurso unchanged.
                Map updates = MapsKt.B0(new Pair("estado", "resuelto"), new Pair("resolucion", this.resolution));
                ProyectoEnCurso resolvedProject = this.project;
                CursoRepository.updateCurso(resolvedProject, updates, null, actionLambda2);
                return unit;
            default:
                Context currentContext = this.context;
                String currentResolution = this.resolution;
                ProyectoEnCurso currentProject = this.project;
                Intrinsics.checkNotNullParameter(currentProject, "p");
                j8.l_2 currentUser = FirebaseAuth.getInstance().f;
                if (currentUser != null) {
                    // The uid is read through fields of the signed-in user; with no signed-in user
                    // it stays null.
                    uid = ((k8.d_2) currentUser).b.a;
                }
                // A missing user becomes an empty uid, which is still passed to otraParte and to
                // the listener.
                if (uid == null) {
                    uid = "";
                }
                n8.d_2 surveyRoot = CursoRepository.rootRef;
                // The listener receives the context, resolution, project, uid and code 3.
                CursoRepository.loadSurvey(currentProject.getId(), currentProject.otraParte(uid), new UserLookupListener(currentContext, currentResolution, currentProject, uid, 3));
                return unit;
        }
    }

    /**
     * The argument order (project, resolution, context) is what marks mode 0.
     */
    public ProjectActionCallback(ProyectoEnCurso project, String resolution, Context context) {
        super(0);
        this.mode = 0;
        this.project = project;
        this.resolution = resolution;
        this.context = context;
    }
}
