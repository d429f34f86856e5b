// play-services-base's Parcelable.Creator of its field-mapping dictionary under its minified name, a
// kind-switch creator; kind 16 reads app.fieldgroups.FieldGroupsParcel back with the public
// SafeParcelReader (version, group entries, title).
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.fieldgroups.FieldGroupsParcel;
import app.fieldgroups.GroupEntry;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Only kind 16 is read here and every other kind throws, where the real kind-switch
        // creator builds that kind's parcelable.
        if (kind != 16) {
            throw new IllegalStateException("creator kind " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ArrayList<GroupEntry> entries = null;
        String title = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: version = SafeParcelReader.readInt(parcel, header); break;
                case 2: entries = SafeParcelReader.createTypedList(parcel, header, GroupEntry.CREATOR); break;
                case 3: title = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FieldGroupsParcel(version, title, entries);
    }

    @Override
    public Object[] newArray(int size) {
        return new FieldGroupsParcel[size];
    }
}
