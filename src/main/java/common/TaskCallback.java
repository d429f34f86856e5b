/*
 * One object serves as both the success and the failure listener of a Play Services task. target
 * is cast only when used, so it must be a Function1 when onSuccess runs and an AdminUsersFragment
 * when onFailure runs.
 */
package common;

import android.widget.Toast;

import com.example.obbevo.AdminUsersFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Task listeners of the admin users screen by kind: 12 hands a success to its callback, 10 tells
 * the admin on that screen that a user could not be deleted.
 */
public final class TaskCallback implements OnSuccessListener<Object>, OnFailureListener {
    public final Object target;
    public final int kind;

    public TaskCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        ((Function1) target).invoke(result);
    }

    @Override
    public void onFailure(Exception e) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the failure arrives.
        Toast.makeText(((AdminUsersFragment) target).requireContext(), "No se pudo eliminar el usuario", Toast.LENGTH_SHORT).show();
    }
}
