/*
 * Tester state that carries one ConnectionStatus result, with equality, hash and text form all
 * based only on that field.
 */
package app.ui2;

import java.util.Objects;

public final class ResultadoCableado extends TesterState {

    public final ConnectionStatus resultado;

    public ResultadoCableado(ConnectionStatus resultadoCableado) {
        super();
        this.resultado = resultadoCableado;
    }

    @Override
    public boolean equals(Object object) {
        // The same instance is equal at once. Otherwise the other object must be a
        // ResultadoCableado whose resultado matches by Objects.equals, which also treats two nulls
        // as equal.
        if (this != object) {
            if (!(object instanceof ResultadoCableado)) {
                return false;
            }
            ResultadoCableado result = (ResultadoCableado) object;
            if (!Objects.equals(this.resultado, result.resultado)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.resultado.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ResultadoCableado(resultado=");
        sb.append(this.resultado);
        sb.append(')');
        return sb.toString();
    }
}
