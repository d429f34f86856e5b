// play-services-base's BaseImplementation.ApiMethodImpl under its minified name (the base of the
// play-services-auth-base copies zzac, zzae, zzag): results of any Result type, run on any client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

public abstract class e_2 extends BaseImplementation.ApiMethodImpl<Result, Api.AnyClient> {
    protected e_2(Api<?> api, GoogleApiClient apiClient) {
        super(api, apiClient);
    }
}
