/*
 * Receives a Boolean result and either stores the new user's profile or retries with a different
 * username. On true, it builds a User from the captured fields and writes it to the usersRef
 * document named by uid. Success and failure listeners are attached to that write. On false, it
 * makes a new username from prefijo plus a random number, calls UsernameStore.saveUser with it,
 * and passes a fresh copy of this callback. Retries repeat as long as false comes back, and
 * nothing here caps their number.
 */
package app.ui2;

import app.camera.ListenerAdapter;
import kotlin.ranges.RangesKt;
import com.example.obbevo.RegistroFragment;
import com.example.techub.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;

public final class RegistroUsuarioCallback extends Lambda implements Function1 {
    public final String uid;
    public final String nombre;
    public final String username;
    public final String dni;
    public final String direccion;
    public final String telefono;
    public final String rol;
    public final RegistroFragment fragment;
    public final String prefijo;

    public RegistroUsuarioCallback(String uid, String nombre, String username, String dni, String direccion, String telefono, String rol, RegistroFragment fragment, String prefijo) {
        super(1);
        this.uid = uid;
        this.nombre = nombre;
        this.username = username;
        this.dni = dni;
        this.direccion = direccion;
        this.telefono = telefono;
        this.rol = rol;
        this.fragment = fragment;
        this.prefijo = prefijo;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; anything else fails the cast.
        final boolean booleanValue = ((Boolean) obj).booleanValue();
        final RegistroFragment registroFragment = this.fragment;
        if (booleanValue) {
            // Profile fields not captured by this callback are passed as null or zero.
            final User user = new User(this.uid, this.nombre, this.username, this.dni, this.direccion, null, null, null, null, null, this.telefono, this.rol, null, null, 0, 0, 0L, "email", 127968, null);
            // The document id is the uid, so the profile is stored under the user's account id.
            // The failure listener receives the username that was just tried.
            registroFragment.usersRef.document(this.uid).set(user).addOnSuccessListener(new TaskResultListener(new RegistroResultHandler(user, registroFragment, 1), 12)).addOnFailureListener(new ListenerAdapter(26, this.username, registroFragment));
        } else {
            // Se reintenta con otro sufijo aleatorio de 3 dígitos.
            String nuevoUsername = this.prefijo + RangesKt.random(new kotlin.ranges.IntRange(100, 999), kotlin.random.Random.Default);
            // Example: prefijo ana might produce ana347. The new callback carries that username,
            // so a later success or failure uses it.
            UsernameStore.saveUser(nuevoUsername, this.uid, new RegistroUsuarioCallback(this.uid, this.nombre, nuevoUsername, this.dni, this.direccion, this.telefono, this.rol, registroFragment, this.prefijo));
        }
        return Unit.INSTANCE;
    }
}
