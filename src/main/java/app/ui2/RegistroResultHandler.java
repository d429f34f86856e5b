/*
 * One-argument callback whose argument is cast to Void and otherwise unused. It sends the welcome
 * email to the user, logs an empty JSON object to /aviso-registro and subscribes the fragment to
 * admin notifications. Mode 0 does only that; any other mode also shows a long welcome toast
 * before subscribing.
 */
package app.ui2;

import android.widget.Toast;

import com.example.obbevo.RegistroFragment;
import com.example.techub.User;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import n8.DataNode;
import org.json.JSONObject;
import kotlin.Unit;

public final class RegistroResultHandler extends Lambda implements Function1 {

    public final int modo;
    public final User usuario;
    public final RegistroFragment registroFragment;

    public RegistroResultHandler(User user, RegistroFragment registroFragment, int modo) {
        super(1);
        this.modo = modo;
        this.usuario = user;
        this.registroFragment = registroFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.modo;
        RegistroFragment registroFragment = this.registroFragment;
        User user = this.usuario;
        // Both branches share the same email, log and subscribe order and differ only by the
        // toast, so shared changes must be made in both places.
        switch (i) {
            case 0:
                Void respuesta = (Void) obj;
                DataNode dataNode = WelcomeEmail.emailChannel;
                WelcomeEmail.sendWelcomeEmail(user);
                kotlinx.coroutines.CoroutineScope scope = ErrorReporter.scope;
                // The log call receives a new empty JSONObject each time, so nothing about the
                // user is sent with it.
                ErrorReporter.logAsync("/aviso-registro", new JSONObject());
                RegistroFragment.subscribeAdminNotifications(registroFragment);
                return unit;
            default:
                Void respuesta2 = (Void) obj;
                DataNode dataNode2 = WelcomeEmail.emailChannel;
                WelcomeEmail.sendWelcomeEmail(user);
                kotlinx.coroutines.CoroutineScope scope2 = ErrorReporter.scope;
                ErrorReporter.logAsync("/aviso-registro", new JSONObject());
                Toast.makeText(registroFragment.T(), "¡Bienvenido a Obbevo! Te enviamos un correo para verificar tu cuenta.", Toast.LENGTH_LONG).show();
                RegistroFragment.subscribeAdminNotifications(registroFragment);
                return unit;
        }
    }
}
