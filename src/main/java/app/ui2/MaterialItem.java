/*
 * Holds one material line: a concept, a quantity with its unit and category, several fitting type
 * choices, an auto-generation flag and a map of contributions. equals, hashCode and toString all
 * cover the same thirteen fields, so two items with matching contents are interchangeable as keys
 * or in sets. Most fields are mutable and feed the hash, so an item must not be changed while it
 * sits in a hash-based collection.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MaterialItem {
    /**
     * Not null-checked by the constructor, yet hashCode calls its hashCode, so a map must always
     * be supplied.
     */
    public final Map contributions;
    public final String breakdownInfo;
    public final int category;
    public String clampType;
    public String concept;
    public String connectorType;
    public String coverType;
    public String trayHangerType;
    public String unit;
    public boolean autoGenerate;
    public String trayJoinType;
    public double quantity;
    public boolean isEntryBlock;

    /**
     * Each String argument is null-checked and throws at once on null; the quantity, category and
     * flags need no check, and the map is stored as given, not copied.
     */
    public MaterialItem(String concepto, double cantidad, int categoria, boolean esBloqueEntrada, String despieceInfo, String unidad, String tipoAbrazadera, String tipoTapa, String tipoConector, String tipoSoporteCharola, String tipoUnionCharola, boolean generarAutomatico, Map contribuciones) {
        Intrinsics.checkNotNullParameter(concepto, "concepto");
        Intrinsics.checkNotNullParameter(despieceInfo, "despieceInfo");
        Intrinsics.checkNotNullParameter(unidad, "unidad");
        Intrinsics.checkNotNullParameter(tipoAbrazadera, "tipoAbrazadera");
        Intrinsics.checkNotNullParameter(tipoTapa, "tipoTapa");
        Intrinsics.checkNotNullParameter(tipoConector, "tipoConector");
        Intrinsics.checkNotNullParameter(tipoSoporteCharola, "tipoSoporteCharola");
        Intrinsics.checkNotNullParameter(tipoUnionCharola, "tipoUnionCharola");
        this.concept = concepto;
        this.quantity = cantidad;
        this.category = categoria;
        this.isEntryBlock = esBloqueEntrada;
        this.breakdownInfo = despieceInfo;
        this.unit = unidad;
        this.clampType = tipoAbrazadera;
        this.coverType = tipoTapa;
        this.connectorType = tipoConector;
        this.trayHangerType = tipoSoporteCharola;
        this.trayJoinType = tipoUnionCharola;
        this.autoGenerate = generarAutomatico;
        this.contributions = contribuciones;
    }

    public MaterialItem() {
        // Defaults: empty concept, quantity 0, category 3, entry block and auto-generation on,
        // unit "Pza" and fixed type choices. A new LinkedHashMap is made per call, so default
        // items never share one contributions map.
        this("", 0.0d, 3, true, "", "Pza", "omega", "ciega", "galvanizado", "techo", "rapida", true, new LinkedHashMap());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaterialItem)) {
            return false;
        }
        MaterialItem other2 = (MaterialItem) other;
        if (!Intrinsics.areEqual(this.concept, other2.concept)) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN quantities count as equal and 0.0 differs
        // from -0.0.
        if (Double.compare(this.quantity, other2.quantity) != 0) {
            return false;
        }
        if (this.category != other2.category) {
            return false;
        }
        if (this.isEntryBlock != other2.isEntryBlock) {
            return false;
        }
        if (!Intrinsics.areEqual(this.breakdownInfo, other2.breakdownInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, other2.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clampType, other2.clampType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverType, other2.coverType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectorType, other2.connectorType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trayHangerType, other2.trayHangerType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trayJoinType, other2.trayJoinType)) {
            return false;
        }
        if (this.autoGenerate != other2.autoGenerate) {
            return false;
        }
        // Map equality follows the Map contract: same key-value pairs, regardless of insertion
        // order.
        if (!Intrinsics.areEqual(this.contributions, other2.contributions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded into the running hash with the multiplier 31
        int hash = this.concept.hashCode() * 31;
        hash = HashUtils.mixDouble(this.quantity, hash, 31);
        hash = HashUtils.mixInt(this.category, hash, 31);
        // A boolean adds 1 or 0 before the multiply: with hash 10 and isEntryBlock true this gives
        // (10 + 1) * 31 = 341.
        hash = (hash + (this.isEntryBlock ? 1 : 0)) * 31;
        hash = HashUtils.mixString(hash, 31, this.breakdownInfo);
        hash = HashUtils.mixString(hash, 31, this.unit);
        hash = HashUtils.mixString(hash, 31, this.clampType);
        hash = HashUtils.mixString(hash, 31, this.coverType);
        hash = HashUtils.mixString(hash, 31, this.connectorType);
        hash = HashUtils.mixString(hash, 31, this.trayHangerType);
        hash = HashUtils.mixString(hash, 31, this.trayJoinType);
        hash = (hash + (this.autoGenerate ? 1 : 0)) * 31;
        // The map's hash is added last, with no further multiply.
        return this.contributions.hashCode() + hash;
    }

    @Override
    public String toString() {
        // Labels use the constructor's parameter names rather than the field names, so the output
        // reads concepto=, cantidad= and so on.
        return "MaterialItem(concepto=" + this.concept + ", cantidad=" + this.quantity + ", categoria=" + this.category + ", esBloqueEntrada=" + this.isEntryBlock + ", despieceInfo=" + this.breakdownInfo + ", unidad=" + this.unit + ", tipoAbrazadera=" + this.clampType + ", tipoTapa=" + this.coverType + ", tipoConector=" + this.connectorType + ", tipoSoporteCharola=" + this.trayHangerType + ", tipoUnionCharola=" + this.trayJoinType + ", generarAutomatico=" + this.autoGenerate + ", contribuciones=" + this.contributions + ")";
    }
}
