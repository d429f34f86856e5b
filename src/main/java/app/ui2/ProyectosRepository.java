/*
 * Static access point with no instances. Its two fields are the same objects as CursoRepository's.
 * comprobarRelacion queries publications by authorId and hands the result to a TaskResultListener
 * of kind 1, built around an ActionLambda that holds the callback and uid.
 */
package app.ui2;

import androidx.lifecycle.f0_2;

import app.core2.ActionLambda;
import kotlin.jvm.functions.Function1;

/**
 * The signed-in user's projects in progress (CursoRepository keeps them live) and whether one user
 * wrote about one of another's publications, which allows reporting.
 */
public final class ProyectosRepository {
    public static final n8.d_2 referencia = CursoRepository.rootRef;
    public static final f0_2 proyectos = CursoRepository.cursoState;

    private ProyectosRepository() {
    }

    /**
     * Answers callback with whether uid contacted any publication of autorUid (an entry under
     * contactosTrabajo/{publication}/{uid}); a failed read answers false.
     */
    public static void comprobarRelacion(String uid, String autorUid, Function1 callback) {
        // A failed query never reaches the success listener, so the failure listener is the only
        // place where an error turns into false.
        FirebaseRepo.projectsRef.orderByChild("authorId").equalTo(autorUid).get()
                .addOnSuccessListener(new TaskResultListener(new ActionLambda(callback, uid), 1))
                .addOnFailureListener(error -> callback.invoke(Boolean.FALSE));
    }
}
