package app.ui2;

import dc.Intrinsics;

/**
 * Final material line. category and unit are fixed at construction, while name, quantity and
 * isAutomatic can change.
 */
public final class MaterialFinal {
    /**
     * name, quantity and isAutomatic are mutable yet feed equals and hashCode. Changing one while
     * the object sits in a HashSet or is a HashMap key leaves it unreachable there.
     */
    public String name;
    public double quantity;
    public final int category;
    public final String unit;
    public boolean isAutomatic;

    public MaterialFinal(String name, double quantity, int category, String unit, boolean isAutomatic) {
        Intrinsics.e(name, "nombre");
        Intrinsics.e(unit, "unidad");
        this.name = name;
        this.quantity = quantity;
        this.category = category;
        this.unit = unit;
        this.isAutomatic = isAutomatic;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaterialFinal)) {
            return false;
        }
        MaterialFinal other = (MaterialFinal) obj;
        if (!Intrinsics.a(this.name, other.name)) {
            return false;
        }
        // Double.compare makes NaN quantities equal to each other and separates 0.0 from -0.0.
        if (Double.compare(this.quantity, other.quantity) != 0) {
            return false;
        }
        if (this.category != other.category) {
            return false;
        }
        if (!Intrinsics.a(this.unit, other.unit)) {
            return false;
        }
        if (this.isAutomatic != other.isAutomatic) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash1 = this.name.hashCode() * 31;
        int quantity1 = u3.s_2.b(this.quantity, hash1, 31);
        int unit1 = u3.s_2.g(u3.s_2.d(this.category, quantity1, 31), 31, this.unit);
        int isAutomaticInt = this.isAutomatic ? 1 : 0;
        // isAutomatic is added last, as 1 or 0, with no further multiply.
        return unit1 + isAutomaticInt;
    }

    @Override
    public final String toString() {
        String nombre = this.name;
        double cantidad = this.quantity;
        int categoria = this.category;
        String unidad = this.unit;
        boolean esAutomatico = this.isAutomatic;
        return "MaterialFinal(nombre=" + nombre + ", cantidad=" + cantidad + ", categoria=" + categoria + ", unidad=" + unidad + ", esAutomatico=" + esAutomatico + ")";
    }
}
