/*
 * Immutable value holding an icon resource id, a display name and a list of diagrams, with
 * value-based equality over all three fields.
 */
package app.ui2;

import java.util.List;

public final class DiagramCategory {
    public final int icon;
    public final String name;
    public final List diagrams;

    /**
     * Arguments come in the order icon, name, diagrams. name and diagrams must be non-null,
     * because equals and hashCode call methods on them directly.
     */
    public DiagramCategory(int icono, String nombre, List diagramas) {
        this.name = nombre;
        this.icon = icono;
        this.diagrams = diagramas;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DiagramCategory)) return false;
        DiagramCategory categoriaDiagramas = (DiagramCategory) obj;
        return this.name.equals(categoriaDiagramas.name) && this.icon == categoriaDiagramas.icon && this.diagrams.equals(categoriaDiagramas.diagrams);
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same three fields that equals compares.
        return this.diagrams.hashCode() + u3.s_2.d(this.icon, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = a1.f_2.p("CategoriaDiagramas(nombre=", this.name, ", icono=", this.icon, ", diagramas=");
        sb.append(this.diagrams);
        sb.append(")");
        return sb.toString();
    }
}
