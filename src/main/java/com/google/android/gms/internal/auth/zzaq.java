/*
 * A parcelable that holds one string together with a version field, which both constructors set to
 * 1. The string is passed to h0_2.h before it is stored. writeToParcel writes the version as field
 * 1 and the string as field 2 inside an object header, and CREATOR handles the reverse direction.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.h0_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzaq extends AbstractSafeParcelable {
    /**
     * Parcel readers use this creator to rebuild instances; it is a zzar.
     */
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
    public final String zzb;
    final int zza;

    public zzaq(int versionCode, String str) {
        // The versionCode argument is not read, so every instance carries 1.
        this.zza = 1;
        h0_2.h(str);
        this.zzb = str;
    }

    public zzaq(String str) {
        this(1, str);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header start has to be passed back to finishObjectHeader, which completes
        // the header once the fields are written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        int version = this.zza;
        SafeParcelWriter.writeInt(parcel, 1, version);
        // The false argument is the flag SafeParcelWriter takes for how a null string is handled.
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
