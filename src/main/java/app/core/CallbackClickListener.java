/*
 * buildClient does not branch on kind: it always constructs a zap from all six arguments. options
 * must therefore be TelemetryLoggingOptions or null, and any other type throws ClassCastException
 * when the client is built.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

/**
 * Builds the client of an API by kind: 0 is TelemetryClient.API's client, the telemetry service
 * client with its logging options.
 */
public final class CallbackClickListener extends Api.AbstractClientBuilder {
    public final int kind;

    public CallbackClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        return new zap(context, looper, settings, (TelemetryLoggingOptions) options, callbacks, listener);
    }
}
