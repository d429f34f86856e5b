/*
 * Builds an API call that carries one string. doExecute writes a zzad callback, wrapping this
 * call, and then the string into the parcel from service.zza, and sends the parcel with code 2.
 * Unlike zzac, it never sets a result itself. A failure becomes a zzai built from the status and a
 * null second value.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.e_2;

final class zzae extends e_2 {
    final String zza;

    public zzae(zzal outer, Api api, GoogleApiClient apiClient, String value) {
        super(api, apiClient);
        this.zza = value;
    }

    @Override // com.google.android.gms.common.api.internal.e_2
    public final Result createFailedResult(Status status) {
        return new zzai(status, null);
    }

    @Override // com.google.android.gms.common.api.internal.e_2
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        zza service = (zza) ((zzam) client).getService();
        zzad callback = new zzad(this);
        String value = this.zza;
        Parcel parcel = service.zza();
        // The callback goes in before the string, so the two are written to the parcel in that
        // order.
        zzc.zze(parcel, callback);
        parcel.writeString(value);
        service.zzc(2, parcel);
    }
}
