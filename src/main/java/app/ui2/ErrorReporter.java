package app.ui2;

import org.json.JSONObject;

public abstract class ErrorReporter {

    public static final sc.c_2 scope;

    static {
        nc.v1_2 job = nc.g0_2.c();
        vc.e_2 dispatcher = nc.o0_2.a;
        scope = nc.g0_2.b(jc.h_2.A(job, vc.d_2.c));
    }

    /**
     * Launches on the shared scope and returns at once, without waiting for the task.
     */
    public static void logAsync(String str, JSONObject jSONObject) {
        nc.g0_2.u(scope, null, new PushRequestTask(str, jSONObject, null, 1), 3);
    }
}
