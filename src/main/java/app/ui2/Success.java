package app.ui2;

/**
 * The state that carries a finished result: the switch port where the adapter's MAC was found.
 */
public final class Success extends TesterState {
    public final PortResult resultado;

    public Success(PortResult resultado) {
        dc.k_2.e(resultado, "resultado");
        this.resultado = resultado;
    }

    /**
     * Equality and hash depend only on the result, so two instances wrapping equal results are
     * interchangeable.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        if (!dc.k_2.a(this.resultado, success.resultado)) {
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
