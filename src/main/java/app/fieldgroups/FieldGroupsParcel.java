/*
 * Holds groups of key/value fields as a map from group name to field map, built from and written
 * back to lists of GroupEntry and FieldValue for parcelling. The constructor flattens the lists
 * into nested HashMaps, then points each value's parent link at the new container. writeToParcel
 * turns the maps back into GroupEntry objects under field ids 1 to 3, and toString prints them
 * grouped by name.
 */
package app.fieldgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import creators.ParcelCreator;

import parcelwriter.ParcelWriter;

import safeparcel.AbstractParcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FieldGroupsParcel extends AbstractParcelable {
    public static final Parcelable.Creator<FieldGroupsParcel> CREATOR = new ParcelCreator(16);
    public final HashMap groups;
    public final String title;
    public final int version;

    /**
     * Duplicate group names or duplicate field keys keep the last entry; a null field list or a
     * null title throws through checkNotNull.
     */
    public FieldGroupsParcel(int version, String title, ArrayList groupList) {
        this.version = version;
        HashMap groupMap = new HashMap();
        int size = groupList.size();
        for (int i = 0; i < size; i++) {
            GroupEntry groupEntry = (GroupEntry) groupList.get(i);
            String groupName = groupEntry.name;
            ArrayList fieldList = groupEntry.fields;
            HashMap fieldMap = new HashMap();
            Preconditions.checkNotNull(fieldList);
            int fieldCount = fieldList.size();
            for (int j = 0; j < fieldCount; j++) {
                FieldValue fieldValue = (FieldValue) fieldList.get(j);
                fieldMap.put(fieldValue.key, fieldValue.value);
            }
            groupMap.put(groupName, fieldMap);
        }
        this.groups = groupMap;
        Preconditions.checkNotNull(title);
        this.title = title;
        // Cada elemento queda enlazado con este contenedor.
        for (String groupKey : (Set<String>) this.groups.keySet()) {
            // Every field value must be a ParentLinkedItem or the cast below throws
            // ClassCastException; the links are set only after the maps are complete and title is
            // assigned.
            Map map = (Map) this.groups.get(groupKey);
            for (String fieldKey : (Set<String>) map.keySet()) {
                ((ParentLinkedItem) map.get(fieldKey)).parent = this;
            }
        }
    }

    @Override
    public final String toString() {
        // Output follows HashMap iteration order; a group g with fields a=1 and b=2 prints as
        // "g:\n  a: 1  b: 2", with no line break between fields.
        StringBuilder sb = new StringBuilder();
        HashMap groupMap = this.groups;
        for (String groupKey : (Set<String>) groupMap.keySet()) {
            sb.append(groupKey);
            sb.append(":\n");
            Map map = (Map) groupMap.get(groupKey);
            for (String fieldKey : (Set<String>) map.keySet()) {
                sb.append("  ");
                sb.append(fieldKey);
                sb.append(": ");
                sb.append(map.get(fieldKey));
            }
        }
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header's position, which finishObjectHeader later patches
        // with the written length, so the two calls must enclose every field.
        int headerPosition = ParcelWriter.beginObjectHeader(20293, parcel);
        // Field 1 is the version, declared with a fixed 4-byte size to match writeInt.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ArrayList entries = new ArrayList();
        HashMap map = this.groups;
        for (String key : (Set<String>) map.keySet()) {
            // Groups are rebuilt as GroupEntry objects from the maps, so their order follows
            // HashMap iteration and not the list given to the constructor.
            entries.add(new GroupEntry(key, (Map) map.get(key)));
        }
        // Field 2 carries the group list and field 3 the title.
        ParcelWriter.writeTypedList(parcel, 2, entries, false);
        ParcelWriter.writeString(parcel, 3, this.title, false);
        ParcelWriter.finishObjectHeader(headerPosition, parcel);
    }
}
