package app.ui2;

import java.util.ArrayList;

/**
 * Only the starting space can change, which lets a load be moved after it is created.
 */
public final class CircuitLoad {
    public final long id;
    public final String nombre;
    public final double watts;
    public final int polos;
    public int espacioInicio;
    public final boolean cargaContinua;

    public CircuitLoad(long id, String nombre, double watts, int polos, int espacioInicio, boolean cargaContinua) {
        dc.k_2.e(nombre, "nombre");
        this.id = id;
        this.nombre = nombre;
        this.watts = watts;
        this.polos = polos;
        this.espacioInicio = espacioInicio;
        this.cargaContinua = cargaContinua;
    }

    /**
     * Moving the returned copy leaves the original load untouched.
     */
    public static CircuitLoad copy(CircuitLoad circuitLoad) {
        long id = circuitLoad.id;
        String nombre = circuitLoad.nombre;
        double watts = circuitLoad.watts;
        int polos = circuitLoad.polos;
        int espacioInicio = circuitLoad.espacioInicio;
        boolean cargaContinua = circuitLoad.cargaContinua;
        circuitLoad.getClass();
        dc.k_2.e(nombre, "nombre");
        return new CircuitLoad(id, nombre, watts, polos, espacioInicio, cargaContinua);
    }

    // One space per pole, stepping by two from the starting space
    public final ArrayList espaciosOcupados() {
        // For example, 3 poles starting at space 5 occupy spaces 5, 7 and 9.
        kotlin.ranges.IntProgression q0 = nd.d_2.Q(0, this.polos);
        ArrayList arrayList = new ArrayList(qb.j.q0(q0, 10));
        kotlin.collections.IntIterator it = q0.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(it.nextInt() * 2 + this.espacioInicio));
        }
        return arrayList;
    }

    /**
     * espacioInicio takes part in equality and hashing, so moving a load while it sits in a
     * hash-based collection breaks lookups.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CircuitLoad)) {
            return false;
        }
        CircuitLoad circuitLoad = (CircuitLoad) obj;
        if (this.id != circuitLoad.id) {
            return false;
        }
        if (!dc.k_2.a(this.nombre, circuitLoad.nombre)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        if (Double.compare(this.watts, circuitLoad.watts) != 0) {
            return false;
        }
        if (this.polos != circuitLoad.polos) {
            return false;
        }
        if (this.espacioInicio != circuitLoad.espacioInicio) {
            return false;
        }
        if (this.cargaContinua == circuitLoad.cargaContinua) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int g = u3.s_2.g(Long.hashCode(this.id) * 31, 31, this.nombre);
        int b = u3.s_2.b(this.watts, g, 31);
        int d = u3.s_2.d(this.polos, b, 31);
        int d2 = u3.s_2.d(this.espacioInicio, d, 31);
        return (this.cargaContinua ? 1 : 0) + d2;
    }

    public final String toString() {
        int i = this.espacioInicio;
        StringBuilder sb = new StringBuilder("CircuitoCarga(id=");
        sb.append(this.id);
        sb.append(", nombre=");
        sb.append(this.nombre);
        u3.s_2.r(sb, ", watts=", this.watts, ", polos=");
        sb.append(this.polos);
        sb.append(", espacioInicio=");
        sb.append(i);
        sb.append(", cargaContinua=");
        sb.append(this.cargaContinua);
        sb.append(")");
        return sb.toString();
    }
}
