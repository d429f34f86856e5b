/*
 * Handles a click on one CircuitLoad held in the activity's circuitos list, with two behaviours
 * chosen by kind. Kind 0 asks the activity for free start positions, ignoring the circuit's own
 * slots, and builds a label for each. It then shows a picker whose choice goes to
 * ApplyWallsClickListener together with the same start list. Any other kind removes the circuit
 * and refreshes the activity's UI.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import com.example.obbevo.CalcBalanceCargasActivity;
import kotlin.ranges.IntRange;
import java.util.ArrayList;
import a1.Lerp;
import app.dispatch2.ApplyWallsClickListener;

public final class CircuitMoveClickListener implements View.OnClickListener
{
    /**
     * 0 means move; every other value means delete.
     */
    public final int kind;
    public final CalcBalanceCargasActivity activity;
    public final CircuitLoad circuit;

    public CircuitMoveClickListener(CalcBalanceCargasActivity calcBalanceCargasActivity, CircuitLoad circuitLoad, int i)
    {
        this.kind = i;
        this.activity = calcBalanceCargasActivity;
        this.circuit = circuitLoad;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        String label;
        int i = this.kind;
        CircuitLoad circuito = this.circuit;
        CalcBalanceCargasActivity activity = this.activity;
        switch (i)
        {
            case 0:
                int i2 = CalcBalanceCargasActivity.VALOR_POR_DEFECTO;
                final int slots = circuito.poles;
                ArrayList others = activity.circuitos;
                // The circuit is excluded by identity, so the slots it now occupies count as free
                // when looking for a new position.
                ArrayList remaining = new ArrayList();
                for (Object obj : others)
                {
                    if ((CircuitLoad) obj != circuito)
                    {
                        remaining.add(obj);
                    }
                }
                final ArrayList starts = activity.posicionesInicioLibres(slots, remaining);
                // With no position left, the toast says no other free space is available for this
                // circuit, and nothing else happens.
                if (starts.isEmpty())
                {
                    Toast.makeText(activity, "No hay otro espacio libre disponible para este circuito", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList labels = new ArrayList(qb.j.q0(starts, 10));
                for (Object obj : starts)
                {
                    int start = ((Number) obj).intValue();
                    // Labels are 1-based. A single-pole circuit at start 4 shows "Espacio 5",
                    // followed by the phase label for space 4 in parentheses.
                    if (slots == 1)
                    {
                        label = "Espacio " + (start + 1) + " (" + activity.fasesEtiqueta.get(activity.phaseOf(start)) + ")";
                    }
                    else
                    {
                        // a multi-pole circuit takes every second space from its start
                        IntRange range = nd.d_2.Q(0, slots);
                        ArrayList spaces = new ArrayList(qb.j.q0(range, 10));
                        kotlin.collections.IntIterator iterator = range.iterator();
                        while (iterator.hasNext()) {
                            // Each range value is doubled and added to start. With start 3, the
                            // values 0 and 1 give spaces 3 and 5, and the label then uses spaces
                            // shifted by one to be 1-based.
                            spaces.add(Integer.valueOf((iterator.nextInt() * 2) + start));
                        }
                        label = Lerp.rangeLabel(((Number) qb.h_2.H0(spaces)).intValue() + 1, ((Number) qb.h_2.O0(spaces)).intValue() + 1, "Espacios ", "-");
                    }
                    labels.add(label);
                }
                String[] strArr = (String[]) labels.toArray(new String[0]);
                h7.b_2 builder = new h7.b_2(activity);
                ((h.b_2) builder.c).d = "Mover \"" + circuito.name + "\"";
                // Items are built in the same order as starts, and that same list is handed to the
                // click handler along with the circuit and the activity.
                builder.n((CharSequence[]) strArr, new ApplyWallsClickListener(circuito, starts, activity, 0));
                builder.o("Cancelar", null);
                builder.l();
                return;
            default:
                int i3 = CalcBalanceCargasActivity.VALOR_POR_DEFECTO;
                // The circuit is removed by equality and the screen is redrawn at once; no
                // confirmation is asked here.
                activity.circuitos.remove(circuito);
                activity.actualizarUI();
                return;
        }
    }
}
