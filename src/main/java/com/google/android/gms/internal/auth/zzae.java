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
 * Sends a string with transaction code 2; no result is set here, so it must come through the zzad
 * callback.
 */
final class zzae extends e_2 {
    final String zza;

    public zzae(zzal outer, i api, p_2 apiClient, String value) {
        super(api, apiClient);
        this.zza = value;
    }

    @Override // com.google.android.gms.common.api.internal.e_2
    public final t_2 createFailedResult(Status status) {
        // The failure result carries null as its second value.
        return new zzai(status, null);
    }

    @Override // com.google.android.gms.common.api.internal.e_2
    public final void doExecute(b_2 client) {
        AuthServiceProxy service = (AuthServiceProxy) ((zzam) client).getService();
        zzad callback = new zzad(this);
        String value = this.zza;
        Parcel parcel = service.zza();
        // Callback before value; the receiving side reads the parcel in the same order.
        zzc.zzd(parcel, callback);
        parcel.writeString(value);
        service.zzc(2, parcel);
    }
}
