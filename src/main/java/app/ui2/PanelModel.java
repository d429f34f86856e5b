/*
 * Immutable record describing one panel model: labels, capacity limits, current figures and
 * extender modules. The constructor takes a defaults bitmask whose set bits replace some arguments
 * with fixed values, and several label fields are the same constants in every instance. equals,
 * hashCode and toString cover every field, plus an allowShielded value that has no field.
 */
package app.ui2;

import qb.EmptyMap;
import u.MessageFormat;
import u3.HashUtils;

import java.util.List;
import java.util.Map;

public final class PanelModel {
   public final String brand;
   public final String name;
   public final String slcTerm;
   public final String nacTerm;
   public final String detTerm;
   public final String monTerm;
   public final String ctrlTerm;
   public final String isoTerm;
   public final String annTerm;
   public final List annModels;
   public final int maxSlcPoints;
   public final int maxPointsBase;
   public final String expanderName;
   public final int maxNacOutputs;
   public final double maxCurrentPerNac;
   public final double totalNacCurrent;
   public final String protocolNotes;
   public final double maxSlcRes;
   public final Map nacExtenderModules;

   /**
    * Each set bit in defaults discards the matching argument. Bit 2 (4) sets slcTerm to "SLC", bit
    * 8 (256) sets annTerm to "Anunciador", bit 12 (4096) sets expanderName to "", and bit 19
    * (524288) sets nacExtenderModules to an empty map. For example, defaults = 4100 (4 + 4096)
    * keeps annTerm and the map but replaces slcTerm and expanderName.
    */
   public PanelModel(String brand, String name, String slcTerm, String annTerm, List annModels, int maxSlcPoints, int maxPointsBase, String expanderName, int maxNacOutputs, double maxCurrentPerNac, double totalNacCurrent, String protocolNotes, Map nacExtenderModules, int defaults) {
      if ((defaults & 524288) != 0) {
         nacExtenderModules = (Map)EmptyMap.INSTANCE;
      }

      if ((defaults & 4) != 0) {
         slcTerm = "SLC";
      }

      if ((defaults & 256) != 0) {
         annTerm = "Anunciador";
      }

      if ((defaults & 4096) != 0) {
         expanderName = "";
      }

      double maxSlcRes;
      // maxSlcRes has no parameter. Bit 17 (131072) selects 50.0 and a clear bit selects 66.0, so
      // defaults = 0 gives 66.0.
      if ((defaults & 131072) != 0) {
         maxSlcRes = 50.0;
      } else {
         maxSlcRes = 66.0;
      }

      this.brand = brand;
      this.name = name;
      this.slcTerm = slcTerm;
      // nacTerm, detTerm, monTerm, ctrlTerm and isoTerm hold the same constant strings in every
      // instance, yet they still take part in equals and hashCode.
      this.nacTerm = "NAC";
      this.detTerm = "Detectores";
      this.monTerm = "Mód. Monit.";
      this.ctrlTerm = "Mód. Contrl.";
      this.isoTerm = "Aisladores";
      this.annTerm = annTerm;
      this.annModels = annModels;
      this.maxSlcPoints = maxSlcPoints;
      this.maxPointsBase = maxPointsBase;
      this.expanderName = expanderName;
      this.maxNacOutputs = maxNacOutputs;
      this.maxCurrentPerNac = maxCurrentPerNac;
      this.totalNacCurrent = totalNacCurrent;
      this.protocolNotes = protocolNotes;
      this.maxSlcRes = maxSlcRes;
      this.nacExtenderModules = nacExtenderModules;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof PanelModel) {
            PanelModel other = (PanelModel)o;
            // Every field is compared. Strings, annModels and the map use equals, so this object's
            // reference fields must be non-null; doubles use Double.compare, so a NaN limit equals
            // itself.
            if (!this.brand.equals(other.brand) || !this.name.equals(other.name) || !this.slcTerm.equals(other.slcTerm) || !this.nacTerm.equals(other.nacTerm) || !this.detTerm.equals(other.detTerm) || !this.monTerm.equals(other.monTerm) || !this.ctrlTerm.equals(other.ctrlTerm) || !this.isoTerm.equals(other.isoTerm) || !this.annTerm.equals(other.annTerm) || !this.annModels.equals(other.annModels) || this.maxSlcPoints != other.maxSlcPoints || this.maxPointsBase != other.maxPointsBase || !this.expanderName.equals(other.expanderName) || this.maxNacOutputs != other.maxNacOutputs || Double.compare(this.maxCurrentPerNac, other.maxCurrentPerNac) != 0 || Double.compare(this.totalNacCurrent, other.totalNacCurrent) != 0 || !this.protocolNotes.equals(other.protocolNotes) || Double.compare(this.maxSlcRes, other.maxSlcRes) != 0 || !this.nacExtenderModules.equals(other.nacExtenderModules)) {
               return false;
            }

            return true;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Fields are folded in the same order equals checks them. brand, every string, annModels and
      // nacExtenderModules are dereferenced, so all of them must be non-null.
      int result = this.brand.hashCode();
      result = HashUtils.mixString(result * 31, 31, this.name);
      result = HashUtils.mixString(result, 31, this.slcTerm);
      result = HashUtils.mixString(result, 31, this.nacTerm);
      result = HashUtils.mixString(result, 31, this.detTerm);
      result = HashUtils.mixString(result, 31, this.monTerm);
      result = HashUtils.mixString(result, 31, this.ctrlTerm);
      result = HashUtils.mixString(result, 31, this.isoTerm);
      result = HashUtils.mixString(result, 31, this.annTerm);
      result = (this.annModels.hashCode() + result) * 31;
      result = HashUtils.mixInt(this.maxSlcPoints, result, 31);
      result = HashUtils.mixString(HashUtils.mixInt(this.maxPointsBase, result, 31), 31, this.expanderName);
      result = HashUtils.mixInt(this.maxNacOutputs, result, 31);
      result = HashUtils.mixDouble(this.maxCurrentPerNac, result, 31);
      result = HashUtils.mixString(HashUtils.mixDouble(this.totalNacCurrent, result, 31), 31, this.protocolNotes);
      // the constant 1 stands for allowShielded, which is always true
      result = ((Double.hashCode(this.maxSlcRes) + result) * 31 + 1) * 31;
      return this.nacExtenderModules.hashCode() + result;
   }

   @Override
   public final String toString() {
      // The first two fields come from MessageFormat.startBuilder and the totalNacCurrent segment
      // from HashUtils.appendDoubleField. allowShielded is printed as the literal true.
      StringBuilder builder = MessageFormat.startBuilder("PanelModel(brand=", this.brand, ", name=", this.name, ", slcTerm=");
      builder.append(this.slcTerm);
      builder.append(", nacTerm=");
      builder.append(this.nacTerm);
      builder.append(", detTerm=");
      builder.append(this.detTerm);
      builder.append(", monTerm=");
      builder.append(this.monTerm);
      builder.append(", ctrlTerm=");
      builder.append(this.ctrlTerm);
      builder.append(", isoTerm=");
      builder.append(this.isoTerm);
      builder.append(", annTerm=");
      builder.append(this.annTerm);
      builder.append(", annModels=");
      builder.append(this.annModels);
      builder.append(", maxSlcPoints=");
      builder.append(this.maxSlcPoints);
      builder.append(", maxPointsBase=");
      builder.append(this.maxPointsBase);
      builder.append(", expanderName=");
      builder.append(this.expanderName);
      builder.append(", maxNacOutputs=");
      builder.append(this.maxNacOutputs);
      builder.append(", maxCurrentPerNac=");
      builder.append(this.maxCurrentPerNac);
      HashUtils.appendDoubleField(builder, ", totalNacCurrent=", this.totalNacCurrent, ", protocolNotes=");
      builder.append(this.protocolNotes);
      builder.append(", maxSlcRes=");
      builder.append(this.maxSlcRes);
      builder.append(", allowShielded=");
      builder.append(true);
      builder.append(", nacExtenderModules=");
      builder.append(this.nacExtenderModules);
      builder.append(")");
      return builder.toString();
   }
}
