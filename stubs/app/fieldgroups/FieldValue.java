// Thin stand-in for play-services-base's package-private key/field pair of its field-mapping
// dictionary, as app.fieldgroups.GroupEntry holds it (parcelled by GroupEntry.Entries).
package app.fieldgroups;

import android.os.Parcel;
import android.os.Parcelable;

public final class FieldValue implements Parcelable {
    public static final Parcelable.Creator<FieldValue> CREATOR = new GroupEntry.Entries<>(false);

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
        GroupEntry.Entries.write(parcel, key, value, flags);
    }
}
