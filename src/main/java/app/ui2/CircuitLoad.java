/*
 * Holds one circuit load for a panel: name, watts, pole count, first slot and a continuous-load
 * flag, with value equality over all six fields. slotIndices turns poles and startSlot into the
 * list of slots the load occupies. copy makes a separate instance whose startSlot can be changed
 * without touching the source.
 */
package app.ui2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CircuitLoad {
    public final long id;
    public final String name;
    public final double watts;
    public final int poles;
    /**
     * The only non-final field, so a load can be moved; see the note on equals about hash-based
     * collections.
     */
    public int startSlot;
    public final boolean continuousLoad;

    public CircuitLoad(long id, String name, double watts, int poles, int startSlot, boolean continuousLoad) {
        Intrinsics.checkNotNullParameter(name, "nombre");
        this.id = id;
        this.name = name;
        this.watts = watts;
        this.poles = poles;
        this.startSlot = startSlot;
        this.continuousLoad = continuousLoad;
    }

    /**
     * The fields are read first, so a null argument throws NullPointerException. name is checked
     * again although it came from an already checked instance.
     */
    public static CircuitLoad copy(CircuitLoad circuitLoad) {
        long id = circuitLoad.id;
        String name = circuitLoad.name;
        double watts = circuitLoad.watts;
        int poles = circuitLoad.poles;
        int startSlot = circuitLoad.startSlot;
        boolean continuousLoad = circuitLoad.continuousLoad;
        circuitLoad.getClass();
        Intrinsics.checkNotNullParameter(name, "nombre");
        return new CircuitLoad(id, name, watts, poles, startSlot, continuousLoad);
    }

    // One space per pole, stepping by two from the starting space
    public final ArrayList<Integer> slotIndices() {
        kotlin.ranges.IntProgression q0 = nd.d_2.Q(0, this.poles);
        ArrayList<Integer> arrayList = new ArrayList<>(qb.j.q0(q0, 10));
        kotlin.collections.IntIterator it = q0.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(it.nextInt() * 2 + this.startSlot));
        }
        return arrayList;
    }

    /**
     * startSlot takes part in equality and hashing, so moving a load while it sits in a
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
        if (!Intrinsics.areEqual(this.name, circuitLoad.name)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.watts, circuitLoad.watts) != 0) {
            return false;
        }
        if (this.poles != circuitLoad.poles) {
            return false;
        }
        if (this.startSlot != circuitLoad.startSlot) {
            return false;
        }
        if (this.continuousLoad == circuitLoad.continuousLoad) {
            return true;
        }
        return false;
    }

    /**
     * The values passed in are the same six fields equals compares, and continuousLoad adds 1 when
     * true.
     */
    public final int hashCode() {
        int g = u3.s_2.g(Long.hashCode(this.id) * 31, 31, this.name);
        int b = u3.s_2.b(this.watts, g, 31);
        int d = u3.s_2.d(this.poles, b, 31);
        int d2 = u3.s_2.d(this.startSlot, d, 31);
        return (this.continuousLoad ? 1 : 0) + d2;
    }

    /**
     * Labels use Spanish names (nombre, polos, espacioInicio, cargaContinua) rather than the field
     * names, and the class prints as CircuitoCarga.
     */
    public final String toString() {
        int i = this.startSlot;
        StringBuilder sb = new StringBuilder("CircuitoCarga(id=");
        sb.append(this.id);
        sb.append(", nombre=");
        sb.append(this.name);
        u3.s_2.r(sb, ", watts=", this.watts, ", polos=");
        sb.append(this.poles);
        sb.append(", espacioInicio=");
        sb.append(i);
        sb.append(", cargaContinua=");
        sb.append(this.continuousLoad);
        sb.append(")");
        return sb.toString();
    }
}
