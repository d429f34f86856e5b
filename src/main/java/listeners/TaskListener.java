/*
 * Routes a task's success to a callback and its failure to a toast. One target serves both, and
 * its type depends on which role the instance plays.
 */
package listeners;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * A task's outcome handed on by kind: 28 gives the result to a one-argument callback; 29 tells
 * the fragment's user that the verification e-mail could not be sent.
 */
public final class TaskListener implements OnSuccessListener, OnFailureListener {
    public final Object target;
    public final int kind;

    public TaskListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Whatever the kind, target is cast to Function1 here, so a success listener must be built
     * with a one-argument callback.
     */
    @Override
    public final void onSuccess(Object result) {
        ((Function1) target).invoke(result);
    }

    @Override
    public final void onFailure(Exception e) {
        // The isAdded check guards the toast: a fragment that has left its activity has no
        // context, and requireContext would throw IllegalStateException.
        Fragment fragment = (Fragment) target;
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), "No se pudo enviar el correo de verificaci\u00f3n", Toast.LENGTH_SHORT).show();
        }
    }
}
