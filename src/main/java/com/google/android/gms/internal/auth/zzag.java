/*
 * Builds an API call that carries an Account. doExecute writes a zzaf callback, wrapping this
 * call, and then the account into the parcel from service.zza, and sends the parcel with code 3.
 * It sets no result itself in this method. A failure becomes a zzak that wraps the status.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.e_2;

final class zzag extends e_2 {
    final Account zza;

    public zzag(zzal outer, Api api, GoogleApiClient apiClient, Account account) {
        super(api, apiClient);
        this.zza = account;
    }

    @Override // com.google.android.gms.common.api.internal.e_2
    public final Result createFailedResult(Status status) {
        return new zzak(status);
    }

    @Override // com.google.android.gms.common.api.internal.e_2
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        zza service = (zza) ((zzam) client).getService();
        zzaf callback = new zzaf(this);
        Account account = this.zza;
        Parcel parcel = service.zza();
        zzc.zze(parcel, callback);
        // The account follows the callback in the parcel, and both are written through zzc helpers
        // rather than by direct Parcel writes.
        zzc.zzd(parcel, account);
        service.zzc(3, parcel);
    }
}
