package com.google.android.gms.internal.auth;

import android.os.Parcel;

import authservice.AuthServiceProxy;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.p_2;
import com.google.android.gms.common.api.t_2;

/**
 * Sends a boolean with transaction code 1 and sets a success result right after sending.
 */
final class zzac extends e_2 {
    final boolean zza;

    public zzac(zzal outer, i api, p_2 apiClient, boolean enabled) {
        super(api, apiClient);
        this.zza = enabled;
    }

    @Override // com.google.android.gms.common.api.internal.e_2
    public final t_2 createFailedResult(Status status) {
        return new zzaj(status);
    }

    @Override // com.google.android.gms.common.api.internal.e_2
    public final void doExecute(b_2 client) {
        AuthServiceProxy service = (AuthServiceProxy) ((zzam) client).getService();
        // The flag is written as an int, 1 for true and 0 for false.
        int flag = this.zza ? 1 : 0;
        Parcel parcel = service.zza();
        int ignored = zzc.zza;
        parcel.writeInt(flag);
        service.zzc(1, parcel);
        // No callback is passed, so success is reported as soon as the transaction is sent.
        setResult(new zzaj(Status.e));
    }
}
