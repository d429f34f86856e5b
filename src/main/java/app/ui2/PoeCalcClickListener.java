/*
 * Handles the two buttons of the PoE calculator. Action 0 appends another equipment row, and any
 * other action runs the whole sizing pass over every row and writes the outcome into the
 * activity's bound views. The pass reads each row into a PoeEquipment and stops with a toast at
 * the first invalid row. It then asks CoverageCalculator for a ResultadoEnlace per equipment,
 * starting from the smallest PoE standard that covers its draw. From those results it builds
 * warnings, totals port power with a 20 % reserve, and picks the strongest standard needed plus a
 * switch size from CoverageCalculator.portCounts. All views are cleared and refilled on each run,
 * and the result card is shown last.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.example.obbevo.CalcPoeActivity;

import app.ui2.poe.Cable;
import app.ui3.CalcPoeBinding;
import app.ui3.EquipmentRow;

import kotlin.jvm.internal.Intrinsics;

import eg.StringConcat;

import kotlin.text.StringsKt;

import u.MessageFormat;

import u3.HashUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PoeCalcClickListener implements View.OnClickListener {
    /**
     * 0 adds a row; every other value runs the calculation.
     */
    public final int action;
    public final CalcPoeActivity activity;

    public PoeCalcClickListener(CalcPoeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CalcPoeActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultIndex = CalcPoeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.addEquipoRow();
                return;
            }
            default: {
                int defaultIndex = CalcPoeActivity.DEFAULT_INDEX;
                ArrayList<PoeEquipment> equipments = new ArrayList<>();
                int rowNumber = 0;
                // rowNumber counts from 1 and appears in the toasts. The first row that fails
                // validation returns at once, leaving the previous results on screen untouched.
                for (EquipmentRow equipmentRow : activity.equipos) {
                    rowNumber++;
                    Double watts = HashUtils.parseDouble(equipmentRow.wattsInput);
                    Double distance = HashUtils.parseDouble(equipmentRow.distanceInput);
                    // Quantity text that is empty or not an integer becomes 1 here. Values below
                    // 1, such as "0" or "-3", are raised to 1 when the equipment is built.
                    Integer quantity = StringsKt.toIntOrNull(String.valueOf(equipmentRow.quantityInput.getText()));
                    int intValue = quantity != null ? quantity.intValue() : 1;
                    // A null from HashUtils.parseDouble or a zero or negative wattage rejects the
                    // row. Distance gets the same check next, so watts is reported first when both
                    // are bad.
                    if (watts == null || watts.doubleValue() <= 0.0d) {
                        Toast.makeText(activity, "Revisa el consumo del equipo " + rowNumber, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (distance == null || distance.doubleValue() <= 0.0d) {
                        Toast.makeText(activity, "Revisa la distancia del equipo " + rowNumber, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Object selectedItem = equipmentRow.nameSpinner.getSelectedItem();
                        // Without a spinner selection the name is built from "Equipo " and the row
                        // number. The cable comes from Cable.entries by spinner position, so the
                        // spinner must list cables in enum order and have an item selected;
                        // position -1 would make get throw.
                        equipments.add(new PoeEquipment(selectedItem != null ? selectedItem.toString() : StringConcat.prefixed(rowNumber, "Equipo "), watts.doubleValue(), intValue < 1 ? 1 : intValue, distance.doubleValue(), (Cable) Cable.entries.get(equipmentRow.cableSpinner.getSelectedItemPosition())));
                    }
                }
                // Reached only when activity.equipos is empty, because every row either adds an
                // equipment or returns earlier.
                if (equipments.isEmpty()) {
                    Toast.makeText(activity, "Agrega al menos un equipo", Toast.LENGTH_SHORT).show();
                    return;
                }
                List cameraTypes = CoverageCalculator.cameraTypes;
                ArrayList<String> warnings = new ArrayList<>();
                ArrayList<ResultadoEnlace> results = new ArrayList<>();
                Iterator equipmentIterator = equipments.iterator();
                while (equipmentIterator.hasNext()) {
                    PoeEquipment equipment = (PoeEquipment) equipmentIterator.next();
                    PoeStandard.Companion obbevoHelpers = PoeStandard.Companion;
                    double requiredWatts = equipment.watts;
                    obbevoHelpers.getClass();
                    // First standard whose power covers the device
                    PoeStandard minStandard = null;
                    // Walks PoeStandard.entries in declaration order and stops at the first whose
                    // watts is at least the device's draw. The result is the smallest standard
                    // only while the enum stays sorted by rising wattage.
                    Iterator standardIterator = PoeStandard.entries.iterator();
                    while (standardIterator.hasNext()) {
                        PoeStandard poeStandard = (PoeStandard) standardIterator.next();
                        if (requiredWatts <= poeStandard.watts) {
                            minStandard = poeStandard;
                            break;
                        }
                    }
                    // A draw above every standard still gets BT4 as a starting point, so
                    // computeCoverage always receives a standard.
                    if (minStandard == null) {
                        minStandard = PoeStandard.BT4;
                    }
                    // computeCoverage may report a poeMinimo different from the one passed in.
                    // When it names another standard, the link is recomputed with it so the stored
                    // figures match the reported standard. A null poeMinimo keeps the first result
                    // and later triggers the no-PoE warning.
                    ResultadoEnlace calculateLink = CoverageCalculator.computeCoverage(equipment, minStandard);
                    PoeStandard neededStandard = calculateLink.poeMinimo;
                    if (neededStandard != null && neededStandard != minStandard) {
                        calculateLink = CoverageCalculator.computeCoverage(equipment, neededStandard);
                    }
                    results.add(calculateLink);
                }
                // Each result can add up to three warnings, in this order: no standard suffices,
                // the run exceeds 100 m, and cable loss above 10 %.
                Iterator resultIterator = results.iterator();
                while (resultIterator.hasNext()) {
                    ResultadoEnlace resultadoEnlace = (ResultadoEnlace) resultIterator.next();
                    PoeStandard standard = resultadoEnlace.poeMinimo;
                    double portWatts = resultadoEnlace.watsEnPuerto;
                    PoeEquipment equipment = resultadoEnlace.equipo;
                    Cable cable = equipment.cable;
                    String name = equipment.name;
                    if (standard == null) {
                        warnings.add(MessageFormat.join("⛔ \"", name, "\" necesita ", String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(portWatts)}, 1)), " W en el puerto — más de los 90 W del estándar más alto. Ese equipo requiere alimentación local (no PoE)."));
                    }
                    if (resultadoEnlace.excedeCienMetros) {
                        warnings.add(MessageFormat.join("⛔ \"", name, "\" está a ", String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(equipment.distanceM)}, 1)), " m — Ethernet solo llega a 100 m. Necesitas un extensor PoE, un switch intermedio o fibra."));
                    }
                    // Loss is measured against the power leaving the port, with a guard against
                    // division by zero. Example: 3 W lost out of 25 W at the port gives 0.12, so
                    // the warning reads 12 %. Cat5e is told to move to Cat6 and any other cable to
                    // Cat6A, while Cat6A gets no tip.
                    double lossRatio = portWatts > 0.0d ? resultadoEnlace.perdidaCableW / portWatts : 0.0d;
                    if (lossRatio > 0.1d && cable != Cable.CAT6A) {
                        String lossPercent = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(lossRatio * 100)}, 1));
                        String suggestedCable = cable == Cable.CAT5E ? "Cat6" : "Cat6A";
                        warnings.add(MessageFormat.startBuilder("💡 En \"", name, "\" el cable pierde ", lossPercent, " % de la potencia. Subir a ").append(suggestedCable).append(" baja esa pérdida.").toString());
                    }
                }
                // Counts units by quantity, not rows: two rows of 4 and 1 give 5.
                int totalDevices = 0;
                for (PoeEquipment equipment : equipments) {
                    totalDevices += equipment.quantity;
                }
                // Port power is multiplied by quantity and already includes each unit's cable
                // loss.
                double totalPortWatts = 0.0d;
                for (ResultadoEnlace resultadoEnlace : results) {
                    totalPortWatts = (resultadoEnlace.equipo.quantity * resultadoEnlace.watsEnPuerto) + totalPortWatts;
                }
                // 20 % reserve on top of the total
                double budgetWatts = totalPortWatts * 1.2d;
                // Null standards are dropped, so requiredStandard is null only when no result has
                // one. With at least one, the switch text shows a port count even if other rows
                // have no standard.
                ArrayList<PoeStandard> standards = new ArrayList<>();
                Iterator linkIterator = results.iterator();
                while (linkIterator.hasNext()) {
                    PoeStandard standard = ((ResultadoEnlace) linkIterator.next()).poeMinimo;
                    if (standard != null) {
                        standards.add(standard);
                    }
                }
                Iterator standardsIterator = standards.iterator();
                // Keeps the standard with the highest watts. On equal watts the earlier result
                // wins, because only a strictly larger value replaces it.
                Object strongest = !standardsIterator.hasNext() ? null : standardsIterator.next();
                if (standardsIterator.hasNext()) {
                    double maxWatts = ((PoeStandard) strongest).watts;
                    do {
                        Object candidate = standardsIterator.next();
                        double candidateWatts = ((PoeStandard) candidate).watts;
                        if (Double.compare(maxWatts, candidateWatts) < 0) {
                            strongest = candidate;
                            maxWatts = candidateWatts;
                        }
                    } while (standardsIterator.hasNext());
                }
                PoeStandard requiredStandard = (PoeStandard) strongest;
                // Ports are 120 % of the unit count rounded up, with at least one spare. Example:
                // 3 units give ceil(3.6) = 4, which already meets the floor of 4; 1 unit gives 2.
                int portCount = (int) Math.ceil(totalDevices * 1.2d);
                int minPorts = totalDevices + 1;
                if (portCount < minPorts) {
                    portCount = minPorts;
                }
                // Smallest standard switch size that fits the needed ports
                Iterator portIterator = ((Iterable) CoverageCalculator.portCounts).iterator();
                // Takes the first entry of CoverageCalculator.portCounts that is at least
                // portCount, which is the smallest only if that list is ascending. When no entry
                // is large enough, the computed count is shown unchanged.
                Object portCandidate;
                while (true) {
                    if (!portIterator.hasNext()) {
                        portCandidate = null;
                        break;
                    }
                    portCandidate = portIterator.next();
                    if (((Number) portCandidate).intValue() >= portCount) {
                        break;
                    }
                }
                Integer switchPorts = (Integer) portCandidate;
                if (switchPorts != null) {
                    portCount = switchPorts.intValue();
                }
                // binding is null until the activity sets it, and any access before then throws an
                // uninitialized-property error. It is re-read before every view write.
                CalcPoeBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView totalWatts = (TextView) binding.totalWatts;
                // Shows the budget with reserve, not the raw port total given in the summary.
                totalWatts.setText(CalcPoeActivity.formatNumber(budgetWatts) + " W");
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView switchText = (TextView) binding.switchText;
                // The port count appears only when some standard was found; otherwise this line
                // carries the no-standard message.
                switchText.setText(requiredStandard != null ? MessageFormat.between(portCount, "Switch de ", " puertos PoE") : "⛔ Ningún estándar de PoE alcanza para todos los equipos");
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView minPoeText = (TextView) binding.minPoeText;
                // Standards are matched by ordinal through the switch map. Mappings 1 and 2 get
                // their own hint, and every other standard gets the "uncommon" hint. With no
                // standard the text is empty and the view below is set to GONE.
                int mapping = requiredStandard == null ? -1 : WhenMappings.$EnumSwitchMapping$0[requiredStandard.ordinal()];
                minPoeText.setText(mapping == -1 ? "" : mapping != 1 ? mapping != 2 ? StringConcat.concat("Tipo de PoE mínimo: ", requiredStandard.label, " — poco común: verifica que el switch lo soporte.") : StringConcat.concat("Tipo de PoE mínimo: ", requiredStandard.label, " — verifica que el switch diga PoE+ / 802.3at.") : StringConcat.concat("Tipo de PoE mínimo: ", requiredStandard.label, " — el más básico; lo cubre casi cualquier switch PoE."));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.minPoeText).setVisibility(requiredStandard == null ? View.GONE : View.VISIBLE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView summary = (TextView) binding.summary;
                StringBuilder summaryBuilder = new StringBuilder("Los ");
                summaryBuilder.append(totalDevices);
                summaryBuilder.append(" equipos piden ");
                summaryBuilder.append(CalcPoeActivity.formatNumber(totalPortWatts));
                summaryBuilder.append(" W en total desde los puertos (ya incluye lo que se pierde en el cable).\nEl presupuesto de arriba le agrega 20 % de reserva: un switch trabajando al tope no deja lugar para picos de arranque ni para agregar equipos después.");
                String summaryText = summaryBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(summaryText, "toString(...)");
                summary.setText(summaryText);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) binding.portsContainer).removeAllViews();
                // One line per equipment row, not per unit, even when quantity is above 1.
                Iterator portsIterator = results.iterator();
                while (portsIterator.hasNext()) {
                    ResultadoEnlace resultadoEnlace = (ResultadoEnlace) portsIterator.next();
                    TextView textView = new TextView(activity);
                    textView.setTextSize(12.5f);
                    textView.setTextColor(Color.parseColor("#D5D5D8"));
                    textView.setPadding(0, 0, 0, 10);
                    PoeStandard standard = resultadoEnlace.poeMinimo;
                    // Shown when computeCoverage found no standard for this equipment.
                    String requirement = standard != null ? standard.label : "no alcanza ni 802.3bt Tipo 4";
                    PoeEquipment equipment = resultadoEnlace.equipo;
                    String distanceText = CalcPoeActivity.formatNumber(equipment.distanceM);
                    String cableLabel = equipment.cable.label;
                    String portWattsText = CalcPoeActivity.formatNumber(resultadoEnlace.watsEnPuerto);
                    StringBuilder line = MessageFormat.startBuilder("• ", equipment.name, " — ", distanceText, " m (");
                    StringConcat.appendAll(line, cableLabel, "): el puerto debe dar ", portWattsText, " W · pierde ");
                    line.append(CalcPoeActivity.formatNumber(resultadoEnlace.perdidaCableW));
                    line.append(" W en el cable · requiere ");
                    line.append(requirement);
                    textView.setText(line.toString());
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) binding.portsContainer).addView(textView);
                }
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) binding.warningsContainer).removeAllViews();
                Iterator warningIterator = warnings.iterator();
                while (warningIterator.hasNext()) {
                    String warning = (String) warningIterator.next();
                    TextView textView = new TextView(activity);
                    textView.setTextSize(12.5f);
                    // Warnings starting with "⛔" are red and the cable tips amber.
                    textView.setTextColor(Color.parseColor(StringsKt.startsWith(warning, "⛔", false) ? "#FF5252" : "#FFC107"));
                    textView.setPadding(0, 8, 0, 0);
                    textView.setText(warning);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) binding.warningsContainer).addView(textView);
                }
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView resultCard = (CardView) binding.resultCard;
                // The card is revealed only after every field has been filled, so
                // an early validation return never shows it.
                resultCard.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /** The when-mapping over PoeStandard by ordinal: 1 for AF, 2 for AT, 3 and 4 for 802.3bt. */
    static final class WhenMappings {
        /**
         * Indexed by PoeStandard.ordinal(), so the array needs one entry per enum constant in
         * declaration order. A fifth constant would make the lookup throw
         * ArrayIndexOutOfBoundsException.
         */
        static final int[] $EnumSwitchMapping$0 = {1, 2, 3, 4};
    }
}
