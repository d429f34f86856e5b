/*
 * Runs once the user's profile has been read. Without a profile or a phone number, it only shows a
 * long toast. Otherwise it merges form fields, profile data and auth session data into an
 * ObbevoJob, disables the publish button, and asks FirebaseRepo.projectsRef for a new push key. A
 * null key goes straight to the failure callback. A valid key hands the job, the phone and the
 * email to AuthUtils.launchIfSignedIn inside a ProjectSaveCallback, which holds both the success
 * and failure handlers.
 */
package app.ui2;

import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.core2.ActionLambda;

import com.example.obbevo.PublicarProyectoActivity;
import com.example.obbevo.ObbevoJob;
import com.example.techub.User;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.List;

import n8.DataSnapshot;
import n8.DatabaseReference;
import kotlin.Pair;
import kotlin.Unit;
import u.MessageFormat;

/**
 * Runs with the current user's profile snapshot. When the profile has a phone number, it builds a
 * ObbevoJob from the form fields and starts saving it under a newly pushed project key.
 */
public final class PublishProjectCallback extends Lambda implements Function1 {
    public final PublicarProyectoActivity activity;
    /**
     * Each entry is read as a pb.g_2 whose getSecond value is a Number, added in milliseconds to
     * the creation time.
     */
    public final List items;
    public final Spinner categorySpinner;
    public final boolean isPersonal;
    public final String busqueda;
    public final String destinatario;
    public final String defaultDescripcion;
    public final j8.l_2 authSession;
    public final String subtipo;
    public final EditText contactoField;
    public final EditText descripcionField;
    public final Spinner unidadSpinner;
    public final TextView botonPublicar;
    public final EditText presupuestoField;

    public PublishProjectCallback(PublicarProyectoActivity activity, List items, Spinner categorySpinner, boolean isPersonal, String busqueda, String destinatario, String defaultDescripcion, j8.l_2 authSession, String subtipo, EditText descripcionField, Spinner unidadSpinner, EditText presupuestoField, EditText contactoField, TextView botonPublicar) {
        super(1);
        this.activity = activity;
        this.items = items;
        this.categorySpinner = categorySpinner;
        this.isPersonal = isPersonal;
        this.busqueda = busqueda;
        this.destinatario = destinatario;
        this.defaultDescripcion = defaultDescripcion;
        this.authSession = authSession;
        this.subtipo = subtipo;
        this.descripcionField = descripcionField;
        this.unidadSpinner = unidadSpinner;
        this.presupuestoField = presupuestoField;
        this.contactoField = contactoField;
        this.botonPublicar = botonPublicar;
    }

    @Override
    public final Object invoke(Object p1) {
        DataSnapshot dataSnapshot = (DataSnapshot) p1;
        User user = (User) dataSnapshot.getValue(User.class);
        PublicarProyectoActivity activity = this.activity;
        // A null profile or an empty phone string ends here with the toast. No job is built and
        // the button stays enabled.
        if (user != null && user.getTelefono().length() != 0) {
            long timestamp = System.currentTimeMillis();
            int selection = this.categorySpinner.getSelectedItemPosition();
            List list = this.items;
            // an out-of-range selection falls back to the helper's pick from the list
            long publicationTime = ((Number) ((pb.g_2) (selection >= 0 && selection < list.size()
                    ? list.get(selection) : (pb.g_2) qb.h_2.O0(list))).getSecond()).longValue();
            // Personal requests get a generated "Se busca ..." headline from busqueda and
            // destinatario. Other requests use defaultDescripcion.
            String desc = this.isPersonal ? MessageFormat.concat("Se busca ", this.busqueda, " para ", this.destinatario) : this.defaultDescripcion;
            j8.l_2 session = this.authSession;
            k8.d_2 sessionImpl = (k8.d_2) session;
            String uid = sessionImpl.b.a;
            String name = user.getNombre();
            // Name falls back from the profile, to sessionImpl.b.c, to "Usuario", so the job never
            // gets a null name.
            if (name == null) {
                name = sessionImpl.b.c;
                if (name == null) {
                    name = "Usuario";
                }
            }
            String photoUrl = user.getProfileImageUrl();
            // Photo falls back from the profile URL, to the session's c() URI, to an empty string.
            if (photoUrl == null) {
                Uri sessionPhotoUri = session.c();
                if (sessionPhotoUri != null) {
                    photoUrl = sessionPhotoUri.toString();
                } else {
                    photoUrl = null;
                }
                if (photoUrl == null) {
                    photoUrl = "";
                }
            }
            String photoThumbnailBase64 = user.getProfileThumbBase64();
            // A missing thumbnail is stored as an empty string, not null.
            if (photoThumbnailBase64 == null) {
                photoThumbnailBase64 = "";
            }
            int reputation = user.getReputacion();
            String ciudadLocal = activity.ciudad;
            String tipo = this.isPersonal ? "Personal" : "Colaborador";
            String descripcion = this.descripcionField.getText().toString();
            String unidad = this.unidadSpinner.getSelectedItem().toString();
            String nombreEmpresa = user.getNombreEmpresa();
            String presupuesto = this.presupuestoField.getText().toString();
            String contacto = this.contactoField.getText().toString();
            ObbevoJob publicacion = new ObbevoJob(null, uid, name, photoUrl, photoThumbnailBase64, reputation, desc, ciudadLocal, this.destinatario, tipo, this.busqueda, this.subtipo, descripcion, unidad, nombreEmpresa, presupuesto, contacto, 0, timestamp, timestamp + publicationTime, 1);
            TextView publishButton = this.botonPublicar;
            // Disabled before the asynchronous save starts, so another tap cannot start a second
            // publication. Both callbacks below receive this button.
            publishButton.setEnabled(false);
            DatabaseReference database = FirebaseRepo.database;
            String phone = user.getTelefono();
            String email = user.getEmail();
            ActionLambda onSuccess = new ActionLambda(17, publishButton, activity);
            DiscoveryPublishCallback fail = new DiscoveryPublishCallback(publicacion, activity, publishButton, 1);
            String key = FirebaseRepo.projectsRef.push().getKey();
            // Without a key nothing is written. The failure callback is invoked directly with
            // FALSE and a null second argument.
            if (key == null) {
                fail.invoke(Boolean.FALSE, null);
            } else {
                // The save goes through AuthUtils.launchIfSignedIn with the label "publicar" and
                // the new key. ProjectSaveCallback also receives the profile phone and email
                // alongside the job.
                AuthUtils.launchIfSignedIn("publicar", key, new ProjectSaveCallback(onSuccess, fail, publicacion, key, phone, email));
            }
        } else {
            Toast.makeText(activity, "Agrega tu teléfono en tu perfil antes de publicar", Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
