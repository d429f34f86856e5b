/*
 * Holds a coroutine scope built once when the class loads and shared by every launch from
 * launchIfSignedIn, plus a helper that pulls a non-blank "mensaje" string out of a JSON reply or
 * returns the fallback.
 */
package app.ui2;

import androidx.lifecycle.s0_2;
import kotlin.jvm.functions.Function1;
import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import nc.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import sc.DispatcherLoader;
import kotlinx.coroutines.CoroutineDispatcher;

import org.json.JSONObject;

public abstract class AuthUtils {

    public static final CoroutineScope scope;

    static {
        CompletableJob job = CoroutineBuilders.supervisorJob();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        scope = CoroutineBuilders.createScope(job.plus(DispatcherLoader.dispatcher.context));
    }

    public static String extractServerMessage(String textoJson, String fallback) {
        Intrinsics.checkNotNullParameter(textoJson, "textoJson");
        try {
            // A parse error, a missing key or a blank value all end at the fallback; for example
            // {"mensaje":"  "} returns fallback.
            String valor = new JSONObject(textoJson).optString("mensaje", "");
            if (!StringsKt.isBlank(valor)) {
                return valor;
            }
        } catch (Exception ignored) {
        }
        return fallback;
    }

    public static void launchIfSignedIn(String email, String password, Function1 listener) {
        // When this field is null, the listener gets its result at once on the calling thread and
        // no coroutine starts.
        if (FirebaseAuth.getInstance().f == null) {
            listener.invoke(new SessionCheckResult(true, false, ""));
            return;
        }
        s0_2 task = new s0_2(listener, email, password, null);
        CoroutineBuilders.launch(scope, null, task, 3);
    }
}
