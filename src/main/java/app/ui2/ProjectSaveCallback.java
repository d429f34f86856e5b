/*
 * A single Function1 class that serves two unrelated callbacks. kind chooses the branch, and the
 * meaning of the six untyped fields depends on it. The two public constructors fix kind and the
 * order of the fields. invoke casts the fields back, so a wrong type only shows up when the
 * callback fires.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import com.example.obbevo.ObbevoJob;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.core2.ActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * One-argument callback by kind. Kind 0 collects the profiles of a closed job's contacts and, once
 * the last one arrives, asks who was hired. Kind 1 gets the quota check before publishing: allowed,
 * the job is stored under proyectos/{key} and its contact under contactosProyecto/{key}; over the
 * limit, the server's message shows; otherwise publishing fails.
 */
public final class ProjectSaveCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public ProjectSaveCallback(ArrayList perfiles, IntRef pendientes, ArrayList uids, Context context, ObbevoJob job, View anchor) {
        this(0, perfiles, pendientes, uids, context, job, anchor);
    }

    public ProjectSaveCallback(ActionLambda onLimit, Function2 onSaved, ObbevoJob publicacion, String key, String telefono, String email) {
        this(1, onLimit, onSaved, publicacion, key, telefono, email);
    }

    private ProjectSaveCallback(int kind, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 is invoked once per contact profile, and every call shares the same perfiles list
        // and pendientes counter. The dialog opens on the call that brings pendientes to zero, so
        // with pendientes starting at 3 the third call shows it.
        if (this.kind == 0) {
            ArrayList perfiles = (ArrayList) this.first;
            IntRef pendientes = (IntRef) this.second;
            ArrayList uids = (ArrayList) this.third;
            perfiles.add(obj);
            pendientes.element--;
            if (pendientes.element == 0) {
                // Profiles arrive in any order; the dialog lists them in the contacts' order.
                perfiles.sort(java.util.Comparator.comparingInt(p -> uids.indexOf(((BasicProfile) p).uid)));
                JobContactsAction.showHiredDialog((Context) this.fourth, (ObbevoJob) this.fifth, (View) this.sixth, perfiles);
            }
            return Unit.INSTANCE;
        }
        SessionCheckResult cupo = (SessionCheckResult) obj;
        Function2 onSaved = (Function2) this.second;
        // When the quota check does not allow publishing, nothing is written and exactly one of
        // the two callbacks fires.
        if (!cupo.permitido) {
            if (cupo.limiteAlcanzado) {
                ((ActionLambda) this.first).invoke(cupo.mensaje);
            } else {
                onSaved.invoke(Boolean.FALSE, null);
            }
            return Unit.INSTANCE;
        }
        String key = (String) this.fourth;
        // A LinkedHashMap keeps telefono before email in insertion order.
        Map<String, Object> contacto = new LinkedHashMap<>();
        contacto.put("telefono", this.fifth);
        contacto.put("email", this.sixth);
        // The contact write is chained after the job write and only starts if that write
        // succeeded; a failed first task is passed through unchanged. onSaved therefore gets false
        // and a null key if either write fails, and gets the key only when both succeed.
        FirebaseRepo.projectsRef.j(key).m(this.third)
                .continueWithTask(saved -> saved.isSuccessful() ? FirebaseRepo.contactsRef.j(key).m(contacto) : saved)
                .addOnCompleteListener(task -> onSaved.invoke(task.isSuccessful(), task.isSuccessful() ? key : null));
        return Unit.INSTANCE;
    }
}
