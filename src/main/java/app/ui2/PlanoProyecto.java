/*
 * Mutable record for one plano project. It holds an image path with its scale, a leyenda, trazos,
 * AP points with coverage settings and last results, the source data of a DWG import and of a PDF
 * region, plus aberturas and objetos. copyWithLists builds a new instance with the five lists
 * replaced and every other constructor value carried over. equals, hashCode and toString all cover
 * the same constructor fields in the same order, and none of them reads items. Several fields are
 * mutable, so equality and hash can change after construction.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import eg.StringConcat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import u.MessageFormat;
import u3.HashUtils;

public final class PlanoProyecto {

    /**
     * Final and never null-checked here, yet hashCode calls planoId.hashCode() directly, so a
     * non-null id is needed before hashing.
     */
    public final String planoId;

    /**
     * Mutable; copyWithLists requires it non-null and copies whatever value it holds at that
     * moment.
     */
    public String nombre;

    /**
     * Final long compared exactly; copies keep the original value.
     */
    public final long fechaCreacion;

    /**
     * Mutable; updating it alone makes the instance unequal to an earlier copy and changes its
     * hash.
     */
    public long fechaModificacion;

    /**
     * Final; copyWithLists requires it non-null.
     */
    public final String imagenPath;

    /**
     * Mutable double compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    public double escalaPxPorCm;

    /**
     * The reference is final, but the list is kept as passed, not copied; edits to the caller's
     * list show up here and in equals and hashCode.
     */
    public final List<ElementType> leyenda;

    /**
     * Mutable reference; copyWithLists takes the new trazos from its argument instead of this
     * field.
     */
    public List<Trazo> trazos;

    /**
     * Mutable; copyWithLists throws if it is null.
     */
    public String tipoExportacion;

    /**
     * Like trazos, replaced by copyWithLists and otherwise stored by reference.
     */
    public List<ApPoint> puntosAp;

    /**
     * Mutable double; copyWithLists keeps its current value rather than taking one from its
     * arguments.
     */
    public double radioCoberturaM;

    /**
     * Mutable; copyWithLists requires it non-null.
     */
    public String frecuenciaAp;

    /**
     * The only value the constructor checks for null; a null here fails construction at once.
     */
    public final String tipoHerramienta;

    /**
     * mapaCoberturaPath and contornoSegmentosJson are mutable strings that copyWithLists requires
     * to be non-null, so a plano with either unset cannot be copied.
     */
    public String mapaCoberturaPath;

    public String contornoSegmentosJson;

    /**
     * ultimoPorcentajeCobertura and ultimaAreaM2 are mutable doubles that copyWithLists keeps as
     * they stand, so a copy taken after they change carries the changed values.
     */
    public double ultimoPorcentajeCobertura;

    public double ultimaAreaM2;

    /**
     * Enters the hash as 1 for true and 0 for false.
     */
    public final boolean origenPdf;

    /**
     * copyWithLists requires it non-null even when origenPdf is true.
     */
    public final String origenDwgRuta;

    /**
     * The DWG source values from here through origenDwgAltoBitmap are final and pass unchanged
     * into every copy.
     */
    public final double origenDwgMinX;

    public final double origenDwgMinY;

    public final float origenDwgEscalaBase;

    public final float origenDwgMargen;

    public final float origenDwgSobranteX;

    public final float origenDwgSobranteY;

    public final int origenDwgAltoBitmap;

    /**
     * copyWithLists passes this same set to the copy, so both instances share it, and a change
     * through either one alters the other's equals and hashCode.
     */
    public Set<String> origenDwgCapasMuro;

    public final String pdfFuentePath;

    /**
     * Compared as an int; nothing here checks its range, so any page number, including a negative
     * one, is kept.
     */
    public final int pdfFuentePagina;

    /**
     * The four region corners are floats compared with Float.compare, so NaN matches NaN but 0.0f
     * and -0.0f do not.
     */
    public final float pdfRegionX0;

    public final float pdfRegionY0;

    public final float pdfRegionX1;

    public final float pdfRegionY1;

    /**
     * Returned live by getAberturas and replaced wholesale by copyWithLists.
     */
    public List<Opening> aberturas;

    /**
     * Same handling as aberturas: live through getObjetos and replaced by copyWithLists.
     */
    public List<PlanObject> objetos;

    /** Signal losses of the plan's wall materials by material key (its legend colour); the editor fills it while open. */
    public final List<MaterialLoss> items = new ArrayList<>();


    /**
     * Stores every argument as given, with no defensive copies and a null check only on
     * tipoHerramienta; items always starts empty, whatever the arguments.
     */
    public PlanoProyecto(String planoId, String nombre, long fechaCreacion, long fechaModificacion, String imagenPath, double escalaPxPorCm, List leyenda, List trazos, String tipoExportacion, List puntosAp, double radioCoberturaM, String frecuenciaAp, String tipoHerramienta, String mapaCoberturaPath, String contornoSegmentosJson, double ultimoPorcentajeCobertura, double ultimaAreaM2, boolean origenPdf, String origenDwgRuta, double origenDwgMinX, double origenDwgMinY, float origenDwgEscalaBase, float origenDwgMargen, float origenDwgSobranteX, float origenDwgSobranteY, int origenDwgAltoBitmap, Set origenDwgCapasMuro, String pdfFuentePath, int pdfFuentePagina, float pdfRegionX0, float pdfRegionY0, float pdfRegionX1, float pdfRegionY1, List aberturas, List objetos) {
        Intrinsics.checkNotNullParameter(tipoHerramienta, "tipoHerramienta");
        this.planoId = planoId;
        this.nombre = nombre;
        this.fechaCreacion = fechaCreacion;
        this.fechaModificacion = fechaModificacion;
        this.imagenPath = imagenPath;
        this.escalaPxPorCm = escalaPxPorCm;
        this.leyenda = leyenda;
        this.trazos = trazos;
        this.tipoExportacion = tipoExportacion;
        this.puntosAp = puntosAp;
        this.radioCoberturaM = radioCoberturaM;
        this.frecuenciaAp = frecuenciaAp;
        this.tipoHerramienta = tipoHerramienta;
        this.mapaCoberturaPath = mapaCoberturaPath;
        this.contornoSegmentosJson = contornoSegmentosJson;
        this.ultimoPorcentajeCobertura = ultimoPorcentajeCobertura;
        this.ultimaAreaM2 = ultimaAreaM2;
        this.origenPdf = origenPdf;
        this.origenDwgRuta = origenDwgRuta;
        this.origenDwgMinX = origenDwgMinX;
        this.origenDwgMinY = origenDwgMinY;
        this.origenDwgEscalaBase = origenDwgEscalaBase;
        this.origenDwgMargen = origenDwgMargen;
        this.origenDwgSobranteX = origenDwgSobranteX;
        this.origenDwgSobranteY = origenDwgSobranteY;
        this.origenDwgAltoBitmap = origenDwgAltoBitmap;
        this.origenDwgCapasMuro = origenDwgCapasMuro;
        this.pdfFuentePath = pdfFuentePath;
        this.pdfFuentePagina = pdfFuentePagina;
        this.pdfRegionX0 = pdfRegionX0;
        this.pdfRegionY0 = pdfRegionY0;
        this.pdfRegionX1 = pdfRegionX1;
        this.pdfRegionY1 = pdfRegionY1;
        this.aberturas = aberturas;
        this.objetos = objetos;
    }

    // Copia el plano sustituyendo la leyenda, los trazos, los puntos AP, las aberturas y los objetos.
    public static PlanoProyecto copyWithLists(PlanoProyecto plano, ArrayList leyenda, ArrayList trazos, ArrayList puntosAp, ArrayList aberturas, ArrayList objetos) {
        // Reads every non-list value from plano; none is re-validated except by the null checks
        // below, and planoId is passed through unchecked.
        String planoId = plano.planoId;
        String nombre = plano.nombre;
        long fechaCreacion = plano.fechaCreacion;
        long fechaModificacion = plano.fechaModificacion;
        String imagenPath = plano.imagenPath;
        double escalaPxPorCm = plano.escalaPxPorCm;
        String tipoExportacion = plano.tipoExportacion;
        double radioCoberturaM = plano.radioCoberturaM;
        String frecuenciaAp = plano.frecuenciaAp;
        String tipoHerramienta = plano.tipoHerramienta;
        String mapaCoberturaPath = plano.mapaCoberturaPath;
        String contornoSegmentosJson = plano.contornoSegmentosJson;
        double ultimoPorcentajeCobertura = plano.ultimoPorcentajeCobertura;
        double ultimaAreaM2 = plano.ultimaAreaM2;
        boolean origenPdf = plano.origenPdf;
        String origenDwgRuta = plano.origenDwgRuta;
        double origenDwgMinX = plano.origenDwgMinX;
        double origenDwgMinY = plano.origenDwgMinY;
        float origenDwgEscalaBase = plano.origenDwgEscalaBase;
        float origenDwgMargen = plano.origenDwgMargen;
        float origenDwgSobranteX = plano.origenDwgSobranteX;
        float origenDwgSobranteY = plano.origenDwgSobranteY;
        int origenDwgAltoBitmap = plano.origenDwgAltoBitmap;
        // The set itself is shared with the copy, not duplicated.
        Set origenDwgCapasMuro = plano.origenDwgCapasMuro;
        String pdfFuentePath = plano.pdfFuentePath;
        int pdfFuentePagina = plano.pdfFuentePagina;
        float pdfRegionX0 = plano.pdfRegionX0;
        float pdfRegionY0 = plano.pdfRegionY0;
        float pdfRegionX1 = plano.pdfRegionX1;
        float pdfRegionY1 = plano.pdfRegionY1;
        // Each of these ten checks throws if its value is null, before any instance is built, so a
        // source plano with, say, a null mapaCoberturaPath cannot be copied.
        Intrinsics.checkNotNullParameter(nombre, "nombre");
        Intrinsics.checkNotNullParameter(imagenPath, "imagenPath");
        Intrinsics.checkNotNullParameter(tipoExportacion, "tipoExportacion");
        Intrinsics.checkNotNullParameter(frecuenciaAp, "frecuenciaAp");
        Intrinsics.checkNotNullParameter(tipoHerramienta, "tipoHerramienta");
        Intrinsics.checkNotNullParameter(mapaCoberturaPath, "mapaCoberturaPath");
        Intrinsics.checkNotNullParameter(contornoSegmentosJson, "contornoSegmentosJson");
        Intrinsics.checkNotNullParameter(origenDwgRuta, "origenDwgRuta");
        Intrinsics.checkNotNullParameter(origenDwgCapasMuro, "origenDwgCapasMuro");
        Intrinsics.checkNotNullParameter(pdfFuentePath, "pdfFuentePath");
        // The new instance gets a fresh, empty items list, so material losses recorded on plano
        // are not carried over.
        return new PlanoProyecto(planoId, nombre, fechaCreacion, fechaModificacion, imagenPath, escalaPxPorCm, leyenda, trazos, tipoExportacion, puntosAp, radioCoberturaM, frecuenciaAp, tipoHerramienta, mapaCoberturaPath, contornoSegmentosJson, ultimoPorcentajeCobertura, ultimaAreaM2, origenPdf, origenDwgRuta, origenDwgMinX, origenDwgMinY, origenDwgEscalaBase, origenDwgMargen, origenDwgSobranteX, origenDwgSobranteY, origenDwgAltoBitmap, origenDwgCapasMuro, pdfFuentePath, pdfFuentePagina, pdfRegionX0, pdfRegionY0, pdfRegionX1, pdfRegionY1, aberturas, objetos);
    }

    /**
     * Returns the live list, not a copy; edits through it change this instance's equals and
     * hashCode.
     */
    public final List getAberturas() {
        return this.aberturas;
    }

    public final String getMapaCoberturaPath() {
        return this.mapaCoberturaPath;
    }

    public final List getObjetos() {
        return this.objetos;
    }

    public final String getOrigenDwgRuta() {
        return this.origenDwgRuta;
    }

    /**
     * Compares field by field in declaration order and returns at the first difference. items is
     * ignored, so two instances that differ only in their material losses are equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object that is not a PlanoProyecto, including null, is unequal.
        if (!(other instanceof PlanoProyecto)) {
            return false;
        }
        PlanoProyecto other2 = (PlanoProyecto) other;
        if (!Intrinsics.areEqual(this.planoId, other2.planoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nombre, other2.nombre)) {
            return false;
        }
        if (this.fechaCreacion != other2.fechaCreacion) {
            return false;
        }
        if (this.fechaModificacion != other2.fechaModificacion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imagenPath, other2.imagenPath)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, unlike ==.
        if (Double.compare(this.escalaPxPorCm, other2.escalaPxPorCm) != 0) {
            return false;
        }
        // Lists and the set compare by content through their own equals; null on both sides counts
        // as equal.
        if (!Intrinsics.areEqual(this.leyenda, other2.leyenda)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trazos, other2.trazos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tipoExportacion, other2.tipoExportacion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.puntosAp, other2.puntosAp)) {
            return false;
        }
        if (Double.compare(this.radioCoberturaM, other2.radioCoberturaM) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frecuenciaAp, other2.frecuenciaAp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tipoHerramienta, other2.tipoHerramienta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapaCoberturaPath, other2.mapaCoberturaPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contornoSegmentosJson, other2.contornoSegmentosJson)) {
            return false;
        }
        if (Double.compare(this.ultimoPorcentajeCobertura, other2.ultimoPorcentajeCobertura) != 0) {
            return false;
        }
        if (Double.compare(this.ultimaAreaM2, other2.ultimaAreaM2) != 0) {
            return false;
        }
        if (this.origenPdf != other2.origenPdf) {
            return false;
        }
        if (!Intrinsics.areEqual(this.origenDwgRuta, other2.origenDwgRuta)) {
            return false;
        }
        if (Double.compare(this.origenDwgMinX, other2.origenDwgMinX) != 0) {
            return false;
        }
        if (Double.compare(this.origenDwgMinY, other2.origenDwgMinY) != 0) {
            return false;
        }
        if (Float.compare(this.origenDwgEscalaBase, other2.origenDwgEscalaBase) != 0) {
            return false;
        }
        if (Float.compare(this.origenDwgMargen, other2.origenDwgMargen) != 0) {
            return false;
        }
        if (Float.compare(this.origenDwgSobranteX, other2.origenDwgSobranteX) != 0) {
            return false;
        }
        if (Float.compare(this.origenDwgSobranteY, other2.origenDwgSobranteY) != 0) {
            return false;
        }
        if (this.origenDwgAltoBitmap != other2.origenDwgAltoBitmap) {
            return false;
        }
        if (!Intrinsics.areEqual(this.origenDwgCapasMuro, other2.origenDwgCapasMuro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pdfFuentePath, other2.pdfFuentePath)) {
            return false;
        }
        if (this.pdfFuentePagina != other2.pdfFuentePagina) {
            return false;
        }
        if (Float.compare(this.pdfRegionX0, other2.pdfRegionX0) != 0) {
            return false;
        }
        if (Float.compare(this.pdfRegionY0, other2.pdfRegionY0) != 0) {
            return false;
        }
        if (Float.compare(this.pdfRegionX1, other2.pdfRegionX1) != 0) {
            return false;
        }
        if (Float.compare(this.pdfRegionY1, other2.pdfRegionY1) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aberturas, other2.aberturas)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objetos, other2.objetos)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same fields as equals into one 31-based chain in the same order, so equal
     * instances hash alike as long as neither is mutated in between.
     */
    public final int hashCode() {
        // Starts from planoId.hashCode() * 31, then threads the running value through the helper
        // for nombre, both dates and imagenPath.
        int hashFechas = HashUtils.mixString(HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixString(this.planoId.hashCode() * 31, 31, this.nombre), 31, this.fechaCreacion), 31, this.fechaModificacion), 31, this.imagenPath);
        int hashEscala = HashUtils.mixDouble(this.escalaPxPorCm, hashFechas, 31);
        // Plain steps add the field's hash to the running value and multiply by 31: a leyenda hash
        // of 5 with hashEscala 7 gives (5 + 7) * 31 = 372.
        int hashLeyenda = (this.leyenda.hashCode() + hashEscala) * 31;
        int hashTrazos = HashUtils.mixString((this.trazos.hashCode() + hashLeyenda) * 31, 31, this.tipoExportacion);
        int hashPuntos = (this.puntosAp.hashCode() + hashTrazos) * 31;
        int hashTextos = HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixString(HashUtils.mixDouble(this.radioCoberturaM, hashPuntos, 31), 31, this.frecuenciaAp), 31, this.tipoHerramienta), 31, this.mapaCoberturaPath), 31, this.contornoSegmentosJson);
        int hashPorcentaje = HashUtils.mixDouble(this.ultimoPorcentajeCobertura, hashTextos, 31);
        int hashArea = HashUtils.mixDouble(this.ultimaAreaM2, hashPorcentaje, 31);
        int origen = this.origenPdf ? 1 : 0;
        // origen is 1 or 0, and the conditional returns that same value, so true adds 1 and false
        // adds 0. With hashArea 10 and origenPdf true, (10 + 1) * 31 = 341 goes into the
        // origenDwgRuta step.
        int hashRuta = HashUtils.mixString((hashArea + (origen != 0 ? 1 : origen)) * 31, 31, this.origenDwgRuta);
        int hashMinX = HashUtils.mixDouble(this.origenDwgMinX, hashRuta, 31);
        int hashDwg = HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixDouble(this.origenDwgMinY, hashMinX, 31), this.origenDwgEscalaBase, 31), this.origenDwgMargen, 31), this.origenDwgSobranteX, 31), this.origenDwgSobranteY, 31);
        int hashAlto = HashUtils.mixInt(this.origenDwgAltoBitmap, hashDwg, 31);
        // The set hashes by content, so sets holding the same names in any order give the same
        // hash.
        int hashPdf = HashUtils.mixString((this.origenDwgCapasMuro.hashCode() + hashAlto) * 31, 31, this.pdfFuentePath);
        int hashRegion = HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixInt(this.pdfFuentePagina, hashPdf, 31), this.pdfRegionX0, 31), this.pdfRegionY0, 31), this.pdfRegionX1, 31), this.pdfRegionY1, 31);
        int hashAberturas = (this.aberturas.hashCode() + hashRegion) * 31;
        // The last field is added without a further * 31. items never enters the hash, so filling
        // it does not move an instance within a hash-based collection.
        return this.objetos.hashCode() + hashAberturas;
    }

    /**
     * Copies each field into a local first, then appends label and value pairs in field order;
     * items is not printed.
     */
    public final String toString() {
        String planoId = this.planoId;
        String nombre = this.nombre;
        long fechaCreacion = this.fechaCreacion;
        long fechaModificacion = this.fechaModificacion;
        String imagenPath = this.imagenPath;
        double escalaPxPorCm = this.escalaPxPorCm;
        List leyenda = this.leyenda;
        List trazos = this.trazos;
        String tipoExportacion = this.tipoExportacion;
        List puntosAp = this.puntosAp;
        double radioCoberturaM = this.radioCoberturaM;
        String frecuenciaAp = this.frecuenciaAp;
        String tipoHerramienta = this.tipoHerramienta;
        String mapaCoberturaPath = this.mapaCoberturaPath;
        String contornoSegmentosJson = this.contornoSegmentosJson;
        double ultimoPorcentajeCobertura = this.ultimoPorcentajeCobertura;
        double ultimaAreaM2 = this.ultimaAreaM2;
        boolean origenPdf = this.origenPdf;
        String origenDwgRuta = this.origenDwgRuta;
        double origenDwgMinX = this.origenDwgMinX;
        double origenDwgMinY = this.origenDwgMinY;
        float origenDwgEscalaBase = this.origenDwgEscalaBase;
        float origenDwgMargen = this.origenDwgMargen;
        float origenDwgSobranteX = this.origenDwgSobranteX;
        float origenDwgSobranteY = this.origenDwgSobranteY;
        int origenDwgAltoBitmap = this.origenDwgAltoBitmap;
        Set origenDwgCapasMuro = this.origenDwgCapasMuro;
        String pdfFuentePath = this.pdfFuentePath;
        int pdfFuentePagina = this.pdfFuentePagina;
        float pdfRegionX0 = this.pdfRegionX0;
        float pdfRegionY0 = this.pdfRegionY0;
        float pdfRegionX1 = this.pdfRegionX1;
        float pdfRegionY1 = this.pdfRegionY1;
        List aberturas = this.aberturas;
        List objetos = this.objetos;
        // The first label reads id= even though the field is planoId; any code reading this text
        // must use that label.
        StringBuilder builder = MessageFormat.builderOf("PlanoProyecto(id=", planoId, ", nombre=", nombre, ", fechaCreacion=");
        builder.append(fechaCreacion);
        builder.append(", fechaModificacion=");
        builder.append(fechaModificacion);
        builder.append(", imagenPath=");
        builder.append(imagenPath);
        builder.append(", escalaPxPorCm=");
        builder.append(escalaPxPorCm);
        builder.append(", leyenda=");
        builder.append(leyenda);
        builder.append(", trazos=");
        builder.append(trazos);
        builder.append(", tipoExportacion=");
        builder.append(tipoExportacion);
        builder.append(", puntosAp=");
        builder.append(puntosAp);
        HashUtils.appendDouble(builder, ", radioCoberturaM=", radioCoberturaM, ", frecuenciaAp=");
        StringConcat.appendStrings(builder, frecuenciaAp, ", tipoHerramienta=", tipoHerramienta, ", mapaCoberturaPath=");
        StringConcat.appendStrings(builder, mapaCoberturaPath, ", contornoSegmentosJson=", contornoSegmentosJson, ", ultimoPorcentajeCobertura=");
        builder.append(ultimoPorcentajeCobertura);
        HashUtils.appendDouble(builder, ", ultimaAreaM2=", ultimaAreaM2, ", origenPdf=");
        builder.append(origenPdf);
        builder.append(", origenDwgRuta=");
        builder.append(origenDwgRuta);
        builder.append(", origenDwgMinX=");
        builder.append(origenDwgMinX);
        HashUtils.appendDouble(builder, ", origenDwgMinY=", origenDwgMinY, ", origenDwgEscalaBase=");
        builder.append(origenDwgEscalaBase);
        builder.append(", origenDwgMargen=");
        builder.append(origenDwgMargen);
        builder.append(", origenDwgSobranteX=");
        builder.append(origenDwgSobranteX);
        builder.append(", origenDwgSobranteY=");
        builder.append(origenDwgSobranteY);
        builder.append(", origenDwgAltoBitmap=");
        builder.append(origenDwgAltoBitmap);
        builder.append(", origenDwgCapasMuro=");
        builder.append(origenDwgCapasMuro);
        builder.append(", pdfFuentePath=");
        builder.append(pdfFuentePath);
        builder.append(", pdfFuentePagina=");
        builder.append(pdfFuentePagina);
        builder.append(", pdfRegionX0=");
        builder.append(pdfRegionX0);
        builder.append(", pdfRegionY0=");
        builder.append(pdfRegionY0);
        builder.append(", pdfRegionX1=");
        builder.append(pdfRegionX1);
        builder.append(", pdfRegionY1=");
        builder.append(pdfRegionY1);
        builder.append(", aberturas=");
        builder.append(aberturas);
        builder.append(", objetos=");
        builder.append(objetos);
        builder.append(")");
        return builder.toString();
    }
}
