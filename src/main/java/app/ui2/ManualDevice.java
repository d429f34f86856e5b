/*
 * Immutable record of a manual device with a frequency, name, icon resource id and category,
 * compared by value.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class ManualDevice {
    public final String name;
    public final int icon;
    public final String frequency;
    public final String category;

    /**
     * The constructor takes frequency, name, icon, category, an order that differs from the field
     * declarations, so callers must pass arguments in this order.
     */
    public ManualDevice(String frecuencia, String nombre, int icono, String categoria) {
        this.frequency = frecuencia;
        this.name = nombre;
        this.icon = icono;
        this.category = categoria;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ManualDevice)) return false;
        ManualDevice dispositivoManual = (ManualDevice) obj;
        // equals tolerates null strings through areEqual. hashCode, however, calls hashCode on
        // frequency and category directly, so those two must be non-null.
        return Intrinsics.areEqual(this.frequency, dispositivoManual.frequency) && Intrinsics.areEqual(this.name, dispositivoManual.name) && this.icon == dispositivoManual.icon && Intrinsics.areEqual(this.category, dispositivoManual.category);
    }

    @Override
    public final int hashCode() {
        return this.category.hashCode() + u3.s_2.d(this.icon, u3.s_2.g(this.frequency.hashCode() * 31, 31, this.name), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = u.o_2.h("DispositivoManual(frecuencia=", this.frequency, ", nombre=", this.name, ", icono=");
        sb.append(this.icon);
        sb.append(", categoria=");
        sb.append(this.category);
        sb.append(")");
        return sb.toString();
    }
}
