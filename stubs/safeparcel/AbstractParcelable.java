// play-services-base's public com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
// under the name app.fieldgroups.FieldGroupsParcel uses.
package safeparcel;

public abstract class AbstractParcelable
        extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
