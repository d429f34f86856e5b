// Thin stand-in for play-services-base's package-private key/field pair of its field-mapping
// dictionary, as app.fieldgroups.GroupEntry holds it.
package app.fieldgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FieldValue implements Parcelable {
    public static final Parcelable.Creator<FieldValue> CREATOR = new Parcelable.Creator<FieldValue>() {
        @Override
        public FieldValue createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String key = null;
            ParentLinkedItem value = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: key = SafeParcelReader.createString(parcel, header); break;
                    case 2: value = SafeParcelReader.createParcelable(parcel, header, ParentLinkedItem.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new FieldValue(key, value);
        }

        @Override
        public FieldValue[] newArray(int size) {
            return new FieldValue[size];
        }
    };

    public final String key;
    public final ParentLinkedItem value;

    public FieldValue(String key, ParentLinkedItem value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, key, false);
        SafeParcelWriter.writeParcelable(parcel, 2, value, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
