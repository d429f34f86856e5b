// Thin stand-in for play-services-base's package-private entry of its field-mapping dictionary (a group
// name and its FieldValue list), as app.fieldgroups.FieldGroupsParcel builds and reads it. Its Entries
// creator reads and writes both entry kinds: field 1 the name, field 2 the value (a FieldValue's
// ParentLinkedItem, a GroupEntry's FieldValue list).
package app.fieldgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GroupEntry implements Parcelable {
    public static final Parcelable.Creator<GroupEntry> CREATOR = new Entries<>(true);

    static final class Entries<T> implements Parcelable.Creator<T> {
        private final boolean group;

        Entries(boolean group) {
            this.group = group;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            Object value = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: name = SafeParcelReader.createString(parcel, header); break;
                    case 2: value = group ? SafeParcelReader.createTypedList(parcel, header, FieldValue.CREATOR)
                            : SafeParcelReader.createParcelable(parcel, header, ParentLinkedItem.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return (T) (group ? new GroupEntry(name, (ArrayList) value) : new FieldValue(name, (ParentLinkedItem) value));
        }

        @Override
        @SuppressWarnings("unchecked")
        public T[] newArray(int size) {
            return (T[]) (group ? new GroupEntry[size] : new FieldValue[size]);
        }

        static void write(Parcel parcel, String name, Object value, int flags) {
            int start = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 1, name, false);
            if (value instanceof List) {
                SafeParcelWriter.writeTypedList(parcel, 2, (List<FieldValue>) value, false);
            } else {
                SafeParcelWriter.writeParcelable(parcel, 2, (Parcelable) value, flags, false);
            }
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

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
        Entries.write(parcel, name, fields, flags);
    }
}
