/*
 * Handles clicks in ThirdFragment; caseId selects the action, and value is the string each action
 * works on. Cases 0 and 3 and the default call saveReputacion with 2, 0 and 1. Case 2 shows value
 * as a full-screen image. Case 1 decides whether the signed-in user may act on value and sends
 * true or false to a ThirdFragmentCallback2. It checks AdminEmails first, then the cached
 * projects, then two relation queries.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.ProyectoEnCurso;
import com.example.obbevo.ThirdFragment;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener de clics de ThirdFragment; caseId elige la acción que se ejecuta.
 */
public final class ThirdFragmentClickListener implements View.OnClickListener {
    public final int caseId;
    public final ThirdFragment fragment;
    public final String value;

    /**
     * General constructor; the argument order here differs from the two-argument constructor.
     */
    public ThirdFragmentClickListener(ThirdFragment thirdFragment, String value, int caseId) {
        this.caseId = caseId;
        this.fragment = thirdFragment;
        this.value = value;
    }

    /**
     * Fixes caseId to 1, the access check.
     */
    public ThirdFragmentClickListener(String value, ThirdFragment thirdFragment) {
        this.caseId = 1;
        this.value = value;
        this.fragment = thirdFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        String str = this.value;
        ThirdFragment thirdFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(thirdFragment, "this$0");
                thirdFragment.saveReputacion(2, str);
                break;
            case 1: {
                n8.d_2 referencia = ProyectosRepository.referencia;
                ThirdFragmentCallback2 callback = new ThirdFragmentCallback2(thirdFragment, str, 0);
                FirebaseAuth auth = FirebaseAuth.getInstance();
                Intrinsics.checkNotNullExpressionValue(auth, "getInstance(...)");
                j8.l_2 user = auth.f;
                // With no signed-in user, uid stays null and the callback gets false at once.
                String uid = user != null ? ((k8.d_2) user).b.a : null;
                if (uid == null) {
                    callback.invoke(Boolean.FALSE);
                } else {
                    List privilegiados = AdminEmails.allowedEmails;
                    // An address accepted by AdminEmails gets true without looking at projects or
                    // querying relations.
                    if (AdminEmails.isAllowed(user != null ? ((k8.d_2) user).b.f : null)) {
                        callback.invoke(Boolean.TRUE);
                    } else {
                        List proyectos = (List) ProyectosRepository.proyectos.getValue();
                        // A null project list falls back to qb.q_2.a for the loop.
                        Iterable iterable = (Iterable) (proyectos == null ? qb.q_2.a : proyectos);
                        // basta con que participe en alguno de los proyectos en curso
                        for (Object proyecto : iterable) {
                            if (((ProyectoEnCurso) proyecto).participa(str)) {
                                callback.invoke(Boolean.TRUE);
                                return;
                            }
                        }
                        // se consulta en ambos sentidos, con dos respuestas pendientes
                        kotlin.jvm.internal.Ref.BooleanRef respondido = new kotlin.jvm.internal.Ref.BooleanRef();
                        kotlin.jvm.internal.Ref.IntRef pendientes = new kotlin.jvm.internal.Ref.IntRef();
                        // pendientes starts at 2, one per query. Both RelacionCallbacks share
                        // respondido and pendientes, and get index 0 for the uid-to-value query
                        // and 1 for the value-to-uid query.
                        pendientes.element = 2;
                        ProyectosRepository.comprobarRelacion(uid, str, new RelacionCallback(respondido, callback, pendientes, 0));
                        ProyectosRepository.comprobarRelacion(str, uid, new RelacionCallback(respondido, callback, pendientes, 1));
                    }
                }
                break;
            }
            case 2:
                ThirdFragment thirdFragment3 = this.fragment;
                String str3 = this.value;
                Intrinsics.checkNotNullParameter(thirdFragment3, "this$0");
                Intrinsics.checkNotNullParameter(str3, "$base64");
                // value is passed as the image data; the parameter check names it base64.
                thirdFragment3.showFullScreenImage(str3, null);
                break;
            case 3:
                ThirdFragment thirdFragment4 = this.fragment;
                String str4 = this.value;
                Intrinsics.checkNotNullParameter(thirdFragment4, "this$0");
                thirdFragment4.saveReputacion(0, str4);
                break;
            default:
                ThirdFragment thirdFragment5 = this.fragment;
                String str5 = this.value;
                Intrinsics.checkNotNullParameter(thirdFragment5, "this$0");
                thirdFragment5.saveReputacion(1, str5);
                break;
        }
    }
}
