/*
 * Structural equality covers all five fields. Two instances are equal when every collection
 * compares equal by content and the flag matches. The collections stay mutable, so using an
 * instance as a map key or a change marker is only sound while they are left unchanged.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Datos de anotación: capas, trazos y textos por página, tipo de hoja por página y modo de
 * escritura libre.
 */
public final class DatosAnotacion {

    /**
     * The fields hold the very collections given to the constructor, with no copy. A change made
     * through either reference shows in both and changes the results of equals and hashCode.
     */
    public final ArrayList capas;
    public final LinkedHashMap trazosPorPagina;
    public final LinkedHashMap textosPorPagina;
    public final LinkedHashMap tipoHojaPorPagina;
    public final boolean modoEscrituraLibre;

    public DatosAnotacion(ArrayList arrayList, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, LinkedHashMap linkedHashMap3, boolean z) {
        this.capas = arrayList;
        this.trazosPorPagina = linkedHashMap;
        this.textosPorPagina = linkedHashMap2;
        this.tipoHojaPorPagina = linkedHashMap3;
        this.modoEscrituraLibre = z;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DatosAnotacion)) {
            return false;
        }
        DatosAnotacion other = (DatosAnotacion) o;
        // Each comparison calls equals on this instance's own collection. A null collection here
        // therefore throws NullPointerException, while a null collection in the other instance
        // just yields false.
        return this.capas.equals(other.capas)
            && this.trazosPorPagina.equals(other.trazosPorPagina)
            && this.textosPorPagina.equals(other.textosPorPagina)
            && this.tipoHojaPorPagina.equals(other.tipoHojaPorPagina)
            && this.modoEscrituraLibre == other.modoEscrituraLibre;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme. Each collection's hash is added and the running
        // total is multiplied by 31. The flag adds 1 or 0 at the end, and int overflow wraps
        // silently.
        int result = this.capas.hashCode() * 31;
        result = (this.trazosPorPagina.hashCode() + result) * 31;
        result = (this.textosPorPagina.hashCode() + result) * 31;
        result = (this.tipoHojaPorPagina.hashCode() + result) * 31;
        return result + (this.modoEscrituraLibre ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "DatosAnotacion(capas=" + this.capas + ", trazosPorPagina=" + this.trazosPorPagina + ", textosPorPagina=" + this.textosPorPagina
                + ", tipoHojaPorPagina=" + this.tipoHojaPorPagina + ", modoEscrituraLibre=" + this.modoEscrituraLibre + ")";
    }
}
