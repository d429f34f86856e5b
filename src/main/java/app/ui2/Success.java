/*
 * Final tester state holding the PortResult of a finished lookup; equality and hashing depend only
 * on that result.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The state that carries a finished result: the switch port where the adapter's MAC was found.
 */
public final class Success extends TesterState {
    public final PortResult resultado;

    public Success(PortResult resultado) {
        // A null result is rejected at construction, so hashCode can call resultado.hashCode()
        // without a check.
        Intrinsics.checkNotNullParameter(resultado, "resultado");
        this.resultado = resultado;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        if (!Intrinsics.areEqual(this.resultado, success.resultado)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.resultado.hashCode();
    }

    public final String toString() {
        return "Success(resultado=" + this.resultado + ")";
    }
}
