package app.core;

import android.app.Activity;
import android.content.Context;

import apicalls.CallBuilder;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.internal.y_2;
import com.google.android.gms.common.api.m_2;
import com.google.android.gms.common.internal.w_2;
import com.google.android.gms.common.internal.x_2;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.tasks.Task;

import features.FeatureDescriptor;

/**
 * A client for the telemetry API that sends data through a best-effort write.
 */
public final class TelemetryClient extends m_2 implements x_2 {
    public static final i API;

    static {
        h_2 key = new h_2();
        CallbackClickListener callbackClickListener = new CallbackClickListener(0);
        API = new i("ClientTelemetry.API", callbackClickListener, key);
    }

    /**
     * The write requires the zaf.zaa feature and does not auto-resolve a missing one. The remote
     * call is a kind-0 CallbackAdapter, whose accept method parcels this data.
     */
    public final Task sendTelemetryData(w_2 telemetryData) {
        CallBuilder builder = y_2.a();
        builder.features = new FeatureDescriptor[]{zaf.zaa};
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new CallbackAdapter(telemetryData, 0);
        return doBestEffortWrite(builder.build());
    }

    public TelemetryClient(Context context, Activity activity, i api, com.google.android.gms.common.api.e_2 options,
            com.google.android.gms.common.api.l_2 settings) {
        super(context, activity, api, options, settings);
    }
}
