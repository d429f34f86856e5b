package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Parcel;

import authservice.AuthServiceProxy;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.p_2;
import com.google.android.gms.common.api.t_2;

/**
 * Sends an Account with transaction code 3; the result must come through the zzaf callback, as
 * none is set here.
 */
final class zzag extends e_2 {
    final Account zza;

    public zzag(zzal outer, i api, p_2 apiClient, Account account) {
        super(api, apiClient);
        this.zza = account;
    }

    @Override // com.google.android.gms.common.api.internal.e_2
    public final t_2 createFailedResult(Status status) {
        return new zzak(status);
    }

    @Override // com.google.android.gms.common.api.internal.e_2
    public final void doExecute(b_2 client) {
        AuthServiceProxy service = (AuthServiceProxy) ((zzam) client).getService();
        zzaf callback = new zzaf(this);
        Account account = this.zza;
        Parcel parcel = service.zza();
        // Written in this order, callback then account, to match how the receiver reads it.
        zzc.zzd(parcel, callback);
        zzc.zzc(parcel, account);
        service.zzc(3, parcel);
    }
}
