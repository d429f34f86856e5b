/*
 * Holds equipment presets and switch port counts, and turns one device's wattage, cable and
 * distance into a power budget result for a chosen PoE standard.
 */
package app.ui2;

import java.util.List;

import app.ui2.poe.Cable;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoverageCalculator {
    /**
     * Built from nine EquipmentType presets, each pairing a label with a numeric value; the last
     * one is the custom option at 10.0.
     */
    public static final List cameraTypes;
    public static final List portCounts;

    static {
        cameraTypes = qb.i.l0(new EquipmentType[] { new EquipmentType("Cámara fija (bala / domo / turret)", 8.0), new EquipmentType("Cámara IR potente o varifocal", 12.0), new EquipmentType("Cámara PTZ", 25.0), new EquipmentType("Cámara PTZ con calefactor / limpiador", 60.0), new EquipmentType("Access Point WiFi", 15.0), new EquipmentType("Teléfono IP", 7.0), new EquipmentType("Control de acceso / cerradura", 12.0), new EquipmentType("Videoportero IP", 12.0), new EquipmentType("Otro (personalizado)", 10.0) });
        portCounts = qb.i.l0(new Integer[] { 4, 8, 16, 24, 48 });
    }


    // Adds the cable loss (resistance times current squared) to the device power and
    // picks the first PoE standard whose budget covers the total.
    public static final ResultadoEnlace computeCoverage(final PoeEquipment poeEquipment, final PoeStandard poeStandard) {
        final double distanceM = poeEquipment.distanceM;
        final Cable cable = poeEquipment.cable;
        Intrinsics.checkNotNullParameter(poeStandard, "tipoPoe");
        double resistance;
        // Four-pair standards carry the current over twice the conductors, so the per-metre
        // resistance is halved before multiplying by distance.
        if (poeStandard.pairs == 4) {
            resistance = cable.resistancePerMeter / 2.0;
        }
        else {
            resistance = cable.resistancePerMeter;
        }
        final double cableResistance = resistance * distanceM;
        final double watts = poeEquipment.watts;
        // Example: 25 W at 50 V draws 0.5 A, and over 10 Ω of cable the loss is 10 × 0.25 = 2.5 W,
        // giving 27.5 W in total.
        final double current = watts / poeStandard.voltage;
        final double lossWatts = cableResistance * (current * current);
        final double totalWatts = watts + lossWatts;
        // getClass is called only so that a null reference throws here; its value is unused.
        final PoeStandard.Companion companion = PoeStandard.Companion;
        companion.getClass();
        final kotlin.enums.EnumEntries entries = PoeStandard.ENTRIES;
        entries.getClass();
        // The loop walks the standards until one has maxWatts at least totalWatts; if none does, o
        // ends as null and the result carries no standard.
        final dc.a_2 iterator = new dc.a_2(entries, 5);
        Object o;
        do {
            if (!iterator.hasNext()) {
                o = null;
                break;
            }
            o = iterator.next();
        } while (!(totalWatts <= ((PoeStandard)o).maxWatts));
        final PoeStandard poeStandard2 = (PoeStandard)o;
        // The last flag is true only beyond 100 m; exactly 100.0 gives false.
        return new ResultadoEnlace(poeEquipment, totalWatts, lossWatts, poeStandard2, distanceM > 100.0);
    }

}
