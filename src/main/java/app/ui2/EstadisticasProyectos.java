/*
 * Immutable summary of project outcomes, with a completion percentage and a rating derived from
 * it. The total counts only concretados, abandonos and disputasPerdidas; enCurso, conProblema and
 * personasDistintas stay out of it. The percentage subtracts conProblema from concretados before
 * dividing by that total. calificacion turns the percentage, the total and personasDistintas into
 * a Calificacion. equals, hashCode and toString cover all six fields.
 */
package app.ui2;

public final class EstadisticasProyectos {


    public final int concretados;

    /**
     * Subtracted from concretados in the percentage but not counted in total. If it is larger than
     * concretados, the percentage goes negative.
     */
    public final int conProblema;

    public final int abandonos;

    public final int disputasPerdidas;

    public final int enCurso;

    public final int personasDistintas;

    public EstadisticasProyectos(int concretados, int conProblema, int abandonos, int disputasPerdidas, int enCurso, int personasDistintas) {
        this.concretados = concretados;
        this.conProblema = conProblema;
        this.abandonos = abandonos;
        this.disputasPerdidas = disputasPerdidas;
        this.enCurso = enCurso;
        this.personasDistintas = personasDistintas;
    }

    /**
     * Projects still in progress are left out. For example, 4 concretados, 1 abandono and 0
     * disputasPerdidas give 5, whatever enCurso is.
     */
    public final int total() {
        return this.concretados + this.abandonos + this.disputasPerdidas;
    }

    /**
     * Returns null instead of dividing by zero when no projects are finished.
     */
    public final Integer porcentajeCumplimiento() {
        Integer porcentaje;
        if (this.total() == 0) {
            porcentaje = null;
        } else {
            // Integer division truncates. For example, concretados 5, conProblema 1 and total 6
            // give 400 / 6 = 66.
            porcentaje = (this.concretados - this.conProblema) * 100 / this.total();
        }

        return porcentaje;
    }

    /**
     * Null percentage gives NUEVO. A total under 3 gives EN_CONSTRUCCION at any percentage. 80 or
     * more gives CONFIABLE with at least two distinct people, otherwise EN_CONSTRUCCION. 50 to 79
     * gives REGULAR, and anything lower gives BAJO. For example, 66 with a total of 6 is REGULAR.
     */
    public final Calificacion calificacion() {
        Integer porcentaje = this.porcentajeCumplimiento();
        Calificacion resultado;
        if (porcentaje == null) {
            resultado = Calificacion.NUEVO;
        } else {
            int valor = porcentaje;
            if (this.total() < 3) {
                resultado = Calificacion.EN_CONSTRUCCION;
            } else if (valor >= 80 && this.personasDistintas >= 2) {
                resultado = Calificacion.CONFIABLE;
            } else if (valor >= 80) {
                resultado = Calificacion.EN_CONSTRUCCION;
            } else if (valor >= 50) {
                resultado = Calificacion.REGULAR;
            } else {
                resultado = Calificacion.BAJO;
            }
        }

        return resultado;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EstadisticasProyectos)) return false;
        EstadisticasProyectos that = (EstadisticasProyectos) other;
        if (this.concretados != that.concretados) return false;
        if (this.conProblema != that.conProblema) return false;
        if (this.abandonos != that.abandonos) return false;
        if (this.disputasPerdidas != that.disputasPerdidas) return false;
        if (this.enCurso != that.enCurso) return false;
        return this.personasDistintas == that.personasDistintas;
    }

    @Override
    public final int hashCode() {
        // Combines all six counts with multiplier 31, in the same field order that equals compares
        // them.
        int result = Integer.hashCode(this.concretados);
        result = result * 31 + Integer.hashCode(this.conProblema);
        result = result * 31 + Integer.hashCode(this.abandonos);
        result = result * 31 + Integer.hashCode(this.disputasPerdidas);
        result = result * 31 + Integer.hashCode(this.enCurso);
        result = result * 31 + Integer.hashCode(this.personasDistintas);
        return result;
    }

    @Override
    public final String toString() {
        return "EstadisticasProyectos(concretados=" + this.concretados +
               ", conProblema=" + this.conProblema +
               ", abandonos=" + this.abandonos +
               ", disputasPerdidas=" + this.disputasPerdidas +
               ", enCurso=" + this.enCurso +
               ", personasDistintas=" + this.personasDistintas + ")";
    }
}
