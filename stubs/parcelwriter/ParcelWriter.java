// play-services-base's public SafeParcelWriter under the name app.fieldgroups.FieldGroupsParcel uses;
// writeHeader, private there, writes the same field header (id in the low 16 bits, size above, or a
// 0xFFFF marker and the size after it when the size does not fit).
package parcelwriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** The id is always 20293, SafeParcelWriter's object header id. */
    public static int beginObjectHeader(int id, Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObjectHeader(int headerPosition, Parcel parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> list, boolean writeNull) {
        SafeParcelWriter.writeTypedList(parcel, id, list, writeNull);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }
}
