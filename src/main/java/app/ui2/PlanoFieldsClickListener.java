/*
 * Reads four default numbers from PlanoEditorActivity getters and formats each with the activity's
 * formatNumber. It then hands the refilled fields to updateRadiusText.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.obbevo.PlanoEditorActivity;

/**
 * "Restablecer valores estándar" of the AP dialog: refills power, gain, minimum signal (shown
 * positive) and mount height with the standard values, then refreshes the radius preview.
 */
public final class PlanoFieldsClickListener implements View.OnClickListener {
    /**
     * xField, yField, angleField and scaleField receive the transmit power, gain, signal and
     * height values, in that order.
     */
    public final EditText xField;
    public final PlanoEditorActivity activity;
    public final EditText yField;
    public final EditText angleField;
    public final EditText scaleField;
    public final kotlin.jvm.internal.Ref.ObjectRef holderRef;
    public final TextView previewText;

    public PlanoFieldsClickListener(EditText xField, PlanoEditorActivity planoEditorActivity, EditText yField, EditText angleField, EditText scaleField, kotlin.jvm.internal.Ref.ObjectRef holderRef, TextView previewText) {
        this.xField = xField;
        this.activity = planoEditorActivity;
        this.yField = yField;
        this.angleField = angleField;
        this.scaleField = scaleField;
        this.holderRef = holderRef;
        this.previewText = previewText;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = PlanoEditorActivity.DEFAULT_INDEX;
        PlanoEditorActivity planoEditorActivity = this.activity;
        this.xField.setText(PlanoEditorActivity.formatNumber(planoEditorActivity.getTxPowerDbm()));
        this.yField.setText(PlanoEditorActivity.formatNumber(planoEditorActivity.getAntennaGainDbi()));
        // The minimum signal is shown with the opposite sign
        this.angleField.setText(PlanoEditorActivity.formatNumber(-planoEditorActivity.getMinRssiDbm()));
        this.scaleField.setText(PlanoEditorActivity.formatNumber(planoEditorActivity.getDefaultMountHeight()));
        // Only the first three fields and holderRef go to updateRadiusText, and the height field
        // is refilled but not passed. The fields are read after all four setText calls.
        PlanoEditorActivity.updateRadiusText(planoEditorActivity, this.holderRef, this.previewText, this.xField, this.yField, this.angleField);
    }
}
