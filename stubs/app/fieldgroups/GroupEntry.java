// Thin stand-in for play-services-base's package-private entry of its field-mapping dictionary (a group
// name and its FieldValue list), as app.fieldgroups.FieldGroupsParcel builds and reads it.
package app.fieldgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Map;

public final class GroupEntry implements Parcelable {
    public static final Parcelable.Creator<GroupEntry> CREATOR = new Parcelable.Creator<GroupEntry>() {
        @Override
        public GroupEntry createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            ArrayList<FieldValue> fields = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: name = SafeParcelReader.createString(parcel, header); break;
                    case 2: fields = SafeParcelReader.createTypedList(parcel, header, FieldValue.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new GroupEntry(name, fields);
        }

        @Override
        public GroupEntry[] newArray(int size) {
            return new GroupEntry[size];
        }
    };

    public final String name;
    public final ArrayList fields;

    GroupEntry(String name, ArrayList fields) {
        this.name = name;
        this.fields = fields;
    }

    public GroupEntry(String name, Map map) {
        this.name = name;
        ArrayList<FieldValue> list = new ArrayList<>();
        for (Object key : map.keySet()) {
            list.add(new FieldValue((String) key, (ParentLinkedItem) map.get(key)));
        }
        this.fields = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeTypedList(parcel, 2, fields, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
