/*
 * Plain immutable holder: the constructor stores the three values as given, with no checks, so
 * mensaje is whatever the caller passed, null included.
 */
package app.ui2;

/**
 * Answer of the server's quota check (/cupo) before publishing: whether the action may go ahead,
 * whether the user hit the limit, and the server's message for that case.
 */
public final class SessionCheckResult {
    public final boolean permitido;
    public final boolean limiteAlcanzado;
    public final String mensaje;

    public SessionCheckResult(boolean permitido, boolean limiteAlcanzado, String mensaje) {
        this.permitido = permitido;
        this.limiteAlcanzado = limiteAlcanzado;
        this.mensaje = mensaje;
    }
}
