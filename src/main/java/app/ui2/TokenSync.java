/*
 * Keeps a per-user messaging topic in step with the signed-in account. Each auth change reads the
 * current uid, and activity.pendingRoute remembers the uid whose topic was last set. Topic names
 * are "u_" followed by the uid.
 */
package app.ui2;

import com.example.obbevo.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import kotlin.jvm.internal.Intrinsics;

/** Suscribe el dispositivo al tema FCM del usuario con sesión iniciada. */
public final class TokenSync implements FirebaseAuth.AuthStateListener {
    public final MainActivity activity;
    public TokenSync(MainActivity activity) {
        this.activity = activity;
    }
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        int FLAGS_OFF = MainActivity.NO_FLAGS;
        String newUid = null;
        Intrinsics.checkNotNullParameter(firebaseAuth, "auth");
        if (firebaseAuth.f != null) {
            newUid = ((k8.d_2)firebaseAuth.f).b.a;
        }
        FirebaseMessaging mensajeria = FirebaseMessaging.c();
        Intrinsics.checkNotNullExpressionValue(mensajeria, "getInstance(...)");
        // Signing in again as the same uid only re-runs observeUser; the topics change only when
        // the uid differs from the stored one.
        if (newUid != null) {
            n8.d_2 cursoRootRef = CursoRepository.rootRef;
            CursoRepository.observeUser(newUid);
            if (!Intrinsics.areEqual(activity.pendingRoute, newUid)) {
                if (activity.pendingRoute != null) {
                    // The previous uid's topic is handled before the new one, and only when a
                    // previous uid was stored.
                    mensajeria.k("u_" + activity.pendingRoute);
                }

                mensajeria.h("u_" + newUid);
                activity.pendingRoute = newUid;
                return;
            }
        } else {
            n8.d_2 repositorioRoot = CursoRepository.rootRef;
            CursoRepository.clearSession();
            String previousUid;
            if ((previousUid = activity.pendingRoute) != null) {
                mensajeria.k("u_" + previousUid);
            }

            // Clearing pendingRoute on sign-out makes the next sign-in treat any uid as new.
            activity.pendingRoute = null;
        }

    }
}
