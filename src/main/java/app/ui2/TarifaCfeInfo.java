/*
 * Immutable value record for one electricity tariff. It holds consumption limits per block, a
 * price per block, a fixed charge and dacKwhMes. Equality, hashing and the text form cover all
 * nine fields. No charge is computed here; callers read the fields and apply them.
 */
package app.ui2;

import u3.HashUtils;
import u.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

/** Datos de una tarifa CFE: límites de consumo por bloque, precios y cargo fijo. */
public final class TarifaCfeInfo {

    public final String id;
    public final String nombre;
    /**
     * An int, unlike the double block limits. It is only stored, compared and printed here.
     */
    public final int dacKwhMes;
    /**
     * The constructor does not check the block limits for order or sign, so basicoHastaKwh may
     * exceed intermedioHastaKwh.
     */
    public final double basicoHastaKwh;
    public final double intermedioHastaKwh;
    public final double precioBasico;
    public final double precioIntermedio;
    public final double precioExcedente;
    public final double cargoFijo;

    public TarifaCfeInfo(
        String id,
        String nombre,
        int dacKwhMes,
        double basicoHastaKwh,
        double intermedioHastaKwh,
        double precioBasico,
        double precioIntermedio,
        double precioExcedente,
        double cargoFijo) {
        this.id = id;
        this.nombre = nombre;
        this.dacKwhMes = dacKwhMes;
        this.basicoHastaKwh = basicoHastaKwh;
        this.intermedioHastaKwh = intermedioHastaKwh;
        this.precioBasico = precioBasico;
        this.precioIntermedio = precioIntermedio;
        this.precioExcedente = precioExcedente;
        this.cargoFijo = cargoFijo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TarifaCfeInfo)) {
            return false;
        }
        TarifaCfeInfo other = (TarifaCfeInfo) o;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
        // This keeps equals consistent with the Double-based hashing in hashCode.
        return Intrinsics.areEqual(this.id, other.id)
            && Intrinsics.areEqual(this.nombre, other.nombre)
            && this.dacKwhMes == other.dacKwhMes
            && Double.compare(this.basicoHastaKwh, other.basicoHastaKwh) == 0
            && Double.compare(this.intermedioHastaKwh, other.intermedioHastaKwh) == 0
            && Double.compare(this.precioBasico, other.precioBasico) == 0
            && Double.compare(this.precioIntermedio, other.precioIntermedio) == 0
            && Double.compare(this.precioExcedente, other.precioExcedente) == 0
            && Double.compare(this.cargoFijo, other.cargoFijo) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals checks them. Each HashUtils call takes
        // the running total and the multiplier 31.
        int result = HashUtils.hashString(this.id.hashCode() * 31, 31, this.nombre);
        result = HashUtils.d(this.dacKwhMes, result, 31);
        result = HashUtils.hashDouble(this.basicoHastaKwh, result, 31);
        result = HashUtils.hashDouble(this.intermedioHastaKwh, result, 31);
        result = HashUtils.hashDouble(this.precioBasico, result, 31);
        result = HashUtils.hashDouble(this.precioIntermedio, result, 31);
        result = HashUtils.hashDouble(this.precioExcedente, result, 31);
        // The last field is added without a further multiplication, which ends the 31-based chain.
        return Double.hashCode(this.cargoFijo) + result;
    }

    @Override
    public final String toString() {
        // The output lists every field in declaration order, from id through cargoFijo, inside
        // TarifaCfeInfo(...).
        StringBuilder builder = StringBuilders.concat("TarifaCfeInfo(id=", this.id, ", nombre=", this.nombre, ", dacKwhMes=");
        builder.append(this.dacKwhMes);
        builder.append(", basicoHastaKwh=");
        builder.append(this.basicoHastaKwh);
        HashUtils.appendDouble(builder, ", intermedioHastaKwh=", this.intermedioHastaKwh, ", precioBasico=");
        builder.append(this.precioBasico);
        HashUtils.appendDouble(builder, ", precioIntermedio=", this.precioIntermedio, ", precioExcedente=");
        return builder.append(this.precioExcedente).append(", cargoFijo=").append(this.cargoFijo).append(")").toString();
    }
}
