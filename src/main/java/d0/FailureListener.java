/*
 * Carries the publish activity, the state spinner and the list of state names, so that a failed
 * task can hand all three to PublicarProyectoActivity.loadCiudadUsuario.
 */
package d0;

import android.widget.Spinner;

import com.example.obbevo.PublicarProyectoActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Task failure listener by kind; kind 12: the device location could not be read, so the publish
 * form's state comes from the user's profile.
 */
public final class FailureListener implements OnFailureListener {
    public final PublicarProyectoActivity activity;
    public final Spinner spinner;
    public final String[] estados;
    public final int kind;

    public FailureListener(PublicarProyectoActivity activity, Spinner spinner, String[] estados, int kind) {
        this.activity = activity;
        this.spinner = spinner;
        this.estados = estados;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is not examined; every failure takes this same path.
        PublicarProyectoActivity.loadCiudadUsuario(this.activity, this.spinner, this.estados);
    }
}
