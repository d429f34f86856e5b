/*
 * Immutable record of an equipment entry with a name, watts, a quantity, a distance and a Cable,
 * compared and hashed field by field.
 */
package app.ui2;

import app.ui2.poe.Cable;
import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

public final class PoeEquipment {

    public final String name;

    public final double watts;

    public final int quantity;

    public final double distanceM;

    public final Cable cable;

    /**
     * Nothing is validated; zero or negative quantity, watts or distance are stored as given.
     */
    public PoeEquipment(String name, double watts, int quantity, double distanceM, Cable cable) {
        this.name = name;
        this.watts = watts;
        this.quantity = quantity;
        this.distanceM = distanceM;
        this.cable = cable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoeEquipment)) {
            return false;
        }
        PoeEquipment poeEquipment = (PoeEquipment) obj;
        if (!Intrinsics.areEqual(this.name, poeEquipment.name)) {
            return false;
        }
        if (Double.compare(this.watts, poeEquipment.watts) != 0 || this.quantity != poeEquipment.quantity) {
            return false;
        }
        // cable is compared with ==, so two entries match only when they hold the same Cable
        // instance.
        return Double.compare(this.distanceM, poeEquipment.distanceM) == 0 && this.cable == poeEquipment.cable;
    }

    @Override
    public final int hashCode() {
        // name and cable must be non-null because their hashCode is called directly. Fields fold
        // in declaration order with multiplier 31.
        return this.cable.hashCode() + HashUtils.mixDoubleHash(this.distanceM, HashUtils.mixIntHash(this.quantity, HashUtils.mixDoubleHash(this.watts, this.name.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "EquipoPoe(nombre=" + this.name + ", watsEquipo=" + this.watts + ", cantidad=" + this.quantity + ", distanciaM=" + this.distanceM + ", cable=" + this.cable + ")";
    }
}
