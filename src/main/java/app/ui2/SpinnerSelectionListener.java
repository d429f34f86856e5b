/*
 * Spinner selection listener whose kind picks what it updates: kind 0 loads the chosen tariff into
 * the consumption calculator, kind 1 fills an equipment row's watts from the camera type list, and
 * any other kind shows an icon on a text view. Clearing the selection does nothing.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.ui3.EquipmentRow;
import com.example.obbevo.CalcConsumoCfeActivity;
import com.example.obbevo.CalcPoeActivity;

import java.util.List;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object owner;

    public SpinnerSelectionListener(KeyEvent.Callback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private void ignoreSelection(AdapterView adapterView) {
    }

    private void ignoreSelectionAlt(AdapterView adapterView) {
    }

    private void ignoreSelectionLast(AdapterView adapterView) {
    }

    /**
     * Always builds a kind 1 listener bound to the row.
     */
    public SpinnerSelectionListener(EquipmentRow row, CalcPoeActivity activity) {
        this.kind = 1;
        this.owner = row;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                CalcConsumoCfeActivity calcConsumoCfeActivity = (CalcConsumoCfeActivity) this.owner;
                // Marks the tariff as not loaded before the fields are refilled.
                calcConsumoCfeActivity.tarifaLoaded = false;
                List list = TariffTable.tariffs;
                String tariffId = ((TarifaCfeInfo) list.get(position)).id;
                // Looks the tariff up by id in the activity's map, falling back to the static list
                // entry at the same position when it is missing.
                TarifaCfeInfo tarifaCfeInfo = (TarifaCfeInfo) calcConsumoCfeActivity.tarifasByKey.get(tariffId);
                if (tarifaCfeInfo == null) {
                    tarifaCfeInfo = (TarifaCfeInfo) list.get(position);
                }
                CalcConsumoCfeActivity.fillTarifaFields(calcConsumoCfeActivity, tarifaCfeInfo);
                return;
            case 1:
                EquipmentRow equipmentRow = (EquipmentRow) this.owner;
                // The position indexes CoverageCalculator.cameraTypes, so the spinner order must
                // match that list.
                equipmentRow.wattsInput.setText(CalcPoeActivity.formatNumber(((EquipmentType) CoverageCalculator.cameraTypes.get(position)).typicalWatts));
                return;
            // Positions 0 to 4 map to fixed icons; any other position shows ⚡.
            default:
                ((TextView) this.owner).setText(position != 0 ? position != 1 ? position != 2 ? position != 3 ? position != 4 ? "⚡" : "🔑" : "🌐" : "🔥" : "🚨" : "📹");
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
