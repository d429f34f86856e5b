/*
 * Builds an API call that carries a single boolean. doExecute writes that boolean as 1 or 0 into
 * the parcel obtained from service.zza and sends it with code 1. It then reports success
 * immediately, without waiting for any reply. When the call fails, createFailedResult wraps the
 * failure status in a zzaj.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.e_2;

final class zzac extends e_2 {
    final boolean zza;

    public zzac(zzal outer, Api api, GoogleApiClient apiClient, boolean enabled) {
        super(api, apiClient);
        this.zza = enabled;
    }

    @Override // com.google.android.gms.common.api.internal.e_2
    public final Result createFailedResult(Status status) {
        return new zzaj(status);
    }

    @Override // com.google.android.gms.common.api.internal.e_2
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        zza service = (zza) ((zzam) client).getService();
        // A parcel has no boolean slot here, so the flag is written as an int, 1 for true and 0
        // for false.
        int flag = this.zza ? 1 : 0;
        Parcel parcel = service.zza();
        parcel.writeInt(flag);
        service.zzc(1, parcel);
        // Success is set as soon as zzc returns. An exception thrown by zzc propagates before this
        // line, so no success is set in that case.
        setResult(new zzaj(Status.RESULT_SUCCESS));
    }
}
