/*
 * One View.OnClickListener shared by many screens that dispatches on kind. A kind either runs a
 * one-line action (finish, dismiss, navigate, run a Function0) or a static calculator routine.
 * Each calculator reads the target activity's inputs through number or numberOr, rejects bad input
 * with a toast and an early return, computes, writes labels and drawing views, shows its result
 * card and usually posts a DispatchTask. The helpers keep no state: everything comes from the
 * activity's fields and the static tables here.
 */
package app.ui2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.example.obbevo.CalcAlarmConduitActivity;
import com.example.obbevo.CalcCaidaTensionActivity;
import com.example.obbevo.CalcConduitActivity;
import com.example.obbevo.CalcConsumoCfeActivity;
import com.example.obbevo.CalcFireCablingActivity;
import com.example.obbevo.CalcFibraActivity;
import com.example.obbevo.CalcNfpa72Activity;
import com.example.obbevo.CalcProteccionActivity;
import com.example.obbevo.CalcUtpCharolaActivity;
import com.example.obbevo.CalcUtpConduitActivity;
import com.example.obbevo.CharolaFillView;
import com.example.obbevo.ConduitFillView;
import com.example.obbevo.FiberDiagramView;
import com.example.obbevo.Nfpa72DrawingView;
import com.example.obbevo.R;
import com.example.obbevo.SecondFragment;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.messaging.DispatchTask;
import app.ui2.CableSpec;
import app.ui2.CableSpec2;
import app.ui2.CableTray;
import app.ui2.Cable;
import app.ui2.Conduit;
import app.ui2.Conduit2;
import app.ui2.DesgloseCosto;
import app.ui2.Evaluation;
import app.ui2.AnnunciatorModel;
import app.ui2.AnnunciatorResult;
import app.ui2.LoopResult;
import app.ui2.PanelModel;
import app.ui2.SlcResult;
import app.ui2.TarifaCfeInfo;
import app.ui2.TariffTable;
import app.ui3.ConduitPanelViews;
import app.ui3.FibraBinding;
import app.ui3.FireSystemViews;
import app.ui3.MainBinding;
import app.ui3.SettingsViews;
import common.MountType;

/**
 * Click listeners of the app merged into one class: kind picks the behaviour and target is the
 * screen (or dialog) it acts on. 4-13 are the calculators' "Calcular" buttons, the others close a
 * screen or dialog or move on.
 */
public final class ScreenClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    /**
     * target is only cast inside onClick, so a target of the wrong type for its kind throws
     * ClassCastException on the click, not here.
     */
    public ScreenClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind not listed below throws IllegalStateException at click time.
        switch (this.kind) {
            case 4:
                calcularAlarmConduit((CalcAlarmConduitActivity) this.target);
                return;
            case 5:
                calcularCaidaTension((CalcCaidaTensionActivity) this.target);
                return;
            case 6:
                calcularConduit((CalcConduitActivity) this.target);
                return;
            case 7:
                calcularCfe((CalcConsumoCfeActivity) this.target);
                return;
            case 8:
                calcularFibra((CalcFibraActivity) this.target);
                return;
            case 9:
                calcularFireCabling((CalcFireCablingActivity) this.target);
                return;
            case 10:
                calcularNfpa72((CalcNfpa72Activity) this.target);
                return;
            case 11:
                calcularProteccion((CalcProteccionActivity) this.target);
                return;
            case 12:
                calcularCharola((CalcUtpCharolaActivity) this.target);
                return;
            case 13:
                calcularUtpConduit((CalcUtpConduitActivity) this.target);
                return;
            case 19: // PdfPaginasAdapter: "add the new page" row confirmed
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            case 14: // DiagramasActivity back
            case 15: // DisputasAdminActivity back
            case 18: // PapeleraPdfActivity close
                ((Activity) this.target).finish();
                return;
            case 16: // LoginClickListener: "Cancelar" in the problem report dialog
                ((DialogInterface) this.target).dismiss();
                return;
            case 17: // OnboardingFragment "Saltar"
                NavHostFragment.findNavController((Fragment) this.target).navigate(R.id.action_OnboardingFragment_to_LoginFragment);
                return;
            case 22:
                publicar((SecondFragment) this.target);
                return;
            case 23: // SoporteFragment back
            case 24: // UserReportsFragment back
                NavHostFragment.findNavController((Fragment) this.target).popBackStack();
                return;
            default:
                throw new IllegalStateException("ScreenClickListener: unknown kind " + this.kind);
        }
    }

    // ── Shared helpers ─────────────────────────────────────────────────────────────────────────

    /** The number typed in a field ("," taken as decimal point), or null when empty or not a number. */
    static Double number(TextView field) {
        // A null getText is treated like an empty field. Spaces are trimmed first, so " 2,5 "
        // parses as 2.5.
        String text = field.getText() == null ? "" : field.getText().toString().trim().replace(',', '.');
        try {
            return text.isEmpty() ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The fallback covers both an empty field and text that fails to parse; for example, "abc"
     * with fallback 2 gives 2.0.
     */
    static double numberOr(TextView field, double fallback) {
        Double value = number(field);
        return value != null ? value : fallback;
    }

    /**
     * String.format uses the default locale, so the decimal separator in every result follows the
     * device setting.
     */
    static String fmt(String pattern, Object... args) {
        return String.format(pattern, args);
    }

    static void toast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Green up to 80 % of the limit, amber up to the limit, red above. */
    static int fillColor(double percent, double limit) {
        // Example with limit 40: the amber threshold is 32, so 32 % stays green, 35 % and exactly
        // 40 % are amber, and 41 % is red.
        return percent > limit ? Color.parseColor("#FF5252")
                : percent > limit * 0.8 ? Color.parseColor("#FFB300") : Color.parseColor("#00E676");
    }

    static double circleArea(double diameter) {
        // πd²/4 in the square of the input unit, so diameters in millimetres give mm².
        return Math.PI * diameter * diameter / 4.0;
    }

    // ── 9: fire-alarm panel cabling (SLC, NACs, annunciator bus) ────────────────────────────────

    /** Drop over a two-conductor run of the gauge: 2 × km × Ω/km × A (findWireGauge's rule). */
    static double dropVolts(CalcFireCablingActivity a, int gauge, double meters, double amps) {
        // awgOhmsPerKm must contain the gauge, or unboxing throws NullPointerException. Example:
        // 100 m of a 10 Ω/km gauge at 1.5 A gives 2 × 0.1 × 10 × 1.5 = 3 V.
        return 2 * (meters / 1000.0) * ((Number) ((Map) a.awgOhmsPerKm).get(gauge)).doubleValue() * amps;
    }

    /**
     * The SLC check: points against the panel (base and with expansion), loop resistance (class A
     * runs out and back) against maxSlcRes with the lightest gauge that fits, shielded cable
     * where the protocol notes forbid it, and one isolator per 25 devices.
     */
    static SlcResult slcResult(CalcFireCablingActivity a, PanelModel panel, int points, int isolators, double meters, boolean shielded) {
        // gauge 0 means no gauge fits. The loop tries 18, 16, 14 and 12 in that order and keeps
        // the first whose 2 × km × Ω/km is within maxSlcRes. Example: 500 m with maxSlcRes 50 and
        // a gauge of 21 Ω/km gives 2 × 0.5 × 21 = 21 Ω, so that gauge is taken.
        int gauge = 0;
        for (int g : new int[]{18, 16, 14, 12}) {
            if (2 * (meters / 1000.0) * ((Number) ((Map) a.awgOhmsPerKm).get(g)).doubleValue() <= panel.maxSlcRes) {
                gauge = g;
                break;
            }
        }
        String name = "Lazo " + panel.slcTerm;
        // The checks run in a fixed priority and return on the first hit: capacity, resistance,
        // expansion, shielding, isolators. Only capacity and resistance give a non-viable result;
        // the rest stay viable, with a message and a category.
        if (points > panel.maxSlcPoints) {
            return new SlcResult(points, gauge == 0 ? 12 : gauge, name, fmt("%d puntos exceden los %d del panel.", points, panel.maxSlcPoints), "Capacidad", false);
        }
        if (gauge == 0) {
            return new SlcResult(points, 12, name, fmt("Resistencia del lazo sobre %.0f Ω aun en 12 AWG.", panel.maxSlcRes), "Resistencia", false);
        }
        if (points > panel.maxPointsBase) {
            return new SlcResult(points, gauge, name, fmt("Más de %d puntos: requiere %s.", panel.maxPointsBase,
                    panel.expanderName.isEmpty() ? "un lazo adicional" : panel.expanderName), "Expansión", true);
        }
        if (shielded && panel.protocolNotes.contains("NO usar cable blindado")) {
            return new SlcResult(points, gauge, name, panel.protocolNotes, "Recomendación", true);
        }
        // Isolators needed are ceil(points / 25): 26 points need 2, so entering 1 isolator brings
        // up the note.
        if (isolators < (int) Math.ceil(points / 25.0)) {
            return new SlcResult(points, gauge, name, fmt("Agrega aisladores: 1 por cada 25 dispositivos (%d).", (int) Math.ceil(points / 25.0)), "Recomendación", true);
        }
        // An empty message and an empty category mean that no rule was broken.
        return new SlcResult(points, gauge, name, "", "", true);
    }

    /** One NAC on its source: over the output's limit, over 2 V of drop, or over 80 % of the limit. */
    static LoopResult nacResult(CalcFireCablingActivity a, String name, String source, double amps, double meters, double limit) {
        // The checks return on the first hit: over the output's limit is not viable, a drop over 2
        // V is not viable, and over 80 % is viable with a reserve note. Example: with a 3 A limit,
        // 2.5 A passes the limit but exceeds 2.4 A, so it is viable with the note.
        int gauge = a.findWireGauge(meters / 1000.0, amps);
        if (amps > limit) {
            return new LoopResult(name, source, false, amps, gauge, limit, fmt("Excede %.2f A del circuito.", limit), "Corriente");
        }
        double drop = dropVolts(a, gauge, meters, amps);
        if (drop > 2.0) {
            return new LoopResult(name, source, false, amps, gauge, limit, fmt("Caída de Tensión %.2f V (máx. 2 V).", drop), "Tensión");
        }
        if (amps > limit * 0.8) {
            return new LoopResult(name, source, true, amps, gauge, limit, fmt("Deja 20 %% de reserva (%.2f A de %.2f A).", amps, limit), "Recomendación");
        }
        return new LoopResult(name, source, true, amps, gauge, limit, 0x40);
    }

    /**
     * Order matters here. The SLC is checked first, then the NACs, which use up panel outputs and
     * current in row order, then the annunciators. The labels and the proposed design are built
     * last from what those steps found.
     */
    static void calcularFireCabling(CalcFireCablingActivity a) {
        FireSystemViews b = a.binding;
        PanelModel panel = null;
        // The last panel whose brand and model both match wins. With no match the method stops
        // before reading any other input.
        for (PanelModel p : (List<PanelModel>) a.panels) {
            if (p.brand.equals(b.spinnerBrand.getText().toString()) && p.name.equals(b.spinnerModel.getText().toString())) panel = p;
        }
        if (panel == null) {
            toast(a, "Elige la marca y el modelo del panel.");
            return;
        }
        // Views by role: inputH/J/G/I detectors, monitor, control and isolator modules; inputA the
        // SLC distance; rows K-R the NACs (type G0-N0, quantity S-Z, distance K-R); rows C-J the
        // control modules (model W-D0); T/F/E the annunciator model, quantity and distance.
        int points = (int) numberOr(b.inputH, 0) + (int) numberOr(b.inputJ, 0) + (int) numberOr(b.inputG, 0);
        // Class A doubles the distance given to slcResult, while the label further down still
        // shows the one-way slcMeters.
        boolean classA = b.spinnerSlcClass.getText().toString().equals("Clase A");
        double slcMeters = numberOr(b.inputA, 0);
        // Isolator modules are not counted in points; they only feed the isolator check.
        SlcResult slc = slcResult(a, panel, points, (int) numberOr(b.inputI, 0), slcMeters * (classA ? 2 : 1), b.switchQ0.isChecked());

        LinearLayout[] nacRows = {b.rowK, b.rowL, b.rowM, b.rowN, b.rowO, b.rowP, b.rowQ, b.rowR};
        AutoCompleteTextView[] nacTypes = {b.spinnerNacType1, b.spinnerNacType2, b.spinnerNacType3, b.spinnerNacType4,
                b.spinnerNacType5, b.spinnerNacType6, b.spinnerNacType7, b.spinnerNacType8};
        EditText[] nacQty = {b.inputS, b.inputT, b.inputU, b.inputV, b.inputW, b.inputX, b.inputY, b.inputZ};
        EditText[] nacDist = {b.inputK, b.inputL, b.inputM, b.inputN, b.inputO, b.inputP, b.inputQ, b.inputR};
        LinearLayout[] ctrlRows = {b.rowC, b.rowD, b.rowE, b.rowF, b.rowG, b.rowH, b.rowI, b.rowJ};
        List<AutoCompleteTextView> ctrlModels = a.ctrlNacModelSpinners();
        // Outputs in order: the panel's own NACs, then each control module (its rating, or the
        // panel's per-NAC limit for "Genérico"); a NAC with no output left, or past the panel's
        // total current, goes to the FCPS when there is one.
        List<Double> outputs = new ArrayList<>();
        // The panel's own outputs come first in the list, so they fill before any control
        // module's, and each output is used at most once.
        for (int i = 0; i < panel.maxNacOutputs; i++) outputs.add(panel.maxCurrentPerNac);
        for (int i = 0; i < 8; i++) {
            // ctrlModels is indexed by the same row number as ctrlRows, so it needs an entry for
            // every visible row among the eight.
            if (ctrlRows[i].getVisibility() != View.VISIBLE) continue;
            Object rating = panel.nacExtenderModules.get(ctrlModels.get(i).getText().toString());
            outputs.add(rating != null ? ((Number) rating).doubleValue() : panel.maxCurrentPerNac);
        }
        boolean fcps = b.switchP0.isChecked();
        ArrayList<LoopResult> loops = new ArrayList<>();
        ArrayList<LoopResult> proposed = new ArrayList<>();
        double panelAmps = 0, proposedPanelAmps = 0;
        int panelOutput = 0, proposedOutput = 0;
        StringBuilder nacText = new StringBuilder();
        // A visible row whose device type has no current entry stops the whole calculation before
        // any label is written, so the previous result stays on screen.
        for (int i = 0; i < 8; i++) {
            if (nacRows[i].getVisibility() != View.VISIBLE) continue;
            Object perDevice = ((Map) a.nacCurrents).get(nacTypes[i].getText().toString());
            if (perDevice == null) {
                toast(a, fmt("Elige el tipo de dispositivos del NAC %d.", i + 1));
                return;
            }
            int devices = (int) numberOr(nacQty[i], 0);
            double meters = numberOr(nacDist[i], 0);
            double amps = devices * ((Number) perDevice).doubleValue();
            String name = panel.nacTerm + " " + (i + 1);
            LoopResult nac;
            // A NAC stays on the panel only while an output is free and the running total stays
            // within totalNacCurrent. Example: with 6 A total, NACs of 4 A and 3 A put the first
            // on the panel, and the second would reach 7 A, so it goes to the FCPS or is marked
            // not viable. A later, smaller NAC can still fit.
            if (panelOutput < outputs.size() && panelAmps + amps <= panel.totalNacCurrent) {
                panelAmps += amps;
                nac = nacResult(a, name, "Panel", amps, meters, outputs.get(panelOutput++));
            } else if (fcps) {
                nac = nacResult(a, name, "FCPS", amps, meters, panel.maxCurrentPerNac);
            } else {
                // Without an FCPS the NAC is not viable, but its gauge is still worked out so that
                // its line can show one.
                nac = new LoopResult(name, "Panel", false, amps, a.findWireGauge(meters / 1000.0, amps), panel.maxCurrentPerNac, 0);
            }
            loops.add(nac);
            // Only a non-viable NAC prints its message here; a viable one with a reserve note
            // prints none.
            nacText.append(fmt("%s: %d disp. · %.2f A · %d AWG · %s%s\n", name, devices, amps, nac.caliber, nac.sourceType,
                    nac.isViable ? "" : " · " + nac.errorMessage));
            // The proposal splits the devices into as many circuits as keep each one under 80 % of
            // the per-NAC limit and within 2 V on 12 AWG or less.
            int parts = 1;
            // parts grows one at a time and never exceeds devices, so a single device is never
            // split. Example: 3.6 A of 3 or more devices with a 2 A per-NAC limit: 80 % is 1.6 A,
            // 2 parts give 1.8 A, 3 give 1.2 A, so parts is 3 if the drop also fits.
            while (parts < devices && (amps / parts > panel.maxCurrentPerNac * 0.8
                    || dropVolts(a, a.findWireGauge(meters / 1000.0, amps / parts), meters, amps / parts) > 2.0)) parts++;
            for (int k = 1; k <= parts; k++) {
                double partAmps = amps / parts;
                // The proposal keeps its own output and current counters, separate from the
                // entered design. It caps outputs at maxNacOutputs, so control-module outputs do
                // not count here. A part that does not fit is labelled FCPS whether or not the
                // switch is on.
                boolean onPanel = proposedOutput < panel.maxNacOutputs && proposedPanelAmps + partAmps <= panel.totalNacCurrent;
                if (onPanel) {
                    proposedOutput++;
                    proposedPanelAmps += partAmps;
                }
                // A part is named with a suffix such as ".2" only when its NAC was split. Every
                // part is checked against the per-NAC limit, not against an output's own rating.
                proposed.add(nacResult(a, parts == 1 ? name : name + "." + k, onPanel ? "Panel" : "FCPS", partAmps, meters, panel.maxCurrentPerNac));
            }
        }
        // panelAmps counts only NACs placed on the panel, not those sent to the FCPS or marked not
        // viable.
        nacText.append(fmt("Total en el panel: %.2f A de %.2f A", panelAmps, panel.totalNacCurrent));

        AnnunciatorResult ann = null;
        String annName = b.spinnerAnnModel.getText().toString();
        // If several models share the selected name, the last one wins. A quantity of zero or less
        // leaves ann null, which shows as no annunciators.
        for (AnnunciatorModel model : (List<AnnunciatorModel>) panel.annModels) {
            int quantity = (int) numberOr(b.inputF, 0);
            if (!model.name.equals(annName) || quantity <= 0) continue;
            double amps = quantity * model.current;
            double meters = numberOr(b.inputE, 0);
            int gauge = a.findWireGauge(meters / 1000.0, amps);
            double drop = dropVolts(a, gauge, meters, amps);
            // Viability depends only on the 2 V drop; the current is quantity × the model's
            // current, for example 3 × 0.2 = 0.6 A.
            ann = new AnnunciatorResult(model.name, drop <= 2.0, quantity, gauge, amps,
                    drop <= 2.0 ? "" : fmt("Caída de Tensión %.2f V: alimenta los anunciadores con fuente local.", drop));
        }

        // The SLC line shows the distance as typed, one way, even for class A.
        b.labelD0.setText(fmt("%s · %s\n%d puntos de %d (base %d) · %d AWG · %.0f m%s", slc.name, classA ? "Clase A" : "Clase B",
                points, panel.maxSlcPoints, panel.maxPointsBase, slc.caliber, slcMeters, slc.errorMessage.isEmpty() ? "" : "\n" + slc.errorMessage));
        b.labelA0.setText(nacText.toString());
        b.labelY0.setText(ann == null ? "Sin anunciadores." : fmt("%s ×%d · %.2f A · %d AWG%s", ann.name, ann.quantity, ann.current, ann.caliber,
                ann.isViable ? "" : "\n" + ann.errorMessage));
        // Alerts collect only non-viable items. Viable items with notes (expansion, shielding,
        // isolators, reserve) raise none, so the proposal card appears only for real failures.
        StringBuilder alerts = new StringBuilder();
        if (!slc.isViable) alerts.append("⚠ ").append(slc.errorMessage).append('\n');
        boolean usesFcps = false;
        for (LoopResult loop : loops) {
            if (!loop.isViable) alerts.append("⚠ ").append(loop.name).append(": ").append(loop.errorMessage).append('\n');
            // Only a NAC assigned to the FCPS sets this, which needs the FCPS switch to be on.
            usesFcps |= loop.sourceType.equals("FCPS");
        }
        if (ann != null && !ann.isViable) alerts.append("⚠ ").append(ann.errorMessage).append('\n');
        b.labelX0.setText(alerts.toString().trim());
        // The alert label is hidden when there are no alerts, so an earlier run's warnings do not
        // remain.
        b.labelX0.setVisibility(alerts.length() > 0 ? View.VISIBLE : View.GONE);
        b.labelC0.setText(panel.protocolNotes);
        String panelName = panel.brand + " " + panel.name;
        b.fireSystemPrimary.update(panelName, usesFcps, slc, ann, loops, false);
        b.cardPrimary.setVisibility(View.VISIBLE);

        // The proposed design: the NACs split and moved to the FCPS as needed, the SLC in
        // class B when class A's return run is too long.
        boolean proposedFcps = false;
        for (LoopResult loop : proposed) proposedFcps |= loop.sourceType.equals("FCPS");
        // Only a class A loop that failed on resistance is re-run with the one-way distance, as
        // class B. Any other result is reused as it is, and the identity check proposedSlc != slc
        // below detects the re-run.
        SlcResult proposedSlc = !slc.isViable && classA && slc.ruleBroken.equals("Resistencia")
                ? slcResult(a, panel, points, (int) numberOr(b.inputI, 0), slcMeters, b.switchQ0.isChecked()) : slc;
        // The proposal card is built only when an alert exists; otherwise it is hidden, so an
        // earlier proposal does not remain visible.
        if (alerts.length() > 0) {
            StringBuilder solution = new StringBuilder();
            if (proposedSlc != slc) solution.append("Cablea el lazo en Clase B.\n");
            // Example: 400 points on a 250-point panel gives ceil(1.6) = 2 panels or loops.
            if (slc.ruleBroken.equals("Capacidad")) solution.append(fmt("Divide los dispositivos en %d paneles o lazos.\n", (int) Math.ceil(points / (double) panel.maxSlcPoints)));
            // More proposed circuits than entered ones means at least one NAC was split.
            if (proposed.size() > loops.size()) solution.append(fmt("Reparte los dispositivos en %d circuitos NAC.\n", proposed.size()));
            if (proposedFcps) solution.append("Agrega una fuente FCPS sincronizada para los NAC que no caben en el panel.\n");
            if (ann != null && !ann.isViable) solution.append(ann.errorMessage);
            b.labelF0.setText(solution.toString().trim());
            b.fireSystemSecondary.update(panelName, proposedFcps, proposedSlc, ann, proposed, true);
            b.cardSecondary.setVisibility(View.VISIBLE);
        } else {
            b.cardSecondary.setVisibility(View.GONE);
        }
        // post queues the DispatchTask to run later on the main thread, after this click handler
        // has returned.
        b.rootScroll.post(new DispatchTask(a, 10));
    }

    // ── 4, 13: cables in a conduit (alarm and UTP) ──────────────────────────────────────────────

    /** UTP's conduits and cables in the alarm's shapes, so that one check serves both screens. */
    static void calcularUtpConduit(CalcUtpConduitActivity a) {
        // The lists are rebuilt on every click. Arguments map one to one: inner diameter, type and
        // size for the conduit; outer diameter, brand, category and shielding for the cable.
        List<Conduit2> conduits = new ArrayList<>();
        for (Conduit c : a.conduitSpecs) conduits.add(new Conduit2(c.innerDiameterMm, c.type, c.size));
        List<CableSpec> cables = new ArrayList<>();
        for (Cable c : a.cableSpecs) cables.add(new CableSpec(c.outerDiameterMm, c.brand, c.category, c.isShielded));
        conduitResult(a, a.binding, conduits, cables, "Elige tubería, medida, marca, categoría y la cantidad de cables.", 15);
    }

    static void calcularAlarmConduit(CalcAlarmConduitActivity a) {
        conduitResult(a, a.binding, a.conduitSpecs, a.cableSpecs, "Elige tubería, medida, marca, tipo de cable y la cantidad.", 7);
    }

    /**
     * Fills the result of a cable-in-conduit check: 40 % of the conduit's inner area for more
     * than two cables (NOM-001/NEC chapter 9, TIA-569), the number of cables that fit, the
     * recommended count leaving 25 % for growth, and a bigger size of the same type when the
     * requested cables don't fit. conduitSpecs of a type are in ascending order.
     */
    static void conduitResult(Activity activity, ConduitPanelViews b, List<Conduit2> conduitSpecs, List<CableSpec> cableSpecs,
                              String missing, int dispatchKind) {
        // The dropdowns are read as text, so a spec matches only when its strings are equal
        // exactly; when several specs match, the last one wins.
        String type = b.conduitDropdown4.getText().toString();
        String size = b.conduitDropdown3.getText().toString();
        String brand = b.conduitDropdown1.getText().toString();
        String category = b.conduitDropdown2.getText().toString();
        boolean shielded = b.enabledSwitch.isChecked();
        Double typed = number(b.lengthInput);
        Conduit2 conduit = null;
        for (Conduit2 c : conduitSpecs) {
            if (c.type.equals(type) && c.size.equals(size)) conduit = c;
        }
        CableSpec cable = null;
        for (CableSpec c : cableSpecs) {
            if (c.brand.equals(brand) && c.category.equals(category) && c.isShielded == shielded) cable = c;
        }
        // A missing or unmatched choice, an empty count, or a count below 1 shows the screen's own
        // message and stops before anything is drawn.
        if (conduit == null || cable == null || typed == null || typed < 1) {
            toast(activity, missing);
            return;
        }
        // intValue truncates, so 2.9 counts as 2 cables and gets the two-cable limit.
        int quantity = typed.intValue();
        // One cable may fill 53 % and two may fill 31 %; three or more fall back to 40 %.
        double limit = quantity == 1 ? 53.0 : quantity == 2 ? 31.0 : 40.0;
        double conduitArea = circleArea(conduit.innerDiameterMm);
        double cableArea = circleArea(cable.outerDiameterMm);
        // Example: a 20 mm conduit (314.2 mm²) with 6 mm cable (28.3 mm²) at 40 % takes
        // floor(125.7 / 28.3) = 4 cables, and 5 of them fill 45.0 %, which is over the limit.
        int maxCables = (int) Math.floor(conduitArea * limit / 100.0 / cableArea);
        double percent = quantity * cableArea / conduitArea * 100.0;
        ConduitFillView fill = b.conduitFillView;
        fill.fillPercent = percent;
        fill.fillColor = fillColor(percent, limit);
        fill.invalidate();
        b.valueLabel2.setText(fmt("Máximo %d cables (ocupación %.1f %% con %d)", maxCables, percent, quantity));
        // The recommendation is 75 % of the maximum, rounded down; for example, 4 fit and 3 are
        // recommended.
        b.valueLabel4.setText(fmt("Recomendado: %d cables (25 %% libre para crecimiento)", (int) Math.floor(maxCables * 0.75)));
        if (percent <= limit) {
            // rowContainer holds the over-fill warning, so a passing result hides it.
            b.rowContainer.setVisibility(View.GONE);
            b.valueLabel3.setText(fmt("La tubería es adecuada: %.1f %% de %.0f %% permitido.", percent, limit));
        } else {
            // The first size of the same type whose fill is within the limit is named. With the
            // specs ascending, that is the smallest size that works; the current size is never
            // named, since it already failed.
            String bigger = null;
            for (Conduit2 c : conduitSpecs) {
                if (c.type.equals(type) && quantity * cableArea / circleArea(c.innerDiameterMm) * 100.0 <= limit) {
                    bigger = c.size;
                    break;
                }
            }
            b.rowContainer.setVisibility(View.VISIBLE);
            b.valueLabel1.setText(fmt("Excedes la ocupación permitida (%.1f %% de %.0f %%).", percent, limit));
            b.valueLabel3.setText(bigger != null ? "Usa una tubería de " + bigger + " o divide los cables en dos tuberías."
                    : "Ninguna medida de este tipo alcanza: divide los cables en varias tuberías.");
        }
        b.cardPanel.setVisibility(View.VISIBLE);
        b.rootScroll.post(new DispatchTask(activity, dispatchKind));
    }

    // ── 12: UTP cables in a cable tray ──────────────────────────────────────────────────────────

    /** A tray takes cables up to 50 % of its width × side height (TIA-569). */
    static void calcularCharola(CalcUtpCharolaActivity a) {
        // Same flow as conduitResult, but with a rectangular area (width × side height) and one
        // fixed 50 % limit whatever the count.
        FibraBinding b = a.binding;
        String type = ((AutoCompleteTextView) b.spinnerCharolaType).getText().toString();
        String width = ((AutoCompleteTextView) b.spinnerCharolaSize).getText().toString();
        String brand = ((AutoCompleteTextView) b.spinnerCableBrand).getText().toString();
        String category = ((AutoCompleteTextView) b.spinnerCableCategory).getText().toString();
        boolean shielded = ((android.widget.CompoundButton) b.switchShielding).isChecked();
        Double quantity = number((TextView) b.etCableQuantity);
        CableTray tray = null;
        for (CableTray t : a.charolaTrays) {
            if (t.type.equals(type) && t.width.equals(width)) tray = t;
        }
        CableSpec2 cable = null;
        for (CableSpec2 c : a.cableSpecs) {
            if (c.brand.equals(brand) && c.category.equals(category) && c.isShielded == shielded) cable = c;
        }
        if (tray == null || cable == null || quantity == null || quantity < 1) {
            toast(a, "Elige charola, ancho, marca, categoría y la cantidad de cables.");
            return;
        }
        double cableArea = circleArea(cable.outerDiameterMm);
        double trayArea = tray.widthMm * tray.sideHeightMm;
        // Example: a 300 × 100 mm tray (30000 mm²) with 6 mm cable (28.3 mm²) takes floor(15000 /
        // 28.3) = 530 cables.
        int maxCables = (int) Math.floor(trayArea * 0.50 / cableArea);
        double percent = quantity * cableArea / trayArea * 100.0;
        CharolaFillView fill = (CharolaFillView) b.charolaFillView;
        fill.fillPercent = percent;
        fill.fillColor = fillColor(percent, 50.0);
        fill.invalidate();
        ((TextView) b.tvMaxCables).setText(fmt("Máximo %d cables (ocupación %.1f %% con %d)", maxCables, percent, quantity.intValue()));
        ((TextView) b.tvRecommendedCables).setText(fmt("Recomendado: %d cables (25 %% libre para crecimiento)", (int) Math.floor(maxCables * 0.75)));
        if (percent <= 50.0) {
            b.layoutAlert.setVisibility(View.GONE);
            ((TextView) b.tvRecommendation).setText(fmt("La charola es adecuada: %.1f %% de 50 %% permitido.", percent));
        } else {
            // The first width of the same type that passes is suggested, in charolaTrays order.
            String bigger = null;
            for (CableTray t : a.charolaTrays) {
                if (t.type.equals(type) && quantity * cableArea / (t.widthMm * t.sideHeightMm) * 100.0 <= 50.0) {
                    bigger = t.width;
                    break;
                }
            }
            b.layoutAlert.setVisibility(View.VISIBLE);
            ((TextView) b.tvAlertMessage).setText(fmt("Excedes el 50 %% de llenado de la charola (%.1f %%).", percent));
            ((TextView) b.tvRecommendation).setText(bigger != null ? "Usa una charola de " + bigger + " o divide el tendido."
                    : "Ningún ancho de este tipo alcanza: divide el tendido en varias charolas.");
        }
        b.cardResults.setVisibility(View.VISIBLE);
        b.innerView.post(new DispatchTask(a, 14));
    }

    // ── 6: power wires in a conduit ─────────────────────────────────────────────────────────────

    static void calcularConduit(CalcConduitActivity a) {
        // Two gauge-and-count lines are summed by area from wireAreas and divided by the figure
        // conduitFills holds for the chosen type and diameter.
        MainBinding b = a.binding;
        String type = (String) ((Spinner) b.spinnerTipoTuberia).getSelectedItem();
        String diameter = (String) ((Spinner) b.spinnerDiametroTuberia).getSelectedItem();
        String gauge1 = (String) ((Spinner) b.spinnerCalibreCable).getSelectedItem();
        String gauge2 = (String) ((Spinner) b.spinnerCalibreCable2).getSelectedItem();
        int count1 = (int) numberOr((TextView) b.etCantidadCables, 0);
        int count2 = (int) numberOr((TextView) b.etCantidadCables2, 0);
        // Only the total has to be positive, so one line may be zero. Its gauge is still looked up
        // in wireAreas, though, so each spinner's value must be a key there.
        if (count1 + count2 <= 0) {
            toast(a, "Ingresa la cantidad de cables.");
            return;
        }
        Map fillsOfType = (Map) ((Map) a.conduitFills).get(type);
        Map wireAreas = (Map) a.wireAreas;
        double wires = count1 * ((Number) wireAreas.get(gauge1)).doubleValue()
                + count2 * ((Number) wireAreas.get(gauge2)).doubleValue();
        int conductors = count1 + count2;
        // Chapter 9 table 1: one conductor 53 %, two 31 %, more 40 %.
        double limit = conductors == 1 ? 53.0 : conductors == 2 ? 31.0 : 40.0;
        // Example: two wires of 8.6 mm² against a figure of 78 give 17.2 / 78 = 22.1 %, which is
        // under the two-conductor 31 %.
        double percent = wires / ((Number) fillsOfType.get(diameter)).doubleValue() * 100.0;
        ConduitFillView fill = (ConduitFillView) b.conduitFillView;
        fill.fillPercent = percent;
        fill.fillColor = fillColor(percent, limit);
        fill.invalidate();
        ((TextView) b.tvResultadoOcupacion).setText(fmt("Ocupación: %.1f %% (%d conductores, máximo %.0f %%)", percent, conductors, limit));
        TextView status = (TextView) b.tvEstadoOcupacion;
        // The status colour uses the same thresholds as the fill drawing.
        status.setText(percent <= limit ? "CUMPLE" : "NO CUMPLE");
        status.setTextColor(fillColor(percent, limit));
        String recommendation;
        if (percent <= limit) {
            recommendation = fmt("La tubería de %s es adecuada; queda %.1f %% libre antes del límite.", diameter, limit - percent);
        } else {
            recommendation = "Ninguna medida hasta 2\" alcanza: divide los conductores en dos tuberías.";
            // The diameters are tried in list order and the first that passes wins; if none does,
            // the preset message stays.
            for (String d : a.diameters) {
                if (wires / ((Number) fillsOfType.get(d)).doubleValue() * 100.0 <= limit) {
                    recommendation = "Usa tubería de " + d + " (" + type + ").";
                    break;
                }
            }
        }
        ((TextView) b.tvRecomendacionConduit).setText(recommendation);
        b.resultCard.setVisibility(View.VISIBLE);
        b.scrollContainer.post(new DispatchTask(a, 8));
    }

    // ── 5: voltage drop ─────────────────────────────────────────────────────────────────────────

    static final int[] BREAKERS_FOR_GROUND = {15, 20, 60, 100, 200, 300, 400};
    /**
     * Parallel to BREAKERS_FOR_GROUND: index i gives the size for ratings up to
     * BREAKERS_FOR_GROUND[i].
     */
    static final String[] GROUND_SIZES = {"14", "12", "10", "8", "6", "4", "3"};

    /** Equipment ground size for a breaker (NOM-001 table 250-122, copper). */
    static String groundFor(double amps) {
        // Example: 45 A is above 20 and at most 60, so it gets 10; anything above 400 gets 2.
        for (int i = 0; i < BREAKERS_FOR_GROUND.length; i++) {
            if (amps <= BREAKERS_FOR_GROUND[i]) return GROUND_SIZES[i];
        }
        return "2";
    }

    /**
     * Sizes a conductor through the activity's computeVoltageDrop, either for the chosen size or
     * by trying sizes in spinner order. It then fills every result view and draws the gauge.
     */
    static void calcularCaidaTension(CalcCaidaTensionActivity a) {
        Double voltage = number(a.voltageInput);
        Double current = number(a.currentInput);
        Double length = number(a.lengthInput);
        // The three main inputs must be positive. The others have defaults: 30 °C ambient, 3
        // grouped conductors for three-phase or 2 otherwise, and power factor 1.
        if (voltage == null || current == null || length == null || voltage <= 0 || current <= 0 || length <= 0) {
            toast(a, "Ingresa tensión, corriente y longitud.");
            return;
        }
        boolean threePhase = a.triButton.isSelected();
        boolean copper = !a.aluminumButton.isSelected();
        boolean continuous = a.continuousLoadSwitch.isChecked();
        // Continuous loads are sized at 125 %, so 16 A continuous requires 20 A.
        double required = continuous ? current * 1.25 : current;
        // Spinner positions map to 60, 75 and 90; position -1, meaning nothing selected, is
        // clamped to 0.
        int insulation = new int[]{60, 75, 90}[Math.max(0, a.insulationSpinner.getSelectedItemPosition())];
        int conduitIdx = Math.max(0, a.conduitSpinner.getSelectedItemPosition());
        double ambient = numberOr(a.ambientTempInput, 30.0);
        int grouped = (int) numberOr(a.groupedConductorsInput, threePhase ? 3 : 2);
        double limit = a.limitPercents[Math.max(0, a.limitSpinner.getSelectedItemPosition())];
        double cosPhi = numberOr(a.powerFactorInput, 1.0);
        int position = a.conductorSpinner.getSelectedItemPosition();
        Evaluation result = null;
        // Position 0 asks for a suggestion. Sizes from position 1 are evaluated in turn and the
        // loop stops at the first that passes; if none passes, result holds the last size tried. A
        // spinner with only position 0 leaves result null, and nothing is shown.
        if (position <= 0) {
            // Suggest: the smallest size that passes both checks (or the biggest one offered).
            for (int i = 1; i < a.conductorSpinner.getCount(); i++) {
                // The unit suffix is removed from the spinner text before it goes to
                // computeVoltageDrop.
                String size = a.conductorSpinner.getItemAtPosition(i).toString().replace(" AWG/kcmil", "");
                result = a.computeVoltageDrop(size, copper, threePhase, conduitIdx, insulation, ambient, current, required,
                        grouped, length, voltage, limit, cosPhi);
                if (result.cumple) break;
            }
        } else {
            String size = a.conductorSpinner.getSelectedItem().toString().replace(" AWG/kcmil", "");
            result = a.computeVoltageDrop(size, copper, threePhase, conduitIdx, insulation, ambient, current, required,
                    grouped, length, voltage, limit, cosPhi);
        }
        if (result == null) {
            return;
        }
        // Amber marks a failing result whose drop percentage is still within the limit.
        String color = result.cumple ? "#00E676" : result.porcentajeCt > limit ? "#FF5252" : "#FFB300";
        a.percentageText.setText(fmt("%.2f %%", result.porcentajeCt));
        // cumpleCt is checked first, so a result that fails both checks shows the voltage-drop
        // reason.
        a.statusText.setText(result.cumple ? "CUMPLE" : !result.cumpleCt ? "NO CUMPLE: caída de tensión" : "NO CUMPLE: ampacidad");
        a.statusText.setTextColor(Color.parseColor(color));
        a.conductorResultText.setText(result.calibre + " AWG/kcmil " + (copper ? "cobre" : "aluminio"));
        a.voltageDropText.setText(fmt("%.2f V", result.voltsCaida));
        a.ampacityResultText.setText(fmt("%d A (requerida %.1f A)", result.ampacidadFinal, required));
        a.neutralText.setText(threePhase ? "Neutro: " + result.calibre + " AWG (si la carga lo requiere)" : "Neutro: " + result.calibre + " AWG/kcmil");
        // The ground follows the protection: the smallest standard breaker that carries the required current.
        int protection = (int) Math.ceil(required);
        // Takes the first rating in breakerRatings at or above the required current; if there is
        // none, it keeps required rounded up. Example: 22.5 A with ratings 15, 20, 25 gives 25 A,
        // and therefore a 10 AWG ground.
        for (int rating : a.breakerRatings) {
            if (rating >= required) { protection = rating; break; }
        }
        a.groundText.setText("Tierra física: " + groundFor(protection) + " AWG (tabla 250-122, protección " + protection + " A)");
        a.noteText.setText(fmt("Límite %.0f %%. %s", limit, result.cumpleCt
                ? "La caída está dentro del límite."
                : "Aumenta el calibre o reduce la longitud para bajar la caída."));
        a.sourceVoltageText.setText(fmt("%.1f V", voltage));
        // Load voltage is the source voltage minus the drop; for example, 127 V − 3.2 V = 123.8 V.
        a.loadVoltageText.setText(fmt("%.1f V", voltage - result.voltsCaida));
        a.circuitLabel.setText(fmt("%.0f m · %.1f A · %s", length, current, threePhase ? "trifásico" : "monofásico"));
        a.circuitLine.setBackgroundColor(Color.parseColor(color));
        a.gaugeLabel.setText(fmt("%.2f %% de %.0f %%", result.porcentajeCt, limit));
        a.drawVoltageGauge(result.porcentajeCt, limit, color);
        a.resultLayout.setVisibility(View.VISIBLE);
    }

    // ── 7: CFE bill ─────────────────────────────────────────────────────────────────────────────

    static void calcularCfe(CalcConsumoCfeActivity a) {
        // Estimates a monthly bill. The load's added energy plus the typed base consumption is
        // priced by buildDesglose in three blocks, then a fixed charge and 16 % VAT are added, and
        // a warning opens past the tariff's DAC threshold. When the horsepower layout is visible,
        // the load comes from computeCargaHpWatts and the watts field is ignored.
        Double loadWatts = a.layoutCargaHp.getVisibility() == View.VISIBLE ? a.computeCargaHpWatts() : number(a.etCargaWatts);
        double hours = numberOr(a.etHorasDia, 0);
        if (loadWatts == null || loadWatts <= 0 || hours <= 0) {
            toast(a, "Ingresa la carga y las horas de uso al día.");
            return;
        }
        double baseKwh = numberOr(a.etConsumoBaseKwh, 0);
        // A bimonthly base figure is halved to a monthly one; for example, 300 kWh per two months
        // becomes 150.
        if (a.btnConsumoBaseBimestral.isSelected()) {
            baseKwh /= 2.0;
        }
        // Hours are capped at 24 and a month counts as 30 days: 1000 W for 5 h a day adds 1000 × 5
        // × 30 / 1000 = 150 kWh.
        double addedKwh = loadWatts * Math.min(hours, 24.0) * 30.0 / 1000.0;
        double monthKwh = baseKwh + addedKwh;
        DesgloseCosto desglose = CalcConsumoCfeActivity.buildDesglose(monthKwh,
                numberOr(a.etPrecioBasico, 0), numberOr(a.etBasicoHastaKwh, 0),
                numberOr(a.etPrecioIntermedio, 0), numberOr(a.etIntermedioHastaKwh, 0),
                numberOr(a.etPrecioExcedente, 0));
        double fixed = numberOr(a.etCargoFijo, 0);
        double subtotal = desglose.totalEnergia + fixed;
        // VAT applies to energy plus the fixed charge: a $500 subtotal gives $80 of VAT and $580
        // in total.
        double iva = subtotal * 0.16;
        a.tvAgregaCfe.setText(fmt("Tu carga agrega %.0f kWh al mes (%.0f kWh en total)", addedKwh, monthKwh));
        a.tvDesgloseCfe.setText(desglose.texto + fmt("\nCargo fijo: $%.2f\nIVA 16 %%: $%.2f", fixed, iva));
        a.tvTotalCfe.setText(fmt("$%.2f al mes", subtotal + iva));
        // The tariff is taken from the static table by spinner position, then replaced by the
        // entry with the same id in tarifasByKey when one exists, so loaded values win over the
        // table.
        TarifaCfeInfo tarifa = (TarifaCfeInfo) TariffTable.tariffs.get(Math.max(0, a.spinnerTarifaCfe.getSelectedItemPosition()));
        TarifaCfeInfo loaded = a.tarifasByKey.get(tarifa.id);
        if (loaded != null) {
            tarifa = loaded;
        }
        // A dacKwhMes of 0 or less turns the warning off for that tariff. The estimate prices the
        // whole month at the DAC rate plus its fixed charge, before VAT.
        if (tarifa.dacKwhMes > 0 && monthKwh > tarifa.dacKwhMes) {
            double dac = monthKwh * numberOr(a.etDacPrecioKwh, 0) + numberOr(a.etDacCargoFijo, 0);
            a.tvAlertaDac.setText(fmt("Superas el límite de %d kWh/mes de la %s: si tu promedio anual lo rebasa pasarías a tarifa DAC, unos $%.2f al mes más IVA.",
                    tarifa.dacKwhMes, tarifa.nombre, dac));
            a.cardAlertaDac.setVisibility(View.VISIBLE);
        } else {
            a.cardAlertaDac.setVisibility(View.GONE);
        }
        a.layoutResultadoCfe.setVisibility(View.VISIBLE);
        a.layoutResultadoCfe.post(new DispatchTask(a, 9));
    }

    // ── 8: fibre link ───────────────────────────────────────────────────────────────────────────

    /** Multimode reach in metres per speed (1, 10, 40, 100 Gbps) on OM3 and OM4. */
    static final int[] OM3_REACH = {1000, 300, 100, 70};
    /**
     * Indexed by the speed spinner position, as are the three string tables that follow; all of
     * them share that order.
     */
    static final int[] OM4_REACH = {1000, 400, 150, 100};
    static final String[] MM_TRANSCEIVER = {"1000BASE-SX (SFP, 850 nm)", "10GBASE-SR (SFP+, 850 nm)", "40GBASE-SR4 (QSFP+, MPO-12)", "100GBASE-SR4 (QSFP28, MPO-12)"};
    static final String[] SM_TRANSCEIVER = {"1000BASE-LX (SFP, 1310 nm)", "10GBASE-LR (SFP+, 1310 nm)", "40GBASE-LR4 (QSFP+, 1310 nm)", "100GBASE-LR4 (QSFP28, 1310 nm)"};
    static final String[] STANDARD = {"IEEE 802.3z", "IEEE 802.3ae", "IEEE 802.3ba", "IEEE 802.3bm / 802.3ba"};
    /**
     * Indexed by the environment spinner position.
     */
    static final String[] JACKET = {"LSZH / OFNR para interior", "Autosoportada ADSS o figura 8 con protección UV",
            "Doble cubierta de PE, armada y con gel bloqueador de agua", "Armada con cubierta LSZH resistente a aceites y aplastamiento"};

    /**
     * Picks the fibre type from distance and speed: OM3 within OM3's reach, OM4 within OM4's
     * reach, single-mode beyond. It then computes a loss budget and fills the text views and
     * diagram.
     */
    static void calcularFibra(CalcFibraActivity a) {
        FibraBinding b = a.binding;
        Double distance = number((TextView) b.etDistancia);
        if (distance == null || distance <= 0) {
            toast(a, "Ingresa la distancia del enlace en metros.");
            return;
        }
        // When left empty, connectors default to 2 and splices to 0.
        int connectors = (int) numberOr((TextView) b.etConectores, 2);
        int splices = (int) numberOr((TextView) b.etEmpalmes, 0);
        // Both positions index four-entry tables, so they must stay between 0 and 3.
        int speed = Math.max(0, ((Spinner) b.spinnerVelocidad).getSelectedItemPosition());
        int environment = Math.max(0, ((Spinner) b.spinnerEntorno).getSelectedItemPosition());
        String type;
        String color;
        int gradient;
        double dbPerKm;
        // Example at position 1: 250 m fits OM3 (300), 350 m needs OM4 (400), and 500 m goes
        // single-mode.
        boolean singleMode = distance > OM4_REACH[speed];
        if (!singleMode && distance <= OM3_REACH[speed]) {
            type = "Multimodo OM3 (50/125 µm)";
            color = "Aqua";
            gradient = Color.parseColor("#00E5FF");
            dbPerKm = 3.0;
        } else if (!singleMode) {
            type = "Multimodo OM4 (50/125 µm)";
            color = "Aqua / violeta";
            gradient = Color.parseColor("#B388FF");
            dbPerKm = 3.0;
        } else {
            type = "Monomodo OS2 (9/125 µm)";
            color = "Amarillo";
            gradient = Color.parseColor("#FFEA00");
            // Single-mode loses 1.0 dB/km in environment 0 and 0.4 dB/km in every other
            // environment; multimode is 3.0 dB/km everywhere.
            dbPerKm = environment == 0 ? 1.0 : 0.4;
        }
        // Example: 2000 m single-mode in environment 1, with 2 connectors and 1 splice: 2 × 0.4 +
        // 2 × 0.75 + 0.3 = 2.6 dB.
        double loss = distance / 1000.0 * dbPerKm + connectors * 0.75 + splices * 0.3;
        ((TextView) b.tvResultadoTipo).setText(type);
        ((TextView) b.tvResultadoColor).setText("Color de cubierta: " + color);
        ((TextView) b.tvResultadoConector).setText(speed >= 2 && !singleMode ? "MPO-12 (8 fibras activas)" : singleMode ? "LC/UPC dúplex" : "LC dúplex");
        ((TextView) b.tvResultadoCubierta).setText(JACKET[environment]);
        ((TextView) b.tvResultadoPerdida).setText(fmt("%.2f dB (%.2f dB/km, %d conectores × 0.75, %d empalmes × 0.3)", loss, dbPerKm, connectors, splices));
        String transceiver = singleMode ? SM_TRANSCEIVER[speed] : MM_TRANSCEIVER[speed];
        // Beyond 10 km the single-mode transceiver text gains a note about longer-reach optics.
        if (singleMode && distance > 10000) {
            transceiver += " — a más de 10 km usa óptica ER/ZR";
        }
        ((TextView) b.tvResultadoTransceptor).setText(transceiver);
        ((TextView) b.tvEstandar).setText(STANDARD[speed] + " · ANSI/TIA-568.3-D");
        FiberDiagramView diagram = (FiberDiagramView) b.fiberDiagram;
        // The diagram gets a short type code derived from the same branch as the type text.
        diagram.fiberType = singleMode ? "OS2" : type.contains("OM3") ? "OM3" : "OM4";
        diagram.gradientColor = gradient;
        diagram.lineColor = gradient;
        diagram.visible = true;
        diagram.invalidate();
        b.cardResultados.setVisibility(View.VISIBLE);
    }

    // ── 10: NFPA 72 detectors ───────────────────────────────────────────────────────────────────

    /** Heat detector spacing factors by ceiling height (NFPA 72 table 17.6.3.5.1), 3.05 m steps. */
    static final double[] HEAT_HEIGHT_FACTOR = {1.0, 0.91, 0.84, 0.77, 0.71, 0.64, 0.58, 0.52, 0.46, 0.40, 0.34};

    /**
     * Lays out detectors as a rectangular grid. The spacing comes from detector type and ceiling
     * height, and beams may reduce it or replace it. The grid is then ceil(width / spacing) rows
     * by ceil(length / spacing or beam spacing) columns.
     */
    static void calcularNfpa72(CalcNfpa72Activity a) {
        FibraBinding b = a.binding;
        Double length = number((TextView) b.etLargo);
        Double width = number((TextView) b.etAncho);
        Double height = number((TextView) b.etAlturaPlafon);
        if (length == null || width == null || height == null || length <= 0 || width <= 0 || height <= 0) {
            toast(a, "Ingresa largo, ancho y altura del plafón.");
            return;
        }
        // Any type not starting with Térmico counts as smoke, an empty selection included.
        boolean smoke = !((AutoCompleteTextView) b.spinnerSensorType).getText().toString().startsWith("Térmico");
        StringBuilder notes = new StringBuilder();
        double spacing;
        if (smoke) {
            spacing = 9.1;
            notes.append("Humo: separación nominal 9.1 m (30 ft), radio de cobertura 0.7 S = 6.4 m.");
        } else {
            // Each full or partial 0.61 m above 3.05 m moves one step down the factor table,
            // capped at the last entry. Example: 4.0 m gives ceil(0.95 / 0.61) = 2, so the factor
            // is 0.84 and the spacing 15.2 × 0.84 = 12.8 m.
            int step = (int) Math.max(0, Math.ceil((height - 3.05) / 0.61));
            double factor = height <= 3.05 ? 1.0 : HEAT_HEIGHT_FACTOR[Math.min(step, HEAT_HEIGHT_FACTOR.length - 1)];
            spacing = 15.2 * factor;
            notes.append(fmt("Térmico: separación listada 15.2 m (50 ft) × %.2f por la altura = %.1f m.", factor, spacing));
            if (height > 9.1) notes.append(" Más de 9.1 m de altura: valora detección de haz o aspiración.");
        }
        MountType mount = MountType.FREE;
        double beamSpacing = 0;
        if (((android.widget.CompoundButton) b.switchTrabes).isChecked()) {
            double depth = numberOr((TextView) b.etPeralteTrabe, 0);
            beamSpacing = numberOr((TextView) b.etDistanciaTrabes, 0);
            // Beams shallower than 10 % of the height, or with no spacing entered, are ignored,
            // and the result is as if the switch were off.
            if (depth < 0.1 * height || beamSpacing <= 0) {
                notes.append("\nTrabes menores al 10 % de la altura: se trata como plafón liso.");
                beamSpacing = 0;
            } else if (beamSpacing >= 0.4 * height) {
                mount = MountType.BETWEEN_BEAMS;
                notes.append("\nTrabes ≥ 10 % de la altura y separadas ≥ 40 % de ella: un detector en cada bolsa entre trabes.");
            } else {
                mount = MountType.ON_BEAM;
                spacing = spacing * 2.0 / 3.0;
                notes.append(fmt("\nTrabes cercanas: detectores en la parte baja de las trabes, separación perpendicular reducida a 2/3 (%.1f m).", spacing));
            }
        }
        int columns;
        // Example: a 20 × 12 m smoke area gives ceil(12 / 9.1) = 2 rows and ceil(20 / 9.1) = 3
        // columns, 6 detectors.
        int rows = (int) Math.ceil(width / spacing);
        if (mount == MountType.BETWEEN_BEAMS) {
            columns = (int) Math.ceil(length / beamSpacing);
        } else {
            columns = (int) Math.ceil(length / spacing);
        }
        int count = rows * columns;
        ((TextView) b.tvCantidadDetectores).setText(fmt("%d detectores", count));
        ((TextView) b.tvDiagnostico).setText(fmt("%d filas × %d columnas en %.1f × %.1f m (%s, separación %.1f m)",
                rows, columns, length, width, smoke ? "humo" : "térmico", spacing));
        notes.append("\nNingún punto del plafón a más de 0.7 S de un detector; a no más de S/2 de los muros.");
        ((TextView) b.tvNotasTecnicas).setText(notes.toString());
        Nfpa72DrawingView drawing = (Nfpa72DrawingView) b.drawingViewNfpa;
        drawing.gridWidth = length.floatValue();
        drawing.gridHeight = width.floatValue();
        drawing.rows = rows;
        drawing.columns = columns;
        // The drawing gets the beam spacing, which is 0 unless the beams counted, not the detector
        // spacing.
        drawing.spacing = (float) beamSpacing;
        drawing.mountType = mount;
        drawing.invalidate();
        b.innerView.setVisibility(View.VISIBLE);
        b.outerView.post(new DispatchTask(a, 12));
    }

    // ── 11: breaker sizing ──────────────────────────────────────────────────────────────────────

    static final int[] BREAKERS = {15, 20, 30, 40, 50, 60, 70, 80, 90, 100, 125};
    /** Copper THHN/THWN at 75 °C for each breaker (NOM-001 310-15(b)(16), 240-4(d)). */
    static final String[] CABLE_FOR_BREAKER = {"14", "12", "10", "8", "8", "6", "4", "4", "3", "3", "1"};
    /** THHN area in mm² by gauge, for the 40 % EMT fill. */
    static final String[] GAUGES = {"14", "12", "10", "8", "6", "4", "3", "1"};
    /**
     * Parallel to GAUGES, index for index.
     */
    static final double[] GAUGE_AREA = {6.26, 8.58, 13.6, 23.6, 32.7, 53.2, 62.8, 97.3};
    static final String[] EMT = {"1/2\"", "3/4\"", "1\"", "1 1/4\"", "1 1/2\"", "2\""};
    /**
     * Parallel to EMT: the wire area in mm² that each size allows, in the same unit as GAUGE_AREA.
     */
    static final double[] EMT_40 = {78, 137, 222, 387, 526, 866};

    /**
     * An unknown gauge falls back to the last and largest area, 97.3 mm², so the conduit is sized
     * larger rather than smaller.
     */
    static double gaugeArea(String gauge) {
        for (int i = 0; i < GAUGES.length; i++) if (GAUGES[i].equals(gauge)) return GAUGE_AREA[i];
        return GAUGE_AREA[GAUGE_AREA.length - 1];
    }

    /**
     * Adds one dot, 20 dp square with 4 dp side margins and a grey outline of one dp in pixels, to
     * circles, and one white label to legend. Calls add to both containers in the same order, so
     * dot i and label i describe the same wire.
     */
    static void addWire(CalcProteccionActivity a, LinearLayout circles, LinearLayout legend, String color, String label) {
        float density = a.getResources().getDisplayMetrics().density;
        View dot = new View(a);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(color));
        shape.setStroke((int) density, Color.GRAY);
        dot.setBackground(shape);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density));
        params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
        circles.addView(dot, params);
        TextView text = new TextView(a);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        legend.addView(text);
    }

    /**
     * Sizes a breaker from load watts. The current comes from watts, voltage and power factor,
     * with √3 for three-phase, and continuous loads take 125 %. The first rating at or above that
     * current is chosen, and the cable, ground, EMT size and colour legend all follow from it.
     */
    static void calcularProteccion(CalcProteccionActivity a) {
        SettingsViews b = a.binding;
        Double watts = number((TextView) b.firstInput);
        if (watts == null || watts <= 0) {
            toast(a, "Ingresa la carga en watts.");
            return;
        }
        double pf = numberOr((TextView) b.secondInput, 1.0);
        // An out-of-range power factor is reset to 1 instead of being rejected.
        if (pf <= 0 || pf > 1) pf = 1.0;
        int voltageIdx = Math.max(0, ((Spinner) b.spinnerTension).getSelectedItemPosition());
        // Positions 0-3 give 110, 127, 220 and 220 V. Positions 0 and 1 are single-phase and
        // always have a neutral, position 2 is two-phase with a neutral only when switched on, and
        // position 3 is three-phase.
        double volts = new double[]{110, 127, 220, 220}[voltageIdx];
        boolean three = voltageIdx == 3;
        String use = String.valueOf(((Spinner) b.spinnerUsoCircuito).getSelectedItem());
        boolean continuous = ((android.widget.CompoundButton) b.tabStrip).isChecked();
        boolean neutral = voltageIdx < 2 || ((android.widget.CompoundButton) b.pager).isChecked();
        // Example: 3000 W at 127 V with pf 0.9 gives 3000 / (127 × 0.9) = 26.25 A. A continuous
        // load makes it 32.81 A, which selects 40 A.
        double current = watts / ((three ? Math.sqrt(3) : 1.0) * volts * pf);
        double design = continuous ? current * 1.25 : current;
        int index = -1;
        for (int i = 0; i < BREAKERS.length; i++) {
            if (BREAKERS[i] >= design) {
                index = i;
                break;
            }
        }
        ((TextView) b.actionJ).setText(fmt("I = %.0f W / (%s%.0f V × %.2f) = %.2f A%s", watts, three ? "√3 × " : "", volts, pf, current,
                continuous ? fmt("; × 1.25 carga continua = %.2f A", design) : ""));
        // No rating reaches a design current above 125 A, so the result section is hidden and only
        // the warning shows.
        if (index < 0) {
            b.actionK.setVisibility(View.VISIBLE);
            ((TextView) b.actionK).setText(fmt("%.1f A excede el rango de esta calculadora (125 A): requiere un alimentador calculado por un especialista.", design));
            b.sectionC.setVisibility(View.GONE);
            return;
        }
        b.actionK.setVisibility(View.GONE);
        int breaker = BREAKERS[index];
        String cable = CABLE_FOR_BREAKER[index];
        String ground = groundFor(breaker);
        int phases = voltageIdx < 2 ? 1 : voltageIdx == 2 ? 2 : 3;
        int poles = phases;
        ((TextView) b.actionN).setText(fmt("%d A, %d polo%s", breaker, poles, poles > 1 ? "s" : ""));
        ((TextView) b.captionF).setText(cable + " AWG THHN/THWN-2 cobre");
        ((TextView) b.captionG).setText(neutral ? cable + " AWG (blanco)" : "Sin neutro");
        ((TextView) b.captionH).setText(ground + " AWG desnudo o verde");
        // Each phase and the neutral count at the cable's area, plus one ground. Example: 40 A
        // single-phase uses 8 AWG phase and neutral with a 10 AWG ground: 23.6 × 2 + 13.6 = 60.8
        // mm², which fits 1/2" (78).
        double area = phases * gaugeArea(cable) + (neutral ? gaugeArea(cable) : 0) + gaugeArea(ground);
        // Starts from the largest size, so a bundle beyond every entry still gets 2".
        String conduit = EMT[EMT.length - 1];
        for (int i = 0; i < EMT.length; i++) {
            if (area <= EMT_40[i]) {
                conduit = EMT[i];
                break;
            }
        }
        ((TextView) b.actionM).setText(conduit + " (EMT, 40 % de llenado)");
        // A use that is in both sets gets only the wet-area note, because specialUses is checked
        // first.
        if (a.specialUses.contains(use)) {
            b.actionL.setVisibility(View.VISIBLE);
            ((TextView) b.actionL).setText("Uso en zona húmeda: requiere protección GFCI (falla a tierra) en los contactos.");
        } else if (a.bedroomUses.contains(use)) {
            b.actionL.setVisibility(View.VISIBLE);
            ((TextView) b.actionL).setText("Dormitorio: se recomienda interruptor AFCI (falla por arco).");
        } else {
            b.actionL.setVisibility(View.GONE);
        }
        LinearLayout circles = b.detailSection;
        LinearLayout legend = b.optionSection;
        // Both containers are cleared first, so repeated clicks do not stack dots.
        circles.removeAllViews();
        legend.removeAllViews();
        String[] phaseColors = {"#212121", "#D32F2F", "#1976D2"};
        for (int i = 0; i < phases; i++) {
            addWire(a, circles, legend, phaseColors[i], "Fase " + (char) ('A' + i) + ": " + (i == 0 ? "negro" : i == 1 ? "rojo" : "azul"));
        }
        if (neutral) addWire(a, circles, legend, "#FAFAFA", "Neutro: blanco");
        addWire(a, circles, legend, "#2E7D32", "Tierra: verde o desnudo");
        b.sectionC.setVisibility(View.VISIBLE);
        b.headerView.post(new DispatchTask(a, 13));
    }

    // ── 22: legacy publish form ─────────────────────────────────────────────────────────────────

    static void publicar(SecondFragment fragment) {
        // Only checks that the title is not blank, marking the field otherwise, and confirms with
        // a toast; nothing is stored here.
        EditText title = fragment.requireView().findViewById(R.id.etTitulo);
        if (title.getText().toString().trim().isEmpty()) {
            title.setError("Escribe un título");
            return;
        }
        Toast.makeText(fragment.requireContext(), "Publicación lista: " + title.getText().toString().trim(), Toast.LENGTH_SHORT).show();
    }
}
