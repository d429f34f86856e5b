/*
 * Sends TelemetryData through Google Play services as a GoogleApi client. log wraps a kind-0
 * CallbackAdapter in a task call; that adapter's accept hands the data to the service and
 * completes with null. The call requires one feature, turns off automatic resolution of missing
 * features, and is submitted as a best-effort write.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
    public static final Api API;

    static {
        // API is built once per class load from a fresh client key and a kind-0
        // CallbackClickListener.
        Api.ClientKey key = new Api.ClientKey();
        CallbackClickListener callbackClickListener = new CallbackClickListener(0);
        API = new Api("ClientTelemetry.API", callbackClickListener, key);
    }

    public final Task log(TelemetryData telemetryData) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(new Feature[]{zaf.zaa});
        // With auto-resolution off, a device without the required feature does not try to obtain
        // it for this call.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new CallbackAdapter(telemetryData, 0));
        return doBestEffortWrite(builder.build());
    }

    public TelemetryClient(Context context, Activity activity, Api api, TelemetryLoggingOptions options,
            GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
