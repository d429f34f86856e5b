/*
 * Immutable value holder for a uid, nombre, username and fotoThumb, with value-based equality,
 * hashing and a readable string. Only uid must be non-null; the other three may be null.
 */
package app.ui2;

import u3.HashUtils;
import u.MessageFormat;
import kotlin.jvm.internal.Intrinsics;

public final class BasicProfile {
    public final String uid;
    public final String nombre;
    public final String username;
    public final String fotoThumb;

    /**
     * A null uid throws through Intrinsics.checkNotNullParameter, while nombre, username and
     * fotoThumb are stored as given, null included.
     */
    public BasicProfile(String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNullParameter(str, "uid");
        this.uid = str;
        this.nombre = str2;
        this.username = str3;
        this.fotoThumb = str4;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasicProfile)) {
            return false;
        }
        BasicProfile basicProfile = (BasicProfile) obj;
        if (!Intrinsics.areEqual(this.uid, basicProfile.uid) || !Intrinsics.areEqual(this.nombre, basicProfile.nombre) || !Intrinsics.areEqual(this.username, basicProfile.username) || !Intrinsics.areEqual(this.fotoThumb, basicProfile.fotoThumb)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from uid's hash times 31, folds in nombre and then username through
        // HashUtils.addHash, and adds fotoThumb's hash, or 0 when it is null. It uses the same
        // four fields that equals compares, so equal profiles hash alike.
        return (this.fotoThumb == null ? 0 : this.fotoThumb.hashCode()) + HashUtils.addHash(HashUtils.addHash(this.uid.hashCode() * 31, 31, this.nombre), 31, this.username);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text is labelled PersonaBasica rather than with the class name; username, fotoThumb
        // and the closing parenthesis are appended after the MessageFormat.builderOf start.
        StringBuilder sbG = MessageFormat.builderOf("PersonaBasica(uid=", this.uid, ", nombre=", this.nombre, ", username=");
        sbG.append(this.username);
        sbG.append(", fotoThumb=");
        sbG.append(this.fotoThumb);
        sbG.append(")");
        return sbG.toString();
    }
}
