/*
 * Holds a fixed catalogue of detector types and derives a placement radius from a type and a
 * ceiling height. findByKey resolves a stored key to a catalogue entry by scanning the list in
 * order. coverageRadius then reads only that entry's category: one category gets a constant
 * spacing, the other gets a spacing picked from a height band, and both are multiplied by 0.7.
 */
package app.ui2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class DetectorSpacing {
   /**
    * Built once in the static initializer. findByKey scans it in order, so if two entries shared
    * an id the earlier one would win.
    */
   public static final List DETECTORS;

   public static DetectorType findByKey(String key) {
      List detectors = DETECTORS;
      Iterator iterator = ((Iterable)detectors).iterator();

      Object candidate;
      // A null key never matches, because String.equals returns false for null, so it ends up on
      // the fallback path below.
      while(true) {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = iterator.next();
         if (((DetectorType)candidate).id.equals(key)) {
            break;
         }
      }

      DetectorType found = (DetectorType)candidate;
      // Unknown keys fall back to the first detector type.
      return found == null ? (DetectorType)qb.h_2.H0(detectors) : found;
   }

   // Radius is 70% of the listed spacing; heat detector spacing shrinks as the ceiling gets higher.
   public static double coverageRadius(DetectorType tipo, double ceilingHeight) {
      Intrinsics.checkNotNullParameter(tipo, "tipo");
      int ordinal = tipo.category.ordinal();
      // Ordinal 0 keeps this constant, giving 9.1 × 0.7 = 6.37 whatever the height. Any ordinal
      // other than 0 or 1 throws.
      double spacing = 9.1;
      if (ordinal != 0) {
         if (ordinal != 1) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         // Each band's bound is inclusive and the bands are checked lowest first. A height of
         // exactly 3.7 gives 8.19, while 5.0 passes 4.9 and lands in the 5.5 band: 6.39 × 0.7 =
         // 4.473. Zero or negative heights land in the first band, and NaN fails every comparison
         // and reaches the final 3.0.
         if (ceilingHeight <= 3.0) {
            spacing = 9.0;
         } else if (ceilingHeight <= 3.7) {
            spacing = 8.19;
         } else if (ceilingHeight <= 4.3) {
            spacing = 7.56;
         } else if (ceilingHeight <= 4.9) {
            spacing = 6.93;
         } else if (ceilingHeight <= 5.5) {
            spacing = 6.39;
         } else if (ceilingHeight <= 6.1) {
            spacing = 5.76;
         } else if (ceilingHeight <= 6.7) {
            spacing = 5.22;
         } else if (ceilingHeight <= 7.3) {
            spacing = 4.68;
         } else if (ceilingHeight <= 7.9) {
            spacing = 4.140000000000001;
         } else if (ceilingHeight <= 8.5) {
            spacing = 3.6;
         } else if (ceilingHeight <= 9.1) {
            spacing = 3.06;
         } else {
            spacing = 3.0;
         }
      }

      return spacing * 0.7;
   }

   static {
      // Four entries use the smoke category and two use heat. Since coverageRadius reads only the
      // category, entries that share one also share a radius.
      DetectorCategory smoke = DetectorCategory.HUMO;
      DetectorCategory heat = DetectorCategory.CALOR;
      DETECTORS = qb.i.l0(new DetectorType[]{new DetectorType("humo_generico", "Humo (gen\u00e9rico NFPA 72)", smoke, "Cualquier marca listada UL/NFPA 72", "Espaciamiento est\u00e1ndar 9.1 m en techo liso \u22643 m \u2014 aplica igual sin importar la marca."), new DetectorType("humo_system_sensor", "Humo fotoel\u00e9ctrico", smoke, "System Sensor 2151/2451, Bosch FAP-425, Fire-Lite SD365", "Espaciamiento est\u00e1ndar NFPA 72 (9.1 m). La marca no cambia el radio, solo la sensibilidad/tecnolog\u00eda del sensor."), new DetectorType("humo_ionico", "Humo i\u00f3nico", smoke, "Modelos i\u00f3nicos listados UL/NFPA 72", "Mismo espaciamiento est\u00e1ndar NFPA 72 que el fotoel\u00e9ctrico \u2014 responde mejor a fuegos r\u00e1pidos/flamantes."), new DetectorType("multicriterio", "Multicriterio (humo + calor)", smoke, "System Sensor 2451TH, Bosch FAP-425-TH, Hochiki ATJ-EA", "Se coloca con el espaciamiento de humo (m\u00e1s exigente) \u2014 el sensor de calor es un respaldo, no cambia el radio."), new DetectorType("calor_fijo", "Calor fijo (135\u00b0F / 57\u00b0C)", heat, "System Sensor 5602, Fire-Lite H355R, Hochiki DCD-1E", "El radio SE REDUCE con la altura del techo, por eso pide la altura al colocarlo."), new DetectorType("calor_ror", "Calor tasa de aumento (ROR)", heat, "System Sensor 5601P, Fire-Lite H355RA", "Responde m\u00e1s r\u00e1pido a incrementos s\u00fabitos de temperatura \u2014 mismo criterio de reducci\u00f3n por altura que el fijo.")});
   }
}
