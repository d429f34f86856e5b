/*
 * logAsync wraps the string and JSON payload in a PushRequestTask and passes it to nc.g0_2.u with
 * one CoroutineScope, built once in the static initializer and shared by every call.
 */
package app.ui2;

import org.json.JSONObject;

public abstract class ErrorReporter {

    public static final kotlinx.coroutines.CoroutineScope scope;

    static {
        kotlinx.coroutines.CompletableJob job = nc.g0_2.c();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = nc.o0_2.a;
        scope = nc.g0_2.b(jc.h_2.A(job, vc.d_2.c));
    }

    public static void logAsync(String str, JSONObject jSONObject) {
        nc.g0_2.u(scope, null, new PushRequestTask(str, jSONObject, null, 1), 3);
    }
}
