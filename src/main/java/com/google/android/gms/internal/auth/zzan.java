/*
 * A base implementation of zzas in which every one of its seven overrides throws
 * UnsupportedOperationException. The four non-final methods, zzb, zze, zzc and zzd, can be
 * replaced by a subclass to handle the calls it expects. The three final ones, zzf, zzg and zzh,
 * throw for every subclass.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.common.api.Status;

public class zzan extends zzas {
    @Override
    public void zzb(byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(DeviceMetaData data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzd(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * Final, so this throw cannot be overridden, and any call reaching it fails in every subclass.
     */
    @Override
    public final void zzf(Status status, zzw details) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzg(Status status, zzo payload) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzh(Status status) {
        throw new UnsupportedOperationException();
    }
}
