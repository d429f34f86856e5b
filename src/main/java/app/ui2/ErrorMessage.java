/*
 * Error variant of TesterState carrying a non-null message, with equality, hashing and the
 * Error(mensaje=...) text all based on that message alone.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import eg.StringConcat;

public final class ErrorMessage extends TesterState {
    public final String message;

    /**
     * A null message throws immediately, so message is never null afterwards.
     */
    public ErrorMessage(String mensaje) {
        Intrinsics.checkNotNullParameter(mensaje, "mensaje");
        this.message = mensaje;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ErrorMessage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, ((ErrorMessage) obj).message)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.h("Error(mensaje=", this.message, ")");
    }
}
