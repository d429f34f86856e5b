// Thin stand-in for play-services-base's FastJsonResponse.Field as its field-mapping dictionary uses it:
// a field value whose link back to the dictionary (package-private there) is set by
// app.fieldgroups.FieldGroupsParcel; it carries no other data, and the link is not parcelled.
package app.fieldgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParentLinkedItem implements Parcelable {
    public static final Parcelable.Creator<ParentLinkedItem> CREATOR = new Parcelable.Creator<ParentLinkedItem>() {
        @Override
        public ParentLinkedItem createFromParcel(Parcel parcel) {
            SafeParcelReader.ensureAtEnd(parcel, SafeParcelReader.validateObjectHeader(parcel));
            return new ParentLinkedItem();
        }

        @Override
        public ParentLinkedItem[] newArray(int size) {
            return new ParentLinkedItem[size];
        }
    };

    public FieldGroupsParcel parent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
