package com.google.android.gms.internal.auth;

import authpayloads.CallbackData;
import authpayloads.StatusDetails;
import authpayloads.StatusPayload;

import com.google.android.gms.common.api.Status;

/**
 * Every callback throws UnsupportedOperationException; the last three are final, so subclasses can
 * never accept them.
 */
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
    public void zzc(CallbackData data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzd(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzf(Status status, StatusDetails details) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzg(Status status, StatusPayload payload) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzh(Status status) {
        throw new UnsupportedOperationException();
    }
}
