/*
 * A TesterState variant carrying one reason string. Two instances are equal exactly when their
 * reasons are equal, and the hash is the reason's own hash.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import eg.StringConcat;

public final class AudioMode extends TesterState {
    public final String motive;

    public AudioMode(String motivo) {
        // A null reason throws at construction, so equals and hashCode never see a null field.
        Intrinsics.checkNotNullParameter(motivo, "motivo");
        this.motive = motivo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioMode)) {
            return false;
        }
        AudioMode audioMode = (AudioMode) obj;
        if (!Intrinsics.areEqual(this.motive, audioMode.motive)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.motive.hashCode();
    }

    public final String toString() {
        return StringConcat.h("AudioModo(motivo=", this.motive, ")");
    }
}
